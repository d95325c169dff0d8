/*
 * Styles a snackbar by setting its root view's background to the platinum colour resource. The
 * message, action and duration are left unchanged.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.color
import com.google.android.material.snackbar.Snackbar

private object OfflineSnackbarStyle : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) {
        snackbar.view.setBackgroundColor(color(R.color.platinum))
    }
}
