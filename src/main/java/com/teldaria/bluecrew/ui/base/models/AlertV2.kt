/*
 * Builds the same dialog as Alert, with two differences. The dismiss wrapper is assigned through
 * the builder's onDismissListener property. After showing, the dialog window gets a transparent
 * background.
 */
package com.teldaria.bluecrew.ui.base.models

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import com.teldaria.bluecrew.ui.base.util.AlertBuilder

data class AlertV2(
    val msg: CharSequence?,
    val msgId: Int,
    val title: CharSequence?,
    val titleId: Int,
    val init: (AlertBuilder.() -> Unit)?
) : TransientMessage {

    private var dialog: AlertDialog? = null

    constructor(msg: CharSequence? = null, title: CharSequence? = null, init: (AlertBuilder.() -> Unit)? = null) : this(msg, 0, title, 0, init)

    constructor(msg: Int = 0, title: Int = 0, init: (AlertBuilder.() -> Unit)? = null) : this(null, msg, null, title, init)

    constructor(init: (AlertBuilder.() -> Unit)? = null) : this(null, 0, null, 0, init)

    override fun show(activity: Activity, setObserverToNull: () -> Unit) {
        val builder = AlertBuilder(activity).apply {
            if (msg != null) {
                setMessage(msg)
            } else if (msgId != 0) {
                setMessage(msgId)
            }

            if (title != null) {
                setTitle(title)
            } else if (titleId != 0) {
                setTitle(titleId)
            }

            init?.invoke(this)
                ?: positiveButton()

            val listener = onDismissListener
            // Both callbacks fire only while this instance still holds dialog. dismiss() clears
            // that field, so if the listener runs after the reset, it skips both the observer
            // reset and the chained listener.
            onDismissListener = DialogInterface.OnDismissListener {
                this@AlertV2.dialog?.let {
                    setObserverToNull.invoke()
                    listener?.onDismiss(it)
                }
            }
        }
        dialog = builder.show()
        // This runs after show() because the window is reached through the dialog that show()
        // returns. It replaces the window's default background with a fully transparent one.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
