/*
 * Collects a request to change the worker's address, phone number or both and files it with
 * Zendesk. The two toggle buttons tell the view model which kind of change is wanted, and the text
 * watchers and checkbox stream the typed values into its profileUpdateViewModel; that model's
 * observer shows only the fields the chosen kind needs and gates Submit. Submit turns the model
 * into text through supportMessage and starts the create call, after which the fetch of all
 * requests runs and its first request is opened. setStateLoading locks every text field and the
 * back button while a call runs.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupportprofileupdate

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.blockInput
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.unblockInput
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.ProfileUpdateModel
import com.teldaria.bluecrew.domain.models.ProfileUpdateType
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.screens.helpv2.activity.BackButtonEnableListener
import com.teldaria.bluecrew.ui.screens.helpv2.activity.ErrorDialogHelper
import com.teldaria.bluecrew.ui.screens.helpv2.activity.HelpCloseWindowListener
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_contact_support_profile_update.*
import zendesk.support.Request
import zendesk.support.request.RequestActivity

/**
 * Lets the worker choose to change the address, the phone number or both, type the new details
 * and say whether a supervisor was told, then files a Zendesk request and opens it. The host
 * activity must implement HelpCloseWindowListener, BackButtonEnableListener and ErrorDialogHelper.
 */
class ContactSupportProfileUpdateFragment : Fragment() {

    /**
     * Filled by AndroidSupportInjection in onAttach, before onActivityCreated uses it to build the
     * view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ContactSupportProfileUpdateViewModel
    /**
     * Read from the arguments in onAttach, so it is set only when the fragment came from
     * newInstance; submitting reads it.
     */
    private lateinit var helpTopicTag: String

    /**
     * The host activity cast to each interface in onAttach; a host missing any of them makes
     * onAttach throw a ClassCastException.
     */
    private lateinit var closeHelpWindowListener: HelpCloseWindowListener
    private lateinit var backButtonListener: BackButtonEnableListener
    private lateinit var errorHelper: ErrorDialogHelper

    companion object {
        val HELP_TOPIC_TAG = "help_topic_tag"

        /**
         * Stores the tag in the arguments Bundle, which survives recreation of the fragment, so
         * onAttach finds it again each time.
         */
        fun newInstance(tag: String): ContactSupportProfileUpdateFragment {
            val fragment = ContactSupportProfileUpdateFragment()
            val args = Bundle().apply {
                putString(HELP_TOPIC_TAG, tag)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        closeHelpWindowListener = activity as HelpCloseWindowListener
        backButtonListener = activity as BackButtonEnableListener
        errorHelper = activity as ErrorDialogHelper
        arguments?.getString(HELP_TOPIC_TAG)?.let {
            helpTopicTag = it
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_support_profile_update, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactSupportProfileUpdateViewModel::class.java)

        // The view model decides the new update type from each press; the observer below redraws
        // both toggles from the model, so the buttons hold no selection state of their own.
        bUpdateAddress.setOnClickListener { viewModel.onUpdateAddressButtonClicked() }
        bUpdatePhone.setOnClickListener { viewModel.onUpdatePhoneButtonClicked() }

        // Each field goes through the afterTextChanged helper below and pushes its full text on
        // every edit, which reruns the Submit check.
        etPhoneNumber.addTextChangedListener(afterTextChanged { viewModel.updateModelPhoneNumber(it) })
        etAddress.addTextChangedListener(afterTextChanged { viewModel.updateModelAddress(it) })
        etAddressUnit.addTextChangedListener(afterTextChanged { viewModel.updateModelAddressUnit(it) })

        // The tick goes to the model through the view model; supportMessage adds the supervisor
        // sentence only when the model's hasVerifiedAddress is true.
        cbNotifiedSupervisor.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateModelNotifiedSupervisor(isChecked)
        }

        // Registered before Submit can start a call, so every state of both calls reaches the
        // handlers below.
        viewModel.zendeskResultLiveData.observe(this, Observer { updateResponse(it) })
        viewModel.zendeskInteractionsLiveData.observe(this, Observer { gotZendeskInteractions(it) })

        // Starts the model that the observer below reacts to and that the toggles, watchers and
        // checkbox update.
        viewModel.initModel()
        viewModel.profileUpdateViewModel.observe(this, Observer { model ->
            val updatesAddress = model.updateType == ProfileUpdateType.TYPE_ADDRESS || model.updateType == ProfileUpdateType.TYPE_BOTH
            val updatesPhone = model.updateType == ProfileUpdateType.TYPE_PHONE || model.updateType == ProfileUpdateType.TYPE_BOTH
            setToggleSelected(bUpdateAddress, updatesAddress)
            setToggleSelected(bUpdatePhone, updatesPhone)
            // The unit field follows the address field, so a phone-only change hides both address
            // inputs.
            if (updatesAddress) {
                etAddress.visible()
                etAddressUnit.visible()
            } else {
                etAddress.gone()
                etAddressUnit.gone()
            }
            // Worked case for the check below: TYPE_BOTH with a typed phone number and a blank
            // address keeps Submit off, and one non-space address character turns it on; the unit
            // field never affects it.
            if (updatesPhone) etPhoneNumber.visible() else etPhoneNumber.gone()
            // Submit needs at least one kind of change, and every chosen kind needs its new value.
            bSubmit.isEnabled = (updatesAddress || updatesPhone) &&
                (!updatesAddress || model.address.isNotBlank()) &&
                (!updatesPhone || model.phoneNumber.isNotBlank())
        })

        bSubmit.setOnClickListener {
            // The message is built from the model at the moment of the tap, not read from the
            // field widgets.
            viewModel.profileUpdateViewModel.value?.let { model ->
                viewModel.createZendeskInteraction(helpTopicTag, supportMessage(model))
            }
        }
    }

    /**
     * One line per chosen change, then the supervisor sentence when it was ticked.
     */
    private fun supportMessage(model: ProfileUpdateModel): String {
        val lines = mutableListOf<String>()
        // When both kinds are chosen the phone line always comes before the address line; the
        // typed number is passed to string() along with the resource.
        if (model.updateType == ProfileUpdateType.TYPE_PHONE || model.updateType == ProfileUpdateType.TYPE_BOTH) {
            lines.add(string(R.string.i_need_to_update_my_phone_number, model.phoneNumber))
        }
        if (model.updateType == ProfileUpdateType.TYPE_ADDRESS || model.updateType == ProfileUpdateType.TYPE_BOTH) {
            // A non-blank unit is added after a comma: address 12 Oak St with unit 4B gives 12 Oak
            // St, 4B, while a null or blank unit leaves the address alone.
            val address = model.addressUnit?.takeIf { it.isNotBlank() }?.let { "${model.address}, $it" } ?: model.address
            lines.add(string(R.string.i_need_to_update_my_address, address))
        }
        // This depends on hasVerifiedAddress alone, so the sentence is added even when only the
        // phone number is being changed.
        if (model.hasVerifiedAddress) {
            lines.add("${string(R.string.i_notified_my_supervisor)}.")
        }
        // Lines are joined with a space and a newline; with no kind chosen and the flag false the
        // result is an empty string.
        return lines.joinToString(" \n")
    }

    /**
     * Selected toggles get the solid blue background with chalk text, unselected ones the chalk
     * background with slate text; both properties are set in each branch because the buttons are
     * redrawn on every model change.
     */
    private fun setToggleSelected(button: AppCompatButton, isSelected: Boolean) {
        if (isSelected) {
            button.setBackgroundResource(R.drawable.btn_solid_blue)
            button.setTextColor(color(R.color.chalk))
        } else {
            button.setBackgroundResource(R.drawable.btn_solid_chalk)
            button.setTextColor(color(R.color.slate))
        }
    }

    /**
     * Wraps a String callback as a TextWatcher that acts only after the text changes, so each
     * field needs one lambda instead of a full anonymous object.
     */
    private fun afterTextChanged(update: (String) -> Unit) = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            update(s.toString())
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Handles the create call: LOADING locks the form, SUCCESS starts the fetch so the new request
     * can be opened, and ERROR unlocks the form and shows the host's error dialog.
     */
    private fun updateResponse(resource: Resource<Request>?) {
        resource?.let {
            when (it.state) {
                ResourceState.LOADING -> {
                    showProgress()
                    setStateLoading(true)
                }
                // Input stays blocked: the fetch of all requests comes next.
                ResourceState.SUCCESS -> {
                    hideProgress()
                    viewModel.getAllZendeskInteractions()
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
     * Opens the first request in the fetched list. An empty list or a missing id opens nothing.
     */
    private fun gotZendeskInteractions(resource: Resource<List<Request>>?) {
        resource?.let {
            when (it.state) {
                ResourceState.LOADING -> {
                    showProgress()
                    setStateLoading(true)
                }
                ResourceState.SUCCESS -> {
                    hideProgress()
                    // With no id the form is unlocked at once; with one it stays locked while the
                    // help window closes and the request opens.
                    if (it.data?.firstOrNull()?.id == null) setStateLoading(false)
                    it.data?.firstOrNull()?.id?.let { requestId ->
                        context?.let { ctx ->
                            closeHelpWindowListener.closeWindow()
                            // Shows Zendesk's conversation screen for the new request id, after
                            // closeWindow has run.
                            RequestActivity.builder()
                                .withRequestId(requestId)
                                .show(ctx)
                        }
                    }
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
     * isEditable is the inverse of isLoading, so each setting below serves both directions with
     * one line.
     */
    fun setStateLoading(isLoading: Boolean) {
        val isEditable = !isLoading
        backButtonListener.setBackButtonEnabledState(isEditable)
        if (isLoading) activity?.blockInput() else activity?.unblockInput()
        bSubmit.isEnabled = isEditable
        // All three fields are handled whether shown or hidden, so a field a toggle shows later
        // already has the right state.
        listOf(etPhoneNumber, etAddress, etAddressUnit).forEach {
            it.isEnabled = isEditable
            it.isFocusable = isEditable
            // Set explicitly because turning isFocusable off also clears focusable-in-touch-mode,
            // and turning isFocusable back on does not restore it.
            it.isFocusableInTouchMode = isEditable
        }
        // Only Submit's look needs branches: slate text on the confirmed drawable with the
        // submitting label while loading, chalk on blue with the submit label otherwise.
        if (isLoading) {
            bSubmit.setTextColor(color(R.color.slate))
            bSubmit.setBackgroundResource(R.drawable.rounded_button_confirmed)
            bSubmit.text = string(R.string.submitting)
        } else {
            bSubmit.setTextColor(color(R.color.chalk))
            bSubmit.setBackgroundResource(R.drawable.rounded_rectangle_button_blue)
            bSubmit.text = string(R.string.btn_submit)
        }
    }

    /**
     * pbLoading is the one spinner for both calls: shown on each LOADING and hidden on every
     * SUCCESS or ERROR.
     */
    private fun showProgress() {
        pbLoading.visible()
    }

    private fun hideProgress() {
        pbLoading.gone()
    }
}
