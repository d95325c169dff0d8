/*
 * Base for manager-only screens: it ties the activity's navigation drawer to the manager menu,
 * turns drawer taps into screen navigation, and logs out whenever the current user is missing or
 * not a manager. The manager check runs on each read of user, on attach and on every user update,
 * so a role change ends the session from any of these paths. A drawer tap closes the drawer after
 * a short delay, stops early for the already-checked item, logs the click, then dispatches by item
 * id. The navMgr* methods share one pattern: do nothing when already on the target screen,
 * otherwise push the target controller through the router with a vertical transition.
 */
package com.teldaria.bluecrew.ui.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.AccountStatus
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.exceptions.BranchException
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.ui.base.models.Alert
import com.teldaria.bluecrew.ui.screens.mgrcrew.MgrCrewController
import com.teldaria.bluecrew.ui.screens.mgrcrew.MgrCrewItem
import com.teldaria.bluecrew.ui.screens.mgrcrew.edit.MgrCrewEditController
import com.teldaria.bluecrew.ui.screens.mgrschedule.MgrScheduleController
import com.teldaria.bluecrew.ui.screens.mgrterminal.MgrTerminalController
import com.teldaria.bluecrew.ui.screens.mgrworkforce.MgrWorkforceController
import com.teldaria.bluecrew.ui.screens.schedule.ScheduleController
import com.google.android.material.navigation.NavigationView

/**
 * Implements the drawer listener itself, so the drawer calls back into whichever manager screen is
 * attached; navBarId picks which entry is shown as checked.
 */
abstract class MgrController(args: Bundle? = null) : UserController(args), MgrContract.View,
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Re-read from UserManager on each access. A null or non-manager user triggers logout, yet a
     * blank User() is still returned so callers never handle null while the logout proceeds.
     */
    override val user: User
        get() {
            val user = UserManager.user
            if (user == null || !user.isManager) {
                logout()
            }

            return user ?: User()
        }

    override fun onAttach(view: android.view.View) {
        super.onAttach(view)

        // The NavigationView belongs to the activity and outlives this controller, so its menu is
        // inflated only while empty; inflating on every attach would duplicate the entries.
        activity?.findViewById<NavigationView>(R.id.navigationView)?.apply {
            if (menu.size() == 0) {
                inflateMenu(R.menu.drawer_mgr)
            }

            // Crew chat is offered only to ELIGIBLE accounts; findItem may return null, hence the
            // safe call.
            menu.findItem(R.id.nav_crewchat)?.isVisible =
                user.status == AccountStatus.ELIGIBLE

            setNavigationItemSelectedListener(this@MgrController)
            // Marks this screen's own entry, so tapping it again reaches the isChecked early
            // return in onNavigationItemSelected.
            setCheckedItem(navBarId)

            // The header tap closes the drawer first so it is not left open over the next screen,
            // then logs the click and opens photo cropping.
            getHeaderView(0).setOnClickListener {
                activity?.findViewById<DrawerLayout>(R.id.drawerLayout)?.apply { closeDrawers() }

                logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "DRAWER_UPDATE_PIC")
                navCrop()
            }
        }

        // Second guard after the drawer setup; reading user above may already have called logout
        // for a null user.
        if (!user.isManager) {
            logout()
        }
    }

    override fun onUserUpdated(user: User?) {
        super.onUserUpdated(user)

        // A null user is ignored here rather than treated as a logout; only a loaded user without
        // manager rights ends the session.
        if (user != null && !user.isManager) {
            logout()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        // Close the drawer shortly after the selection
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                activity?.findViewById<DrawerLayout>(R.id.drawerLayout)?.apply { closeDrawers() }
            } catch (e: Exception) {
                CrashlyticsWrapper().apply { if (e.isReportable()) recordException(e) }
            }
        }, 125L)

        // Tapping the current screen's entry does nothing beyond closing the drawer.
        if (item.isChecked) {
            return true
        }

        logDrawerClickEvent(item.itemId)

        when (item.itemId) {
            R.id.nav_mgr_schedule -> {
                navSchedule()
            }

            R.id.nav_mgr_crew -> {
                navMgrCrew()
            }

            R.id.nav_crewchat -> {
                navCrewChat()
            }

            R.id.nav_mgr_terminal -> {
                // Terminal mode needs confirmation: only the positive button stores SAVED_TERMINAL
                // as true and then navigates, while the negative button just dismisses.
                show(Alert(R.string.alert_terminal_mode, R.string.alert_terminal_mode_title) {
                    positiveButton(R.string.btn_enable) {
                        prefs.save("SAVED_TERMINAL" to true)

                        navMgrTerminal()
                    }

                    negativeButton()
                })
            }

            R.id.nav_live_support -> {
                navSupport()
            }

            R.id.nav_privacy -> {
                navBrowser("https://www.jobsapp.example/privacy/")
            }

            R.id.nav_rules_faqs -> {
                // The SPLIT_TREATMENT_ZENDESK preference, false by default, chooses the in-app FAQ
                // over opening the help site in a browser.
                if (prefs.getBoolean("SPLIT_TREATMENT_ZENDESK", false)) {
                    navFAQ()
                } else {
                    navBrowser("http://help.jobsapp.example/")
                }
            }

            R.id.nav_refer_worker -> {
                // Referrals stay blocked until the account is ELIGIBLE.
                if (user.status != AccountStatus.ELIGIBLE) {
                    show(Alert(R.string.alert_referrals_awaiting_approval))
                } else {
                    // Builds a share link carrying the referral code and hands it to navMessaging;
                    // a false return shows the no-share alert. On failure the error is wrapped in
                    // a BranchException, recorded, and shown as the referral-failed alert.
                    branchUrl(
                        params = mapOf(
                            Pair("referrerCode", user.referralCode)
                        ),
                        listener = {
                            if (!navMessaging(it)) {
                                show(Alert(R.string.alert_profile_fail_no_share))
                            }
                        },
                        errorListener = {
                            val branchException =
                                BranchException(it).apply { fillInStackTrace() }

                            crashlytics.recordException(branchException)

                            alertError(
                                R.string.alert_profile_referral_fail,
                                throwable = Throwable(it.message)
                            )
                        }
                    )
                }
            }

            R.id.nav_refer_mgr -> {
                if (user.status != AccountStatus.ELIGIBLE) {
                    show(Alert(R.string.alert_referrals_awaiting_approval))
                } else {
                    // Same flow as the worker referral, with signups set to Client and the user's
                    // company name added as extra link parameters.
                    branchUrl(
                        params = mapOf(
                            Pair("referrerCode", user.referralCode),
                            Pair("signups", "Client"),
                            Pair("company", user.companyName)
                        ),
                        listener = {
                            if (!navMessaging(it)) {
                                show(Alert(R.string.alert_profile_fail_no_share))
                            }
                        },
                        errorListener = {
                            val branchException =
                                BranchException(it).apply { fillInStackTrace() }

                            crashlytics.recordException(branchException)

                            alertError(
                                R.string.alert_profile_referral_fail,
                                throwable = Throwable(it.message)
                            )
                        }
                    )
                }
            }

            R.id.nav_log_out -> {
                logout()
            }
        }

        // Returns true for every id, matched or not, so the tapped item is shown as selected.
        return true
    }

    override fun navMgrCrew() {
        // Skips when this screen already is MgrCrewController, so repeated calls do not stack
        // duplicate copies.
        if (MgrCrewController::class.java != this::class.java) {
            val isClean =
                when (MgrCrewController::class.java) {
                    ScheduleController::class.java,
                    MgrScheduleController::class.java
                    -> true
                    else -> false
                }

            if (isClean) {
                val topController =
                    router.backstack.firstOrNull()?.controller()

                when (topController) {
                    is MgrCrewController -> {
                        router.popToRoot()
                    }

                    else -> {
                        router.setRoot(
                            routerTransactionVertical(
                                MgrCrewController(
                                    true
                                )
                            )
                        )
                    }
                }
            } else {
                // Pushes rather than replacing the stack, so back returns to the screen that
                // called it.
                router.pushController(
                    routerTransactionVertical(
                        MgrCrewController(
                            true
                        )
                    )
                )
            }
        }
    }

    /**
     * origCrew is passed to the edit screen unchanged, and null is accepted.
     */
    override fun navMgrCrewEdit(origCrew: MgrCrewItem?) {
        if (MgrCrewEditController::class.java != this::class.java) {
            val isClean =
                when (MgrCrewEditController::class.java) {
                    ScheduleController::class.java,
                    MgrScheduleController::class.java
                    -> true
                    else -> false
                }

            if (isClean) {
                val topController =
                    router.backstack.firstOrNull()?.controller()

                when (topController) {
                    is MgrCrewEditController -> {
                        router.popToRoot()
                    }

                    else -> {
                        router.setRoot(
                            routerTransactionVertical(
                                MgrCrewEditController(origCrew)
                            )
                        )
                    }
                }
            } else {
                router.pushController(
                    routerTransactionVertical(
                        MgrCrewEditController(origCrew)
                    )
                )
            }
        }
    }

    /**
     * Reached from the terminal-mode alert after SAVED_TERMINAL has been saved; the terminal
     * screen gets an empty Bundle.
     */
    override fun navMgrTerminal() {
        if (MgrTerminalController::class.java != this::class.java) {
            val isClean =
                when (MgrTerminalController::class.java) {
                    ScheduleController::class.java,
                    MgrScheduleController::class.java
                    -> true
                    else -> false
                }

            if (isClean) {
                val topController =
                    router.backstack.firstOrNull()?.controller()

                when (topController) {
                    is MgrTerminalController -> {
                        router.popToRoot()
                    }

                    else -> {
                        router.setRoot(
                            routerTransactionVertical(
                                MgrTerminalController(
                                    bundleOf()
                                )
                            )
                        )
                    }
                }
            } else {
                router.pushController(
                    routerTransactionVertical(
                        MgrTerminalController(
                            bundleOf()
                        )
                    )
                )
            }
        }
    }

    /**
     * The class guard ignores the day, so a workforce screen calling this for a different day does
     * nothing.
     */
    override fun navMgrWorkforce(day: Day) {
        if (MgrWorkforceController::class.java != this::class.java) {
            val isClean =
                when (MgrWorkforceController::class.java) {
                    ScheduleController::class.java,
                    MgrScheduleController::class.java
                    -> true
                    else -> false
                }

            if (isClean) {
                val topController =
                    router.backstack.firstOrNull()?.controller()

                when (topController) {
                    is MgrWorkforceController -> {
                        router.popToRoot()
                    }

                    else -> {
                        router.setRoot(
                            routerTransactionVertical(
                                MgrWorkforceController(
                                    day
                                )
                            )
                        )
                    }
                }
            } else {
                router.pushController(
                    routerTransactionVertical(
                        MgrWorkforceController(
                            day
                        )
                    )
                )
            }
        }
    }
}
