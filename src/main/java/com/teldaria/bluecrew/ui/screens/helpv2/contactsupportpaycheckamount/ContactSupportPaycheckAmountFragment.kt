/*
 * Lets the user pick a paycheck, describe the problem, and send it as a support request. Then it
 * opens the resulting request screen. onAttach takes three listener roles from the host activity
 * and reads the topic tag. onActivityCreated then connects the views to the view model. The chosen
 * paycheck and the typed text go into the view model's model, whose observer redraws the paycheck
 * button and enables submit. Submitting creates an interaction. On success the fragment fetches
 * all interactions and opens the first one. setStateLoading locks the screen and back button until
 * a step fails or nothing is opened.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupportpaycheckamount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.teldaria.bluecrew.domain.models.PaycheckDomainModel
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.screens.helpv2.activity.BackButtonEnableListener
import com.teldaria.bluecrew.ui.screens.helpv2.activity.ErrorDialogHelper
import com.teldaria.bluecrew.ui.screens.helpv2.activity.HelpCloseWindowListener
import com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck.SelectPaycheckActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_contact_support_paycheck_amount.*
import zendesk.support.Request
import zendesk.support.request.RequestActivity

class ContactSupportPaycheckAmountFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ContactSupportPaycheckAmountViewModel
    private lateinit var closeHelpWindowListener: HelpCloseWindowListener
    private lateinit var backButtonListener: BackButtonEnableListener
    private lateinit var errorHelper: ErrorDialogHelper
    /**
     * Assigned in onAttach only when the arguments carry a tag, so the fragment must be built
     * through newInstance before submit reads it.
     */
    private lateinit var helpTopicTag: String

    companion object {
        private const val HELP_TOPIC_TAG = "help_topic_tag"

        fun getHELP_TOPIC_TAG() = HELP_TOPIC_TAG

        /**
         * The tag goes into the arguments bundle rather than a field, so the fragment system
         * restores it when it recreates the fragment.
         */
        fun newInstance(tag: String): ContactSupportPaycheckAmountFragment {
            val fragment = ContactSupportPaycheckAmountFragment()
            val args = Bundle()
            args.putString(getHELP_TOPIC_TAG(), tag)
            fragment.arguments = args
            return fragment
        }
        /**
         * Request code sent with the paycheck picker and checked again in onActivityResult to
         * recognise its result.
         */
        const val REQUEST_PAYCHECKS = 977
    }

    override fun onAttach(context: Context) {
        // Injection runs first so viewModelFactory is set before onActivityCreated builds the view
        // model.
        AndroidSupportInjection.inject(this)
        // The host activity must implement all three interfaces, or these casts throw
        // ClassCastException during attach.
        closeHelpWindowListener = activity as HelpCloseWindowListener
        backButtonListener = activity as BackButtonEnableListener
        errorHelper = activity as ErrorDialogHelper
        arguments?.getString(HELP_TOPIC_TAG)?.let { helpTopicTag = it }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_support_paycheck_amount, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactSupportPaycheckAmountViewModel::class.java)

        bSelectPaycheck.setOnClickListener {
            startActivityForResult(SelectPaycheckActivity.getIntent(activity), REQUEST_PAYCHECKS)
        }

        etAdditionalInfo.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateModelAdditionalInfo(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        viewModel.zendeskResultLiveData.observe(this, androidx.lifecycle.Observer { updateResponse(it) })
        viewModel.zendeskInteractionsLiveData.observe(this, androidx.lifecycle.Observer { gotZendeskInteractions(it) })
        // Initialised only when empty, so a view model that outlives the view keeps the chosen
        // paycheck and typed text.
        if (viewModel.shiftPaycheckAmountModel.value == null) {
            viewModel.initModel()
        }
        viewModel.shiftPaycheckAmountModel.observe(this, Observer {
            it.paycheck?.let { paycheck ->
                bSelectPaycheck.text = string(R.string.selected_paycheck_string, paycheck.paycheckDate, paycheck.paycheckAmount.toString())
                bSelectPaycheck.setTextColor(color(R.color.slate))
            }
            // Submit needs a paycheck and at least two characters. With a paycheck and "ok" it is
            // enabled; with "a" or no paycheck it stays disabled.
            bSubmit.isEnabled = !(it.paycheck == null || it.additionalInfo.length < 2)
        })
        bSubmit.setOnClickListener {
            viewModel.shiftPaycheckAmountModel.value?.let { model ->
                val additionalInfo = model.additionalInfo
                // The message is the formatted date and amount, a space and newline, then the free
                // text. The button is enabled only with a paycheck, so the date and amount come
                // from a selected paycheck.
                val message = string(R.string.support_message_paycheck_amount, model.paycheck?.paycheckDate.toString(), model.paycheck?.paycheckAmount.toString()) + " \n" + additionalInfo
                viewModel.createZendeskInteraction(helpTopicTag, message)
            }
        }
    }

    /**
     * On SUCCESS the screen deliberately stays locked while the interaction list loads, and
     * gotZendeskInteractions decides whether to unlock. Only ERROR unlocks it here and shows the
     * host's error dialog.
     */
    private fun updateResponse(resource: Resource<out Request>?) {

        resource?.state?.let {
            when(it) {
                ResourceState.LOADING -> {
                    showProgress()
                    setStateLoading(true)
                }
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
     * Treats the first request in the returned list as the one just created and opens it by id.
     */
    private fun gotZendeskInteractions(resource: Resource<out List<Request>>?) {
        if (resource != null) {
            when(resource.state) {
                ResourceState.LOADING -> {
                    showProgress()
                    setStateLoading(true)
                }
                ResourceState.SUCCESS -> {
                    // Stays false when the list is empty or the first id is null. In those cases
                    // the screen is unlocked below; otherwise it stays locked while the app leaves
                    // for the request screen.
                    var opened = false
                    resource.data?.let { data ->
                        if (data.isNotEmpty()) {
                            val requestId = data.first().id
                            if (requestId != null) {
                                opened = true
                                val ctx = context
                                // Opens only while the fragment still has a context. The help
                                // window is closed before the request screen is shown.
                                ctx?.let {
                                    closeHelpWindowListener.closeWindow()
                                    RequestActivity.builder().withRequestId(requestId).show(ctx)
                                }
                            }
                        }
                    }
                    hideProgress()
                    if (!opened) {
                        setStateLoading(false)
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

    private fun showProgress() {
        pbLoading.visible()
    }

    private fun hideProgress() {
        pbLoading.gone()
    }

    /**
     * Shared by both result observers. Loading disables the back button, activity input, submit
     * and the text field, and swaps submit to its "submitting" style.
     */
    fun setStateLoading(isLoading: Boolean) {
        if (isLoading) {
            backButtonListener.setBackButtonEnabledState(false)
            activity?.blockInput()
            bSubmit.isEnabled = false
            etAdditionalInfo.isEnabled = false
            etAdditionalInfo.isFocusable = false
            bSubmit.setTextColor(color(R.color.slate))
            bSubmit.setBackgroundResource(R.drawable.rounded_button_confirmed)
            bSubmit.text = string(R.string.submitting)
        } else {
            backButtonListener.setBackButtonEnabledState(true)
            activity?.unblockInput()
            bSubmit.isEnabled = true
            etAdditionalInfo.isEnabled = true
            etAdditionalInfo.isFocusable = true
            // Set explicitly because turning isFocusable off also clears focus in touch mode, and
            // setting isFocusable back to true does not restore it.
            etAdditionalInfo.isFocusableInTouchMode = true
            bSubmit.setTextColor(color(R.color.chalk))
            bSubmit.setBackgroundResource(R.drawable.rounded_rectangle_button_blue)
            bSubmit.text = string(R.string.btn_submit)
        }
    }

    /**
     * Handles only an OK result for REQUEST_PAYCHECKS. The picker must supply a PAYCHECK_DATA
     * extra, since the non-null assertion throws without one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_PAYCHECKS) {
            data?.let { intentData ->
                val paycheckDomainModel = intentData.getParcelableExtra<PaycheckDomainModel>(SelectPaycheckActivity.PAYCHECK_DATA)!!
                // Updating the model triggers the observer, which shows the paycheck on the button
                // and re-checks whether submit is enabled.
                viewModel.updateModelPaycheck(paycheckDomainModel)
            }
        }
    }
}
