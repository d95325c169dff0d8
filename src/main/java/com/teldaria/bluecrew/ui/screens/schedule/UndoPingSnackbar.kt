/*
 * Adds an undo action to a snackbar only when a ping was given. Tapping the action sends the
 * controller to the confirm flow with the ping's screen, job id, the ping itself and its start.
 * With a null ping, the snackbar gets no action.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.models.Ping
import com.google.android.material.snackbar.Snackbar

class UndoPingSnackbar(
    private val ping: Ping?,
    private val controller: ScheduleController
) : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) {
        ping?.let { past ->
            snackbar.setAction(R.string.btn_undo) {
                controller.navConfirm(past.screen, past.jobId, past, past.start)
            }
        }
    }
}
