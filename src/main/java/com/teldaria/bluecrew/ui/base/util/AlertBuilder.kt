/*
 * Wraps AlertDialog.Builder so callers register Kotlin lambdas for buttons and list items, all
 * routed through one shared click listener that dispatches on the clicked index. show() creates
 * the dialog, keeps it, and then reapplies the stored button-enabled flags. An enable call made
 * before show is only recorded until then, and one made after show changes the live button.
 * Registering a button again replaces that button's previous lambda.
 */
package com.teldaria.bluecrew.ui.base.util

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.teldaria.bluecrew.ui.base.extensions.layoutInflater

class AlertBuilder(ctx: Context) : AlertDialog.Builder(ctx) {

    private var dialog: AlertDialog? = null

    private var onPositiveClicked: ((DialogInterface) -> Unit)? = null
    private var positiveEnabled: Boolean = true

    private var negativeEnabled: Boolean = true
    private var onNegativeClicked: ((DialogInterface) -> Unit)? = null
    private var onNeutralClicked: ((DialogInterface) -> Unit)? = null
    var onDismissListener: DialogInterface.OnDismissListener? = null
    private var itemClickListener: ((DialogInterface, Int) -> Unit)? = null

    /**
     * The button constants are negative, while list positions start at 0, so the else branch gets
     * the item index. For example, tapping the third item passes 2.
     */
    private val onClickListener by lazy {
        DialogInterface.OnClickListener { di, i ->
            when (i) {
                AlertDialog.BUTTON_POSITIVE -> onPositiveClicked?.invoke(di)
                AlertDialog.BUTTON_NEGATIVE -> onNegativeClicked?.invoke(di)
                AlertDialog.BUTTON_NEUTRAL -> onNeutralClicked?.invoke(di)
                else -> itemClickListener?.invoke(di, i)
            }
        }
    }

    override fun show(): AlertDialog {
        val dialog = this.create()
        this.dialog = dialog
        dialog.show()
        // getButton returns null until the dialog is shown, so the recorded flags can only be
        // applied after dialog.show().
        negativeEnabledIf(negativeEnabled)
        positiveEnabledIf(positiveEnabled)
        return dialog
    }

    /**
     * The root view is inflated without a parent and cast to T, so a mismatched T throws
     * ClassCastException.
     */
    inline fun <reified T : View> customView(resId: Int): T {
        val v = context.layoutInflater.inflate(resId, null)
        setView(v)
        return v as T
    }

    fun neutralButton(@StringRes resId: Int = android.R.string.ok, f: ((DialogInterface) -> Unit)? = null) {
        onNeutralClicked = f
        setNeutralButton(resId, onClickListener)
    }

    fun negativeButton(@StringRes resId: Int = android.R.string.cancel, f: ((DialogInterface) -> Unit)? = null) {
        onNegativeClicked = f
        setNegativeButton(resId, onClickListener)
    }

    fun negativeButton(title: String, f: ((DialogInterface) -> Unit)? = null) {
        onNegativeClicked = f
        setNegativeButton(title, onClickListener)
    }

    fun negativeEnabledIf(condition: Boolean) {
        negativeEnabled = condition
        // Before show, dialog is null, so only the flag is recorded and show applies it later.
        dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.isEnabled = condition
    }

    fun positiveButton(@StringRes resId: Int = android.R.string.ok, f: ((DialogInterface) -> Unit)? = null) {
        onPositiveClicked = f
        setPositiveButton(resId, onClickListener)
    }

    fun positiveButton(title: String, f: ((DialogInterface) -> Unit)? = null) {
        onPositiveClicked = f
        setPositiveButton(title, onClickListener)
    }

    fun positiveEnabledIf(condition: Boolean) {
        positiveEnabled = condition
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = condition
    }

    override fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?): AlertDialog.Builder {
        this.onDismissListener = onDismissListener
        // Keeps the listener in the public property as well as passing it to the base builder.
        return super.setOnDismissListener(onDismissListener)
    }

    fun singleChoiceItems(@ArrayRes resId: Int, f: ((DialogInterface, Int) -> Unit)) {
        itemClickListener = f
        // A checked index of -1 leaves no item preselected.
        setSingleChoiceItems(resId, -1, onClickListener)
    }

    fun items(@ArrayRes resId: Int, f: (DialogInterface, Int) -> Unit) {
        itemClickListener = f
        // The message is cleared because AlertDialog shows no list while a message is set.
        setMessage(null).setItems(resId, onClickListener)
    }

    fun items(items: Array<String>, f: (DialogInterface, Int) -> Unit) {
        itemClickListener = f
        setMessage(null).setItems(items, onClickListener)
    }

    fun multiChoiceItems(
      items: Array<String>,
      boolArray: BooleanArray,
      f: ((DialogInterface, BooleanArray) -> Unit)? = null) {
        // Each toggle is written back into the caller's array, so f always receives the whole
        // current selection.
        setMultiChoiceItems(items, boolArray) { di, i, b ->
            boolArray[i] = b
            f?.invoke(di, boolArray)
        }
    }
}
