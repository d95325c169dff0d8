/*
 * Callback that has the controller add a test ping of type ACCEPTED with an empty message.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.data.enums.ConfirmType

private class AcceptedPing(private val controller: ScheduleController) : Function0<Unit> {
    override fun invoke() {
        controller.addTestPing(ConfirmType.ACCEPTED, "")
    }
}
