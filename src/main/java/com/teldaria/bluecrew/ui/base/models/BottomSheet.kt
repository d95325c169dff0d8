/*
 * Shows a BottomSheetDialog styled with R.style.BottomSheetTheme and inflates layoutId without a
 * parent. The view is handed to onInflate once the sheet is showing.
 */
package com.teldaria.bluecrew.ui.base.models

import android.app.Activity
import android.view.View
import com.teldaria.bluecrew.R
import com.google.android.material.bottomsheet.BottomSheetDialog

data class BottomSheet(val layoutId: Int,
                                val onInflate: View.() -> Unit,
                                val onDismiss: (() -> Unit)? = null
) : TransientMessage {
    private var dialog: BottomSheetDialog? = null

    override fun show(activity: Activity, setObserverToNull: () -> Unit) {
        val dialog = BottomSheetDialog(activity, R.style.BottomSheetTheme)
        val view = dialog.layoutInflater.inflate(layoutId, null)
        dialog.setContentView(view)
        dialog.setOnDismissListener {
            // this.dialog is set only after show() and onInflate, and dismiss() clears it. The
            // observer is reset only while the field is set, but onDismiss runs on every
            // dismissal.
            if(this.dialog != null) {
                setObserverToNull.invoke()
            }

            onDismiss?.invoke()
        }
        dialog.show()

        onInflate(view)

        this.dialog = dialog
    }

    override fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
