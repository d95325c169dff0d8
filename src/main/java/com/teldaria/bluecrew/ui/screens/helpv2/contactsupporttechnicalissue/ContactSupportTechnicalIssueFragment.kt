/*
 * A form screen for reporting a technical issue: edits to the detail text and the "restarted app"
 * checkbox are pushed into the view model, and the view model's model LiveData turns the submit
 * button on or off. Submit asks the view model to create a support request tagged with the help
 * topic tag. The result of that call drives the loading state, and on success it triggers a fetch
 * of all requests. The first request fetched is then opened in the request screen after the help
 * window closes. The host activity must implement the close, back-button and error-dialog
 * interfaces.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupporttechnicalissue

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.blockInput
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.unblockInput
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.screens.helpv2.activity.BackButtonEnableListener
import com.teldaria.bluecrew.ui.screens.helpv2.activity.ErrorDialogHelper
import com.teldaria.bluecrew.ui.screens.helpv2.activity.HelpCloseWindowListener
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import zendesk.support.Request
import zendesk.support.request.RequestActivity

class ContactSupportTechnicalIssueFragment : Fragment() {

    /**
     * Set only when the arguments carry HELP_TOPIC_TAG, as newInstance guarantees; if it is
     * absent, reading it on submit throws UninitializedPropertyAccessException.
     */
    private lateinit var helpTopicTag: String

    private lateinit var viewModel: ContactSupportTechnicalIssueViewModel
    private lateinit var errorHelper: ErrorDialogHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var closeHelpWindowListener: HelpCloseWindowListener
    private lateinit var backButtonListener: BackButtonEnableListener

    /**
     * Each cast throws ClassCastException if the host activity lacks that interface. Injection
     * happens first so viewModelFactory is ready before onActivityCreated uses it.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        closeHelpWindowListener = activity as HelpCloseWindowListener
        backButtonListener = activity as BackButtonEnableListener
        errorHelper = activity as ErrorDialogHelper
        arguments?.getString(HELP_TOPIC_TAG)?.let { helpTopicTag = it }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_support_technical_issue, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactSupportTechnicalIssueViewModel::class.java)

        // The create result and the list fetch are observed separately; the first observer's
        // SUCCESS starts the second flow, so together they form one submit cycle.
        viewModel.zendeskResultLiveData.observe(this) {
            updateResponse(it)
        }

        viewModel.zendeskInteractionsLiveData.observe(this) {
            gotZendeskInteractions(it)
        }

        viewModel.initModel()

        // Detail must be at least two characters: "a" leaves submit disabled and "ab" enables it.
        viewModel.technicalIssueModel.observe(this) { model ->
            view!!.findViewById<AppCompatButton>(R.id.bSubmit).isEnabled = model.technicalIssueDetail.length >= 2
        }

        // Sends the whole current text on every edit, so the model always holds the full detail
        // string rather than a delta.
        view!!.findViewById<AppCompatEditText>(R.id.etTechnicalIssueDetails).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateModelTechnicalIssueDetail(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        view!!.findViewById<CheckBox>(R.id.cbRestartedApp).setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateModelHasRestartedApp(isChecked)
        }

        // Submission reads helpTopicTag here, which is the first point where a missing tag
        // argument fails.
        view!!.findViewById<AppCompatButton>(R.id.bSubmit).setOnClickListener {
            viewModel.createZendeskInteraction(helpTopicTag)
        }
    }

    /**
     * A null resource is ignored. SUCCESS deliberately leaves the form locked, because the
     * follow-up fetch of all requests reports its own states and decides when to unlock.
     */
    private fun updateResponse(resource: Resource<Request>?) {
        if (resource != null) {
            when (resource.state) {
                ResourceState.LOADING -> {
                    showProgress()
                    setStateLoading(true)
                }
                ResourceState.SUCCESS -> {
                    viewModel.getAllZendeskInteractions()
                    hideProgress()
                }
                ResourceState.ERROR -> {
                    hideProgress()
                    setStateLoading(false)
                    errorHelper.showErrorDialog()
                }
            }
        }
    }

    /**
     * Runs the second half of the submit cycle. A null context means the fragment is detached; no
     * screen opens and the form unlocks like the empty-list case.
     */
    private fun gotZendeskInteractions(resource: Resource<List<Request>>?) {
        if (resource != null) {
            when (resource.state) {
                ResourceState.LOADING -> {
                    showProgress()
                    setStateLoading(true)
                }
                ResourceState.SUCCESS -> {
                    // Only the first request in the returned list is opened. An empty list or a
                    // null id hides the progress bar and makes the form editable again.
                    var opened = false
                    if (resource.data != null && resource.data.isNotEmpty()) {
                        resource.data.first().id?.let { requestId ->
                            context?.let {
                                opened = true
                                // The help window is closed before the request screen starts, and
                                // the captured context is used for the launch.
                                closeHelpWindowListener.closeWindow()
                                RequestActivity.builder()
                                    .withRequestId(requestId)
                                    .show(it)
                            }
                        }
                    }
                    hideProgress()
                    if (!opened) {
                        setStateLoading(false)
                    }
                }
                // Handled the same way as a failed create, so either failure unlocks the form and
                // shows the host's error dialog.
                ResourceState.ERROR -> {
                    hideProgress()
                    setStateLoading(false)
                    errorHelper.showErrorDialog()
                }
            }
        }
    }

    /**
     * Shared by both flows to lock or unlock the screen as one unit: the back button,
     * activity-wide input, the submit button and the detail field all change together, and the
     * button's colour, background and label switch between the submitting and idle styles.
     */
    fun setStateLoading(isLoading: Boolean) {
        if (isLoading) {
            backButtonListener.setBackButtonEnabledState(false)
            activity?.let { it.blockInput() }
            view!!.findViewById<AppCompatButton>(R.id.bSubmit).isEnabled = false
            view!!.findViewById<AppCompatEditText>(R.id.etTechnicalIssueDetails).isEnabled = false
            // Setting isFocusable to false also clears focusable-in-touch-mode on an Android View,
            // so the field cannot be focused while a request is in flight.
            view!!.findViewById<AppCompatEditText>(R.id.etTechnicalIssueDetails).isFocusable = false
            view!!.findViewById<AppCompatButton>(R.id.bSubmit).setTextColor(color(R.color.slate))
            view!!.findViewById<AppCompatButton>(R.id.bSubmit).setBackgroundResource(R.drawable.rounded_button_confirmed)
            view!!.findViewById<AppCompatButton>(R.id.bSubmit).text = string(R.string.submitting)
        } else {
            backButtonListener.setBackButtonEnabledState(true)
            activity?.let { it.unblockInput() }
            view!!.findViewById<AppCompatButton>(R.id.bSubmit).isEnabled = true
            view!!.findViewById<AppCompatEditText>(R.id.etTechnicalIssueDetails).isEnabled = true
            view!!.findViewById<AppCompatEditText>(R.id.etTechnicalIssueDetails).isFocusable = true
            // Needed only when unlocking: restoring isFocusable does not bring back touch-mode
            // focus, and without this line the field could not be tapped into again.
            view!!.findViewById<AppCompatEditText>(R.id.etTechnicalIssueDetails).isFocusableInTouchMode = true
            view!!.findViewById<AppCompatButton>(R.id.bSubmit).setTextColor(color(R.color.chalk))
            view!!.findViewById<AppCompatButton>(R.id.bSubmit).setBackgroundResource(R.drawable.rounded_rectangle_button_blue)
            view!!.findViewById<AppCompatButton>(R.id.bSubmit).text = string(R.string.btn_submit)
        }
    }

    /**
     * Shown on LOADING from either flow and hidden on every SUCCESS or ERROR.
     */
    private fun showProgress() {
        view!!.findViewById<ProgressBar>(R.id.pbLoading).visible()
    }

    private fun hideProgress() {
        view!!.findViewById<ProgressBar>(R.id.pbLoading).gone()
    }

    companion object {

        /**
         * Bundle key written by newInstance and read back in onAttach; both sides must use this
         * same constant.
         */
        val HELP_TOPIC_TAG = "help_topic_tag"

        /**
         * Use this instead of the constructor so the topic tag travels in the arguments bundle,
         * which the fragment system restores when it recreates the fragment.
         */
        fun newInstance(tag: String): ContactSupportTechnicalIssueFragment {
            val fragment = ContactSupportTechnicalIssueFragment()
            val bundle = Bundle()
            bundle.putString(HELP_TOPIC_TAG, tag)
            fragment.arguments = bundle
            return fragment
        }
    }

}
