/*
 * Shows the login landing screen, whose login and signup buttons hand navigation to the host
 * activity through LoginNavigationListener. Both buttons share one click timestamp, so rapid taps
 * on either are debounced together. A debug toolbar menu lets the API environment be switched
 * among the DeploymentEnvironment values. It can also pick a login saved in prefs under
 * SAVED_LOGIN_HISTORY and open the login screen prefilled with its stored password. The listener
 * is captured in onAttach, so every button and menu action depends on attachment having happened
 * first.
 */
package com.teldaria.bluecrew.ui.screens.loginv2.landing

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.DeploymentEnvironment
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.extensions.clear
import com.teldaria.bluecrew.domain.extensions.getString
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.ui.base.extensions.addAll
import com.teldaria.bluecrew.ui.base.extensions.showPopupMenu
import com.teldaria.bluecrew.ui.screens.loginv2.activity.LoginNavigationListener
import dagger.android.support.AndroidSupportInjection

class LoginLandingFragment : Fragment() {

    private lateinit var loginNavigationListener: LoginNavigationListener

    companion object {
        fun newInstance(): LoginLandingFragment = LoginLandingFragment()

        private const val CLEAR_ALL = "Clear all"
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // The host activity must implement LoginNavigationListener, otherwise this cast throws
        // during attach.
        loginNavigationListener = activity as LoginNavigationListener
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_login_landing, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view exists by this point, so requireView does not throw here.
        requireView().findViewById<AppCompatButton>(R.id.bLogin2).setOnClickListener { openLogin() }
        requireView().findViewById<Toolbar>(R.id.debugToolbar).apply {
            inflateMenu(R.menu.menu_debug)
            setOnMenuItemClickListener(::onDebugMenuItemClick)
        }
        requireView().findViewById<AppCompatButton>(R.id.bSignup).setOnClickListener { openSignup() }
    }

    // Returns true only when the item was handled by one of the debug actions
    private fun onDebugMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_environment,
        R.id.action_environment_label -> {
            debugChangeEnvironment()
        }
        R.id.action_saved_logins -> {
            debugLoginHistory()
        }
        else -> null
    } == Unit

    fun openSignup() {
        // Logged before the debounce check, so every tap is recorded even when navigation is
        // skipped.
        logEvent(FirebaseEvent.AUTH_LANDING_CLICKSIGNUP)
        // lastClickTime is shared with openLogin, e.g. accepted at 5000 ms, a signup tap at 5600
        // ms gives 600 < 1000 and is ignored.
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        loginNavigationListener.navSignup()
    }

    fun openLogin() {
        // Logged even when the debounce below drops the tap.
        logEvent(FirebaseEvent.AUTH_LANDING_CLICKLOGIN)
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        loginNavigationListener.showLoginFragment()
    }

    private fun debugChangeEnvironment() =
        requireView().findViewById<Toolbar>(R.id.debugToolbar).showPopupMenu { popupMenu ->
            popupMenu.menu.addAll(DeploymentEnvironment.values().map { it.name })
            popupMenu.setOnMenuItemClickListener { menuItem ->
                debugUpdateEnvironment(menuItem.title.toString())
                true
            }
        }

    private fun debugLoginHistory() =
        requireView().findViewById<Toolbar>(R.id.debugToolbar).showPopupMenu { popupMenu ->
            val menu = popupMenu.menu
            val history: MutableSet<String> =
                prefs.getStringSet("SAVED_LOGIN_HISTORY", mutableSetOf()).toMutableSet()
            history.add(CLEAR_ALL)
            // Sorting mixes CLEAR_ALL in among the emails alphabetically rather than fixing it at
            // the top or bottom.
            menu.addAll(history.sorted())
            popupMenu.setOnMenuItemClickListener { menuItem ->
                val emailKey = menuItem.title.toString()
                if (emailKey == CLEAR_ALL) {
                    // Only the history set is cleared, and any passwords stored under
                    // SAVED_PW_PREFIX keys are left as they were.
                    prefs.clear("SAVED_LOGIN_HISTORY")
                } else {
                    val pw: String? = prefs.getString("SAVED_PW_PREFIX" + emailKey)
                    // A missing or empty stored password does nothing, so the menu just closes
                    // without navigating.
                    if (pw?.isNotEmpty() == true) {
                        loginNavigationListener.showLoginFragmentWithAccount(emailKey, pw)
                    }
                }
                true
            }
        }

    private fun debugUpdateEnvironment(environment: String?) {
        // A null or unknown name falls back to PROD, e.g. a title of "FOO" makes valueOf throw and
        // PROD is used.
        val deployment = try {
            environment?.let {
                DeploymentEnvironment.valueOf(it)
            } ?: DeploymentEnvironment.PROD
        } catch (e: IllegalArgumentException) {
            DeploymentEnvironment.PROD
        }

        RestAdapter.updateApi(environment = deployment)

        // The label shows the raw string passed in, not the resolved deployment, so after a
        // fallback to PROD it can differ from the API actually in use.
        requireView().findViewById<Toolbar>(R.id.debugToolbar)?.menu?.findItem(R.id.action_environment_label)?.apply {
            title = environment
        }
    }

    /**
     * Minimum gap in milliseconds between accepted button taps, compared against elapsedRealtime
     * differences.
     */
    private val debounceTime: Long = 1000 // 1 sec

    /**
     * Starts at 0, so the first tap passes whenever elapsedRealtime is at least one second.
     */
    private var lastClickTime = 0L
}
