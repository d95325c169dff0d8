/*
 * Shows the failed-interview screen and sends its logout button to the host through
 * InterviewConfirmationListener. The host is captured by a cast in onAttach, so the fragment works
 * only inside an activity that implements that interface. Once the activity exists, the fragment
 * also records INTERVIEW_RESULTS_COMPLETE in prefs.
 */
package com.teldaria.bluecrew.ui.screens.interviewconfirmation.failedinterview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.InterviewConfirmationListener

import dagger.android.support.AndroidSupportInjection

class InterviewFailedFragment : Fragment() {

    private lateinit var interviewConfirmationListener: InterviewConfirmationListener

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // The cast throws if the host does not implement the listener. The lateinit field is set
        // here, before any click can reach it.
        interviewConfirmationListener = activity as InterviewConfirmationListener
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_interview_failed, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The flag is written when the screen is shown, not when logout is pressed, so it is set
        // even if the user never taps the button. It is written again after each recreation, which
        // still leaves it true.
        prefs.save("INTERVIEW_RESULTS_COMPLETE" to true)
        // requireView succeeds here because onActivityCreated runs after onCreateView has returned
        // the inflated layout.
        requireView().findViewById<AppCompatButton>(R.id.logoutButton).setOnClickListener {
            interviewConfirmationListener.logout()
        }
    }

    companion object {

        fun newInstance(): InterviewFailedFragment = InterviewFailedFragment()
    }
}
