/*
 * Adds a "details" action to a snackbar. Tapping that action calls the controller's navAccount,
 * and the snackbar's message and styling are left unchanged.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.R
import com.google.android.material.snackbar.Snackbar

private class DetailsSnackbarConfigurer(private val controller: ScheduleController) : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) {
        snackbar.setAction(R.string.btn_details) { controller.navAccount() }
    }
}
