/*
 * Hosts the login flow in one container, content_frame, where the landing, credential-entry and
 * forgot-password screens call back through LoginNavigationListener. onCreate reads the
 * FROM_APP_START extra and places the landing fragment only on a fresh start. When launched from
 * app start with a user already held by UserManager, it goes straight to SignupActivity. Back
 * presses pop fragments before leaving the activity, and showErrorDialog gives the child screens
 * one shared error popup.
 */
package com.teldaria.bluecrew.ui.screens.loginv2.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.addFragment
import com.teldaria.bluecrew.domain.extensions.addFragmentWithSlideUp
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.replaceFragmentWithSlideUp
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.ui.base.extensions.hideKeyboard
import com.teldaria.bluecrew.ui.screens.loginv2.forgotpassword.ForgotPasswordFragment
import com.teldaria.bluecrew.ui.screens.loginv2.landing.LoginLandingFragment
import com.teldaria.bluecrew.ui.screens.loginv2.submitlogin.LoginSubmitFragment
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivity
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.dialog_error.view.*

/**
 * Manages the user login process.
 */
class LoginActivity : AppCompatActivity(), LoginNavigationListener {

    // Defaults to true, and onCreate overwrites it from the intent, again defaulting to true when
    // the extra is absent.
    var fromAppLaunch = true

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)

        fromAppLaunch = intent.getBooleanExtra(FROM_APP_START, true)

        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores its fragments, so adding the landing fragment again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(
                LoginLandingFragment.newInstance(),
                R.id.content_frame
            )
        }

        if (fromAppLaunch && UserManager.user != null) {
            navSignup()
        }
    }

    override fun onBackPressed() {
        // While the fragment back stack holds entries, back pops the top one synchronously and
        // hides the keyboard; only an empty stack reaches the default handling.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
            hideKeyboard()
        } else {
            super.onBackPressed()
        }
    }

    override fun showLoginFragment() {
        addFragmentWithSlideUp(
            LoginSubmitFragment.newInstance(),
            R.id.content_frame,
            "loginsubmit"
        )
    }

    // Uses the same slide-up screen and tag as showLoginFragment, but the new fragment is built
    // with the given username and password.
    override fun showLoginFragmentWithAccount(username: String, password: String) {
        addFragmentWithSlideUp(
            LoginSubmitFragment.newInstance(username,password),
            R.id.content_frame,
            "loginsubmit"
        )
    }

    // Unlike the two login methods, this replaces the current fragment in content_frame rather
    // than adding over it.
    override fun showForgotPasswordFragment() {
        replaceFragmentWithSlideUp(
            ForgotPasswordFragment.newInstance(),
            R.id.content_frame,
            "forgotpassword"
        )
    }

    override fun navSignup() {
        // CLEAR_TOP drops any activities above an existing SignupActivity in the task, and finish
        // removes this one, so back from signup does not return here.
        startActivity(SignupActivity.getIntent(this).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
        finish()
    }

    override fun showErrorDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_error, null)
        val dialogBuilder = AlertDialog.Builder(this).apply { setView(dialogView) }
        val dialog = dialogBuilder.create()

        dialogView.apply {
            ivErrorIcon.setImageDrawable(drawable(R.drawable.ic_error_x_circle_red))
            tvErrorTitle.text = string(R.string.something_went_wrong)
            tvErrorPrompt.text = string(R.string.whoops_try_again)
            bErrorAction.text = string(R.string.got_it)
            bErrorAction.setOnClickListener { dialog.dismiss() }
        }

        dialog.apply {
            // Taps outside the dialog do not close it, which leaves the button as the way out.
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    companion object {
        const val FROM_APP_START = "from_app_start"
        fun getIntent(context: Context, fromAppStart: Boolean) = Intent(context, LoginActivity::class.java).apply {
            putExtra(FROM_APP_START, fromAppStart)
        }
    }
}
