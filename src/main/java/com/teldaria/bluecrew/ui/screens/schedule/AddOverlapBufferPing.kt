/*
 * Invoking this adds a test ping of type OVERLAP_BUFFER through the controller, with an empty
 * string as the second argument.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.data.enums.ConfirmType

private class AddOverlapBufferPing(private val controller: ScheduleController) : () -> Unit {

    override fun invoke() {
        controller.addTestPing(ConfirmType.OVERLAP_BUFFER, "")
    }
}
