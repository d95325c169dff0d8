/*
 * Chooses where the welcome screen sends the user next. With no stored user it goes to login, and
 * a demo user goes to the schedule. Any other user is first sent to the server, then routed by
 * UserManager's current user and a saved preference flag. A successful update also fetches details
 * and merges phone and status into UserManager.
 */
package com.teldaria.bluecrew.ui.screens.welcome

import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.AccountStatus
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.ui.base.BasePresenter
import com.teldaria.bluecrew.ui.base.extensions.disposeBy

import io.reactivex.schedulers.Schedulers

class WelcomePresenter(controller: WelcomeController) : BasePresenter(), WelcomeContract.Presenter {
    override val view: WelcomeContract.View = controller
    val crashlytics = CrashlyticsWrapper()

    fun launch() {
        UserManager.user?.let {
            if (it.isDemo) {
                view.navSchedule()
            } else {
                updateUser(it)
            }
        } ?: view.navLogin()
    }

    /**
     * Sends the user to the server, loads the user's details and then
     * routes to the next screen
     */
    private fun updateUser(user: User) {
        RestAdapter.userUpdate(user)
                .observeOnMain()
                .subscribeOn(Schedulers.io())
                .doAfterTerminate {
                    // Route by the user's current state, falling back to login
                    val currentUser = UserManager.user
                    // This runs once the stream ends, by success or error, so the user is routed
                    // even when the update fails. It rereads UserManager.user, which the details
                    // fetch may not have updated yet.
                    if (currentUser == null
                            || currentUser.isInSignup
                            || currentUser.status == AccountStatus.REGION_WAITLIST) {
                        view.navLogin()
                    } else if (currentUser.isInterviewComplete && !prefs.getBoolean("INTERVIEW_RESULTS_COMPLETE", false)) {
                        view.navInterviewResults()
                    } else {
                        view.navSchedule()
                    }
                }
                .subscribe({
                    getUserDetails(it)
                }, {
                    // Errors that are not reportable are dropped without a record.
                    if (it.isReportable()) {
                        crashlytics.recordException(it)
                    }
                })
                .disposeBy(view.disposables)
    }

    /**
     * The merge starts from the user that the update emitted, and any error is ignored by the
     * empty handler.
     */
    private fun getUserDetails(user: User) {
        RestAdapter.getUserDetails()
                .observeOnMain()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    val updatedUser = user.copy(
                            phone = it.phone ?: user.phone,
                            status = it.status?.let { status ->
                                try {
                                    // valueOf matches constant names exactly, so "REGION_WAITLIST"
                                    // maps to that constant. "region_waitlist" throws instead,
                                    // becomes null and keeps user.status.
                                    AccountStatus.valueOf(status)
                                } catch (e: IllegalArgumentException) {
                                    null
                                }
                            } ?: user.status)
                    UserManager.updateUser(user = updatedUser)
                }, {})
                .disposeBy(view.disposables)
    }
}
