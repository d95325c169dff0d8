/*
 * Shows an alert titled "Account Status" that lists every AccountStatus by name, and passes a copy
 * of the controller's user with the chosen status to UserManager.updateUser.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.data.enums.AccountStatus
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.ui.base.models.Alert

internal class AccountStatusAlertAction(private val controller: ScheduleController) : Function0<Unit> {
    override fun invoke() {
        controller.show(Alert(
            title = "Account Status") {
            val statuses = AccountStatus.values()
            val names = statuses.map { it.name }.toTypedArray()
            // The index is looked up in the same statuses array that names was built from, in the
            // same order, so each label maps back to its enum value.
            items(names) { _, index ->
                UserManager.updateUser(
                    user = controller.user.copy(
                        status = statuses[index]
                    ))
            }
        })
    }
}
