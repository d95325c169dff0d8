/*
 * Shows one Ping as a modal dialog and sends the user's yes or no answer through
 * PingMessageViewModel. The Ping comes in through the fragment arguments set by newInstance and is
 * read back in onCreate. onViewCreated fills the views and wires the two buttons.
 * onActivityCreated then obtains the view model and observes its two results. Within this class,
 * dismiss is called only from those observers, so the dialog closes once the response call
 * finishes or fails.
 */
package com.teldaria.bluecrew.ui.screens.pingdialogs.message

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.PingResponseType
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.Ping
import com.teldaria.bluecrew.domain.services.Gps
import com.teldaria.bluecrew.ui.base.extensions.loadCircularImage
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PingMessageDialogFragment : AppCompatDialogFragment() {

    private lateinit var viewModel: PingMessageViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var ping: Ping? = null

    companion object {
        private const val BUNDLE_PING = "BUNDLE_PING"

        /**
         * Use this factory rather than the bare constructor, because onCreate reads the Ping only
         * from the arguments Bundle, which survives fragment re-creation.
         */
        fun newInstance(ping: Ping) =
            PingMessageDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_PING, ping)
                }
            }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before any later
        // lifecycle step needs it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * This runs after onViewCreated, so viewModel is assigned before the user can tap a button;
     * reading it directly inside onViewCreated would hit an uninitialised lateinit.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(PingMessageViewModel::class.java)

        // Both observers ignore the posted string and just dismiss, so any outcome of the response
        // call closes the dialog.
        viewModel.pingRespondComplete.observe(this, Observer { dismiss() })
        viewModel.pingRespondError.observe(this, Observer { dismiss() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no arguments were set, ping stays null: the text views get null, and both buttons do
        // nothing because of the ping?.let guards.
        ping = arguments?.getParcelable(BUNDLE_PING)
        setStyle(STYLE_NO_TITLE, R.style.ThemeOverlay_AppCompat_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_ping_message, container)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and outside taps no longer close the dialog, which leaves a response result
        // as the way out.
        isCancelable = false

        view.findViewById<AppCompatTextView>(R.id.ping_title).text = ping?.title

        // The job line is revealed only when both parts are present; otherwise it keeps whatever
        // visibility the layout gives it. The ?. calls are needed because ping is a mutable
        // property and cannot be smart-cast.
        if (ping?.jobTitle!= null && ping?.companyName!= null) {
            view.findViewById<AppCompatTextView>(R.id.ping_job_title).visible()
            view.findViewById<AppCompatTextView>(R.id.ping_job_title).text =
                string(R.string.job_title_company_name, ping?.jobTitle.toString(), ping?.companyName.toString())
        }

        view.findViewById<AppCompatTextView>(R.id.ping_message_source).text = ping?.senderInfo
        view.findViewById<AppCompatTextView>(R.id.ping_message_text).text = ping?.message

        // Copying to a local lets the null check smart-cast senderAvatar, so the non-null overload
        // of loadCircularImage can be chosen.
        val senderAvatar = ping?.senderAvatar
        if (senderAvatar != null) {
            view.findViewById<AppCompatImageView>(R.id.profile_image).loadCircularImage(senderAvatar, 5f, -1)
        } else {
            // Without a sender avatar, the welcome logo drawable is shown in its place.
            view.findViewById<AppCompatImageView>(R.id.profile_image).loadCircularImage(R.drawable.ic_welcome_logo, 5f, -1)
        }

        view.findViewById<AppCompatImageView>(R.id.bluecrew_image).loadCircularImage(
            R.drawable.ic_welcome_logo, 4f, -1
        )

        view.findViewById<AppCompatButton>(R.id.button_no).setOnClickListener {
            // Gps.currentLocation is passed as it is; respondToPing accepts a nullable Location,
            // so a missing fix does not block the response.
            ping?.let { viewModel.respondToPing(it, Gps.currentLocation, PingResponseType.NEGATIVE) }
        }

        view.findViewById<AppCompatButton>(R.id.button_yes).setOnClickListener {
            ping?.let { viewModel.respondToPing(it, Gps.currentLocation, PingResponseType.POSITIVE) }
        }
    }
}
