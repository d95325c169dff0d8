/*
 * Lets the user type a support message, submit it as a Zendesk request, and then open the
 * resulting conversation. The view model drives the screen through three LiveData streams. Typed
 * text enables the submit button, a successful create triggers a fetch of all interactions, and
 * the first interaction in that list is opened in RequestActivity. The host activity must
 * implement four listener interfaces, which are cast in onAttach. While work is loading,
 * setStateLoading locks input and back navigation, and a final success or error unlocks it.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupport

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.blockInput
import com.teldaria.bluecrew.domain.extensions.unblockInput
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.screens.helpv2.activity.BackButtonEnableListener
import com.teldaria.bluecrew.ui.screens.helpv2.activity.ErrorDialogHelper
import com.teldaria.bluecrew.ui.screens.helpv2.activity.HelpCloseWindowListener
import com.teldaria.bluecrew.ui.screens.helpv2.activity.UpdateHelpScreenTitleListener

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import zendesk.support.Request
import zendesk.support.request.RequestActivity

class ContactSupportFragment : Fragment() {

    /**
     * Filled by AndroidSupportInjection in onAttach, so it is ready before onActivityCreated
     * builds the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ContactSupportViewModel
    private lateinit var helpScreenTitleListener: UpdateHelpScreenTitleListener
    private lateinit var errorHelper: ErrorDialogHelper
    private lateinit var closeListener: HelpCloseWindowListener
    private lateinit var backButtonListener: BackButtonEnableListener
    /**
     * Set only when the arguments carry HELP_TOPIC_TAG, which newInstance always supplies. Reading
     * it while unset throws.
     */
    private lateinit var helpTopicTag: String

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields exist for any later
        // lifecycle step.
        AndroidSupportInjection.inject(this)
        // Each cast throws ClassCastException unless the host activity implements that interface.
        helpScreenTitleListener = activity as UpdateHelpScreenTitleListener
        errorHelper = activity as ErrorDialogHelper
        closeListener = activity as HelpCloseWindowListener
        backButtonListener = activity as BackButtonEnableListener
        arguments?.getString(HELP_TOPIC_TAG)?.let { helpTopicTag = it }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_support, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, so the LiveData observed below belongs to
        // this screen alone.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactSupportViewModel::class.java)
        // Submitting passes the topic tag into the Zendesk request, and the results arrive through
        // zendeskResultLiveData.
        requireView().findViewById<AppCompatButton>(R.id.bSubmit).setOnClickListener {
            viewModel.createZendeskInteraction(helpTopicTag)
        }

        requireView().findViewById<EditText>(R.id.etIncident).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateContactSupportText(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        // The button is enabled only for text longer than one character. For example, "a" keeps it
        // disabled and "ab" enables it.
        viewModel.contactSupportTextLiveData.observe(this) {
            requireView().findViewById<AppCompatButton>(R.id.bSubmit).isEnabled = it.length > 1
        }
        viewModel.zendeskResultLiveData.observe(this) {
            updateResponse(it)
        }
        viewModel.zendeskInteractionsLiveData.observe(this) {
            gotZendeskInteractions(it)
        }
    }

    override fun onResume() {
        super.onResume()
        helpScreenTitleListener.updateHelpScreenTitle("")
    }

    /**
     * Handles the result of creating a request. A null resource is ignored.
     */
    private fun updateResponse(resource: Resource<out Request>?) {
        resource ?: return
        when (resource.state) {
            ResourceState.LOADING -> {
                showProgress()
                setStateLoading(true)
            }
            // Progress is hidden here, but input stays locked, because the fetch of interactions
            // that follows will unlock it when its own result arrives.
            ResourceState.SUCCESS -> {
                hideProgress()
                resource.data?.let {
                    viewModel.getAllZendeskInteractions()
                }
            }
            // A failed create unlocks the screen before showing the error dialog, so the user can
            // edit and retry.
            ResourceState.ERROR -> {
                hideProgress()
                setStateLoading(false)
                errorHelper.showErrorDialog()
            }
        }
    }

    /**
     * Handles the list of the user's interactions that is fetched after a successful create.
     */
    private fun gotZendeskInteractions(resource: Resource<out List<Request>>?) {
        resource ?: return
        when (resource.state) {
            ResourceState.LOADING -> {
                showProgress()
                setStateLoading(true)
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                setStateLoading(false)
                resource.data?.let {
                    if (it.isNotEmpty()) {
                        // open the first returned interaction
                        val requestId = it.first().id
                        // Nothing opens if the list is empty, the first id is null, or the
                        // fragment has no context because it is detached.
                        requestId?.let {
                            context?.let { context ->
                                closeListener.closeWindow()
                                RequestActivity.builder().withRequestId(requestId).show(context)
                            }
                        }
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

    /**
     * showProgress and hideProgress toggle only the spinner. Locking is handled separately by
     * setStateLoading.
     */
    fun showProgress() {
        requireView().findViewById<ProgressBar>(R.id.loading_progress).visible()
    }

    fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.loading_progress).gone()
    }

    /**
     * Locking disables the back button, the activity's input, the submit button and the text
     * field, and restyles the button to show it is submitting. Unlocking reverses every one of
     * these steps.
     */
    fun setStateLoading(loading: Boolean) {
        if (loading) {
            backButtonListener.setBackButtonEnabledState(false)
            activity?.blockInput()
            requireView().findViewById<AppCompatButton>(R.id.bSubmit).isEnabled = false
            requireView().findViewById<EditText>(R.id.etIncident).isEnabled = false
            requireView().findViewById<EditText>(R.id.etIncident).isFocusable = false
            requireView().findViewById<AppCompatButton>(R.id.bSubmit).setTextColor(color(R.color.slate))
            requireView().findViewById<AppCompatButton>(R.id.bSubmit).setBackgroundResource(R.drawable.rounded_button_confirmed)
            requireView().findViewById<AppCompatButton>(R.id.bSubmit).text = string(R.string.submitting)
        } else {
            backButtonListener.setBackButtonEnabledState(true)
            activity?.unblockInput()
            requireView().findViewById<AppCompatButton>(R.id.bSubmit).isEnabled = true
            requireView().findViewById<EditText>(R.id.etIncident).isEnabled = true
            requireView().findViewById<EditText>(R.id.etIncident).isFocusable = true
            // On Android, setting isFocusable to false also clears focusable-in-touch-mode, so it
            // has to be restored explicitly here for the field to take taps again.
            requireView().findViewById<EditText>(R.id.etIncident).isFocusableInTouchMode = true
            requireView().findViewById<AppCompatButton>(R.id.bSubmit).setTextColor(color(R.color.chalk))
            requireView().findViewById<AppCompatButton>(R.id.bSubmit).setBackgroundResource(R.drawable.rounded_rectangle_button_blue)
            requireView().findViewById<AppCompatButton>(R.id.bSubmit).text = string(R.string.btn_submit)
        }
    }

    companion object {
        /**
         * Argument key under which newInstance stores the topic tag and onAttach reads it.
         */
        val HELP_TOPIC_TAG = "help_topic_tag"
        /**
         * Builds the fragment with the tag in its arguments, so the tag survives when Android
         * recreates the fragment.
         */
        fun newInstance(tag: String) =
            ContactSupportFragment().apply {
                val bundle = Bundle()
                bundle.putString(HELP_TOPIC_TAG, tag)
                arguments = bundle
            }
    }
}
