/*
 * Callback that sends the controller to the onboarding flow with the LOGIN type.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.data.enums.OnboardType

private class NavOnboardLoginAction(private val controller: ScheduleController) : Function0<Unit> {
    override fun invoke() {
        controller.navOnboard(OnboardType.LOGIN)
    }
}
