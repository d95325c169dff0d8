/*
 * Shows a snackbar from either literal text or a string resource, placed in the container's
 * coordinator layout when one exists and anchored to the top backstack controller's snackAnchor.
 * The built Snackbar is kept so dismiss can hide it. When the snackbar reports dismissal,
 * setObserverToNull runs only if that stored reference is still set.
 */
package com.teldaria.bluecrew.ui.base.models

import android.app.Activity

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.base.BaseController
import com.teldaria.bluecrew.ui.base.widgets.ChangeHandlerFrameLayout
import com.teldaria.terminal.R
import com.google.android.material.snackbar.Snackbar

/**
 * text takes precedence, and textId is resolved through getString only when text is null, so each
 * secondary constructor fills the unused one with 0 or null.
 */
data class Snack(val text: CharSequence?, val textId: Int, val duration: Int, val action: (Snackbar.() -> Unit)?):
    TransientMessage {
    constructor(text: CharSequence, duration: Int = Snackbar.LENGTH_LONG, action: (Snackbar.() -> Unit)? = null):
            this(text, 0, duration, action)
    constructor(textId: Int, duration: Int = Snackbar.LENGTH_LONG, action: (Snackbar.() -> Unit)? = null):
            this(null, textId, duration, action)

    /**
     * Declared outside the constructor, so it plays no part in equals, hashCode or copy.
     */
    private var snackbar: Snackbar? = null
    override fun show(activity: Activity, setObserverToNull: () -> Unit) {
        // The cast to MainActivity throws for any other activity; a null snackAnchor leaves the
        // snackbar without an anchor.
        val snack = Snackbar
            .make(activity
                .findViewById<ChangeHandlerFrameLayout>(com.teldaria.bluecrew.R.id.container)
                .findViewById<CoordinatorLayout>(R.id.coordinatorLayout) ?:
            activity.findViewById<ChangeHandlerFrameLayout>(com.teldaria.bluecrew.R.id.container),
                text ?: activity.getString(textId), duration
            )
            .setAnchorView(((activity as MainActivity).router?.backstack?.lastOrNull()?.controller() as? BaseController)?.snackAnchor)
        // Runs with the Snackbar as receiver before show, for example to call setAction.
        action?.invoke(snack)
        snack.addCallback(object : Snackbar.Callback() {
            override fun onShown(sb: Snackbar?) {}
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // dismiss clears the field first, so a dismissal reported after it skips
                // setObserverToNull.
                if (snackbar != null) {
                    setObserverToNull()
                }
            }
        })
        snack.show()
        snackbar = snack
    }

    override fun dismiss() {
        snackbar?.dismiss()
        snackbar = null
    }
}
