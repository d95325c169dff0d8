/*
 * Adds a one-shot dismiss listener to a Snackbar and returns the Snackbar for chaining.
 */
package com.teldaria.bluecrew.ui.base.extensions

import com.google.android.material.snackbar.Snackbar

inline fun Snackbar.onDismissed(
    crossinline f: (Int) -> Unit
): Snackbar = addCallback(object : Snackbar.Callback() {
    override fun onDismissed(snackbar: Snackbar?, event: Int) {
        super.onDismissed(snackbar, event)
        // Unregistering first means f runs only once.
        removeCallback(this)
        f(event)
    }
})
