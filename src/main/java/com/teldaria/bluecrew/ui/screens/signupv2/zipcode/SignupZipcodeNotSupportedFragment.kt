/*
 * Shows a fixed "not in your area" signup screen and gives it two exits: a button that goes to
 * login and an image button that returns to the most recent signup question. Each exit, and each
 * landing on the screen, logs its own Firebase event before anything else happens. Navigation and
 * progress display are not handled here; they are forwarded to the host activity through the
 * SignupActivityListener captured in onAttach. That listener must therefore be set before
 * onActivityCreated wires the click handlers.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.zipcode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityListener
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupScreen

import dagger.android.support.AndroidSupportInjection

class SignupZipcodeNotSupportedFragment : Fragment(), SignupScreen {
    private lateinit var signupActivityListener: SignupActivityListener

    companion object {
        fun newInstance(): SignupZipcodeNotSupportedFragment =
            SignupZipcodeNotSupportedFragment()
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // The host activity must implement SignupActivityListener; if it does not, this cast
        // throws and the fragment cannot attach.
        signupActivityListener = activity as SignupActivityListener
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.item_signup_zip_not_supported, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The views are looked up through requireView, which works here because onCreateView has
        // already inflated the layout; the title and prompt text are set in code rather than taken
        // from the layout.
        requireView().findViewById<TextView>(R.id.tvTitle).text = string(R.string.not_in_area_title)
        requireView().findViewById<TextView>(R.id.tvPrompt).text =
            string(R.string.not_in_area_message)

        requireView().findViewById<Button>(R.id.bBackToLogin).setOnClickListener {
            logEvent(FirebaseEvent.SIGNUP_NOTINYOURAREA_CLICKDONE)
            signupActivityListener.navLogin()
        }

        requireView().findViewById<ImageButton>(R.id.bBackToZipcode).setOnClickListener {
            logEvent(FirebaseEvent.SIGNUP_NOTINYOURAREA_CLICKBACK)
            signupActivityListener.loadMostRecentQuestion()
        }

        // The landing event is logged each time this callback runs, so it fires again whenever the
        // view is recreated.
        logEvent(FirebaseEvent.SIGNUP_NOTINYOURAREA_LANDPAGE)
    }

    fun showProgress() {
        signupActivityListener.showProgress()
    }

    fun hideProgress() {
        signupActivityListener.hideProgress()
    }

    /**
     * Back navigation is always allowed from this screen.
     */
    override fun canGoBack(): Boolean = true
}
