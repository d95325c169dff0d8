/*
 * The screen shown after an interview result. onCreate reads the boolean extra set by getIntent
 * and puts either the passed or the failed fragment into content_frame. Each fragment casts its
 * host to InterviewConfirmationListener in onAttach and calls back into it, so navOnboarding,
 * logout and showErrorDialog are the points where this activity acts on a fragment's request. Both
 * navOnboarding and logout start another activity and then finish this one. Back presses here do
 * nothing, so those two calls are how this screen's own code leaves it.
 */
package com.teldaria.bluecrew.ui.screens.interviewconfirmation

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.replaceFragment
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.failedinterview.InterviewFailedFragment
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.passedinterview.InterviewPassedFragment
import com.teldaria.bluecrew.ui.screens.loginv2.activity.LoginActivity

import dagger.android.AndroidInjection

class InterviewConfirmationActivity : AppCompatActivity(), InterviewConfirmationListener {
    val crashlyticsWrapper = CrashlyticsWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, which is the Dagger Android pattern, so injected
        // members exist before any restored fragment attaches.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interview_confirmation)
        // A missing extra reads as false. An intent built without getIntent therefore shows the
        // failed screen, not the passed one.
        if (intent.getBooleanExtra(PASSED_INTERVIEW, false)) {
            showPassedInterviewFragment()
        } else {
            showFailedInterviewFragment()
        }
    }

    fun showPassedInterviewFragment() {
        replaceFragment(InterviewPassedFragment.newInstance(), R.id.content_frame)
    }

    fun showFailedInterviewFragment() {
        replaceFragment(InterviewFailedFragment.newInstance(), R.id.content_frame)
    }

    /**
     * The isInternal flag only picks the text. true shows the internal-error title and prompt, and
     * false shows the generic "something went wrong" and "try again" strings. The icon and the
     * button are the same in both cases.
     */
    override fun showErrorDialog(isInternal: Boolean) {
        val context = this
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_error, null)
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(content)
        // The dialog is created before its views are filled in. The views belong to the inflated
        // content, so text set afterwards still appears. The click listener needs this dialog
        // reference to dismiss it.
        val successDialog = dialogBuilder.create()

        val tvErrorTitle = content.findViewById<TextView>(R.id.tvErrorTitle)
        val tvErrorPrompt = content.findViewById<TextView>(R.id.tvErrorPrompt)
        val ivErrorIcon = content.findViewById<ImageView>(R.id.ivErrorIcon)
        val bErrorAction = content.findViewById<TextView>(R.id.bErrorAction)

        ivErrorIcon.setImageDrawable(drawable(R.drawable.ic_error_x_circle_red))
        if (isInternal) {
            tvErrorTitle.text = string(R.string.internal_error_title)
            tvErrorPrompt.text = string(R.string.internal_error)
        } else {
            tvErrorTitle.text = string(R.string.something_went_wrong)
            tvErrorPrompt.text = string(R.string.whoops_try_again)
        }

        bErrorAction.text = string(R.string.got_it)
        bErrorAction.setOnClickListener {
            successDialog.dismiss()
        }

        // Only taps outside the dialog are blocked. The "got it" button dismisses it, and the back
        // key can still cancel it because cancelable is left at its default.
        successDialog.setCanceledOnTouchOutside(false)
        successDialog.show()
    }

    /**
     * The event is logged before UserManager.logout runs. The login screen is then started and
     * this activity finishes, so the result screen cannot be returned to.
     */
    override fun logout() {
        logEvent(FirebaseEvent.LOG_OUT)
        UserManager.logout()
        val loginIntent = LoginActivity.getIntent(this, true)
        // If a LoginActivity is already in the task, the activities above it are cleared rather
        // than a second login screen being stacked.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(loginIntent)
        finish()
    }

    /**
     * Both flags are saved before MainActivity starts. INTERVIEW_RESULTS_COMPLETE is also set by
     * the failed fragment, so either result marks it true.
     */
    override fun navOnboarding() {
        prefs.save("INTERVIEW_RESULTS_COMPLETE" to true)
        prefs.save("SHOW_ONBOARDING_ON_LOAD" to true)
        startActivity(MainActivity.getIntent(this))
        finish()
    }

    companion object {
        /**
         * Extra key shared by getIntent, which writes it, and onCreate, which reads it.
         */
        const val PASSED_INTERVIEW = "passed_interview"

        fun getIntent(context: Context?, passedInterview: Boolean): Intent {
            val intent = Intent(context, InterviewConfirmationActivity::class.java)
            intent.putExtra(PASSED_INTERVIEW, passedInterview)
            return intent
        }
    }

    /**
     * super is never called, so the back key neither pops a fragment nor finishes the activity.
     */
    override fun onBackPressed() {
        // hard stop on backpress
    }
}
