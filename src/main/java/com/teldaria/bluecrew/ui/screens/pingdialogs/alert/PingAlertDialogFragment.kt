/*
 * Shows a dialog for a Ping that the user cannot cancel, filling in its title, a job/company line
 * and its message. It then shows either a single confirm button or yes/no buttons, chosen by the
 * ping's screen type. newInstance puts the Ping into the fragment arguments, and onCreate reads it
 * back into the ping field before the views use it. Each button passes the ping, the current GPS
 * location and a response type to PingAlertViewModel. The dialog closes itself when the view model
 * posts either completion or an error, and nothing else closes it.
 */
package com.teldaria.bluecrew.ui.screens.pingdialogs.alert

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.ConfirmType
import com.teldaria.bluecrew.data.enums.PingResponseType
import com.teldaria.bluecrew.domain.extensions.invisible
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.Ping
import com.teldaria.bluecrew.domain.services.Gps
import com.teldaria.bluecrew.ui.base.extensions.loadCircularImage

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class PingAlertDialogFragment : AppCompatDialogFragment() {

    /**
     * Null when no arguments or no parcelable under BUNDLE_PING; every use goes through safe
     * calls, so a missing ping leaves text blank and no button wired.
     */
    var ping: Ping? = null

    private lateinit var viewModel: PingAlertViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is ready when onActivityCreated
        // asks for the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the same view model instance is returned while this fragment
        // lives and is cleared with it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PingAlertViewModel::class.java)
        // The posted text (confirmResponse or rejectResponse) is ignored; any completion simply
        // closes the dialog.
        viewModel.pingRespondComplete.observe(this, Observer {
            dismiss()
        })
        // Errors also just close the dialog; the message is not shown to the user.
        viewModel.pingRespondError.observe(this, Observer {
            dismiss()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ping = arguments?.getParcelable(BUNDLE_PING)
        // Style must be set here, before the dialog is created, for it to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemeOverlay_AppCompat_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ping_alert, container)

        dialog?.let {
            it.window?.let {
                // A transparent window background leaves only the inflated layout's own drawing
                // visible, without the default dialog frame.
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps no longer dismiss it, so only the view model observers
        // close the dialog.
        isCancelable = false

        //Set text fields
        requireView().findViewById<AppCompatTextView>(R.id.ping_title).text = ping?.title
        // The job line is shown only when both jobTitle and companyName are non-null; otherwise it
        // keeps the visibility set in the layout.
        ping?.jobTitle?.let {
            ping?.companyName?.let {
                requireView().findViewById<AppCompatTextView>(R.id.ping_job_title).visible()
                requireView().findViewById<AppCompatTextView>(R.id.ping_job_title).text = string(R.string.job_title_company_name, ping?.jobTitle.toString(), ping?.companyName.toString())
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.ping_message_text).text = ping?.message

        //Set profile picture image
        val profileImage = requireView().findViewById<AppCompatImageView>(R.id.profile_image)
        // Always the same drawable, not a picture taken from the ping.
        profileImage.loadCircularImage(R.drawable.ic_megaphone_icon, 5.0f, Color.WHITE)

        //Load correct buttons based on ping type
        setupButtons()
    }

    /**
     * A null ping or any other screen type leaves both button layouts as the layout defines them,
     * with no listeners attached.
     */
    fun setupButtons() {
        if (ping?.screen == ConfirmType.ALERT_CONFIRM) {
            setupAlertConfirm()
        } else if (ping?.screen == ConfirmType.ALERT_RESPONSE) {
            setupAlertResponse()
        }
    }

    fun setupAlertConfirm() {
        //Hide response buttons
        requireView().findViewById<LinearLayout>(R.id.button_response_layout).invisible()

        //Make confirm button visible
        requireView().findViewById<LinearLayout>(R.id.button_confirm_layout).visible()

        //Setup listener for confirm button
        val confirmButton = requireView().findViewById<AppCompatButton>(R.id.button_confirm)
        confirmButton.setOnClickListener {
            ping?.let {
                // Gps.currentLocation may be null, which respondToPing accepts; transportType
                // stays at its default null.
                viewModel.respondToPing(it, Gps.currentLocation, PingResponseType.POSITIVE)
            }
        }
    }

    fun setupAlertResponse() {
        //Make response buttons visible
        requireView().findViewById<LinearLayout>(R.id.button_response_layout).visible()

        //Make confirm button invisible
        requireView().findViewById<LinearLayout>(R.id.button_confirm_layout).invisible()

        //Setup listeners for response buttons
        val noResponseButton = requireView().findViewById<AppCompatButton>(R.id.button_no)
        noResponseButton.setOnClickListener {
            ping?.let {
                // A NEGATIVE answer makes the view model post the ping's rejectResponse instead of
                // confirmResponse.
                viewModel.respondToPing(it, Gps.currentLocation, PingResponseType.NEGATIVE)
            }
        }

        val yesResponseButton = requireView().findViewById<AppCompatButton>(R.id.button_yes)
        yesResponseButton.setOnClickListener {
            ping?.let {
                viewModel.respondToPing(it, Gps.currentLocation, PingResponseType.POSITIVE)
            }
        }
    }

    companion object {

        private const val BUNDLE_PING = "BUNDLE_PING"

        /**
         * Passing the ping through arguments keeps it available when the fragment is recreated,
         * unlike assigning the ping field directly.
         */
        fun newInstance(ping: Ping) : PingAlertDialogFragment {
            val fragment = PingAlertDialogFragment()
            val args = Bundle()
            args.putParcelable(BUNDLE_PING, ping)
            fragment.arguments = args
            return fragment
        }
    }
}
