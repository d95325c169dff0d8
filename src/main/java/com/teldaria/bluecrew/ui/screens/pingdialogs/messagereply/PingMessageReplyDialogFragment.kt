/*
 * Shows a non-cancelable dialog for one Ping taken from the fragment arguments, fills its views
 * from that Ping, and offers two buttons that hand the Ping to PingMessageReplyViewModel. The view
 * model answers through two LiveData streams observed here: pingReplyState drives the progress bar
 * and dismissal, and on success opens the support request screen for the returned id, while
 * pingRespondNotNow simply closes the dialog. The ping field, read in onCreate, is the shared
 * state that both the view binding and the click handlers read.
 */
package com.teldaria.bluecrew.ui.screens.pingdialogs.messagereply

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.PingResponseType
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.Ping
import com.teldaria.bluecrew.domain.services.Gps
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.base.extensions.loadCircularImage
import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageReplyViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import zendesk.support.request.RequestActivity

class PingMessageReplyDialogFragment : AppCompatDialogFragment() {

    /**
     * Filled by AndroidSupportInjection in onAttach; it must be set before onActivityCreated
     * builds the view model from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PingMessageReplyViewModel
    /**
     * Stays null when the arguments hold no Ping, and then every binding and click below is
     * skipped through the safe calls.
     */
    var ping: Ping? = null

    companion object {
        private const val BUNDLE_PING = "BUNDLE_PING"

        /**
         * Storing the Ping in the arguments bundle keeps it available when the system re-creates
         * the fragment, because onCreate reads it back from there.
         */
        fun newInstance(ping: Ping): PingMessageReplyDialogFragment {
            val fragment = PingMessageReplyDialogFragment()
            fragment.arguments = Bundle().apply {
                this.putParcelable(BUNDLE_PING, ping)
            }
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory field is set before any later
        // lifecycle step uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, so the buttons wired in onViewCreated call
        // the same instance whose results are observed here.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(PingMessageReplyViewModel::class.java)
        viewModel.pingReplyState.observe(this, Observer { handleResponse(it) })
        // Any emission closes the dialog, whatever its value.
        viewModel.pingRespondNotNow.observe(this, Observer {
            dismiss()
        })
    }

    /**
     * A null resource is ignored. On SUCCESS, if the data or the context is null, the progress bar
     * is hidden but the dialog stays open, so only a non-null id opens the request screen and then
     * dismisses.
     */
    fun handleResponse(resource: Resource<String?>?) {
        resource?.let {
            when (it.state) {
                ResourceState.LOADING -> {
                    showProgress()
                }
                ResourceState.SUCCESS -> {
                    hideProgress()
                    // The returned data is the Zendesk request id to open
                    it.data?.let { requestId ->
                        context?.run {
                            RequestActivity.builder().apply {
                                withRequestId(requestId)
                            }.show(this)
                            dismiss()
                        }
                    }
                }
                ResourceState.ERROR -> {
                    hideProgress()
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ping = arguments?.getParcelable(BUNDLE_PING)

        // Set in onCreate because the style has to be in place before the dialog is created.
        setStyle(
            STYLE_NO_TITLE,
            R.style.ThemeOverlay_AppCompat_Dialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_ping_message_reply, container)
        // The transparent background lets the layout's own shape show. The title feature is
        // requested here, before the dialog's content is set.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside touches no longer close the dialog, so only the view model
        // results or a failure dismiss it.
        isCancelable = false

        requireView().findViewById<AppCompatTextView>(R.id.ping_title).text = ping?.title
        // The job line becomes visible only when both the job title and the company name are
        // non-null; otherwise it keeps the visibility set in the layout.
        ping?.jobTitle?.let { pingJobTitle ->
            ping?.companyName?.let { pingCompanyName ->
                requireView().findViewById<AppCompatTextView>(R.id.ping_job_title)
                    .visible()
                requireView().findViewById<AppCompatTextView>(R.id.ping_job_title)
                    .text = string(R.string.job_title_company_name, pingJobTitle, pingCompanyName)
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.ping_message_source).text =
            ping?.senderInfo
        requireView().findViewById<AppCompatTextView>(R.id.ping_message_text).text =
            ping?.message

        // Fall back to the app logo when the sender has no avatar
        val senderAvatar = ping?.senderAvatar
        requireView().findViewById<AppCompatImageView>(R.id.profile_image)
            .run {
                if (senderAvatar != null) {
                    loadCircularImage(
                        senderAvatar,
                        borderSize = 5f,
                        borderColor = Color.WHITE
                    )
                } else {
                    loadCircularImage(
                        R.drawable.ic_welcome_logo,
                        borderSize = 5f,
                        borderColor = Color.WHITE
                    )
                }
            }

        // The second avatar always shows the app logo, with a thinner 4f border than the sender
        // image.
        requireView().findViewById<AppCompatImageView>(R.id.bluecrew_image)
            .loadCircularImage(R.drawable.ic_welcome_logo, 4f, Color.WHITE)

        // Declining sends a NEGATIVE response with the current Gps location; the dialog closes
        // when the view model emits on pingRespondNotNow.
        requireView().findViewById<AppCompatButton>(R.id.button_not_now)
            .setOnClickListener {

                ping?.run {
                    viewModel.respondToPing(
                        this,
                        Gps.currentLocation,
                        PingResponseType.NEGATIVE
                    )
                }
            }

        // Replying starts the conversation request, whose LOADING, SUCCESS or ERROR states come
        // back through handleResponse.
        requireView().findViewById<AppCompatButton>(R.id.button_reply)
            .setOnClickListener {
                ping?.run {
                    viewModel.replyToPingConversation(this)
                }
            }
    }

    /**
     * Both progress helpers use requireView, so they work only while the fragment's view exists.
     */
    fun showProgress() {
        requireView().findViewById<ProgressBar>(R.id.loading_progress).visible()
    }

    fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.loading_progress).gone()
    }
}
