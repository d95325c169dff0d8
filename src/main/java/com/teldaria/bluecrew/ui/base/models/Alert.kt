/*
 * Describes a one-shot dialog whose text comes from either a string or a resource id. show()
 * builds it through AlertBuilder and stores it in the private dialog field, and dismiss() closes
 * it and clears that field.
 */
package com.teldaria.bluecrew.ui.base.models

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.teldaria.bluecrew.ui.base.util.AlertBuilder

data class Alert(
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
            // A non-null string wins over its resource id, and an id of 0 means unset, so passing
            // neither sets no message.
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

            // init returns Unit, so the elvis branch runs only when init is null: Alert() gets
            // only positiveButton()'s default, while Alert { ... } relies on its block to add any
            // buttons.
            init?.invoke(this)
                ?: positiveButton()

            // Keeps whatever listener the block set, so the wrapper can chain to it after
            // resetting the observer.
            val listener = onDismissListener
            setOnDismissListener(DialogInterface.OnDismissListener {
                this@Alert.dialog?.let {
                    setObserverToNull.invoke()
                    listener?.onDismiss(it)
                }
            })
        }
        dialog = builder.show()
    }

    override fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
