/*
 * Collects an hours-adjustment request for one past shift and files it with Zendesk. Two picker
 * activities return a shift and a reason through onActivityResult, and the text field streams the
 * typed details; all three land in the view model's shiftHoursAdjustmentModel, whose observer
 * redraws the pickers and gates Submit. Submit builds the ticket text and starts the create call;
 * its observer then starts the fetch of all requests, and that observer opens the first request
 * and closes the help window. While either call is loading, setStateLoading blocks input and the
 * back button, and an error or an empty fetch restores them.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupporthoursadjustment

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
import com.teldaria.bluecrew.data.extensions.formatDate
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.domain.extensions.blockInput
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.unblockInput
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.JobWorkshiftDomainModel
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.screens.helpv2.activity.BackButtonEnableListener
import com.teldaria.bluecrew.ui.screens.helpv2.activity.ErrorDialogHelper
import com.teldaria.bluecrew.ui.screens.helpv2.activity.HelpCloseWindowListener
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.AdjustmentReasonsActivity
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.items.AdjustmentReasonItem
import com.teldaria.bluecrew.ui.screens.helpv2.selectshifts.SelectShiftsActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_contact_support_hours_adjustment.*
import zendesk.support.Request
import zendesk.support.request.RequestActivity

/**
 * Lets the worker pick one past shift and a reason for the adjustment and describe the correct
 * times, then files a Zendesk request and opens it. The host activity must implement
 * HelpCloseWindowListener, BackButtonEnableListener and ErrorDialogHelper.
 */
class ContactSupportHoursAdjustmentFragment : Fragment() {

    /**
     * Filled by AndroidSupportInjection in onAttach; onActivityCreated needs it to build the view
     * model, so injection has to run before that.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created in onActivityCreated; every click listener, text watcher and observer set up there
     * talks to it, so none of them may be wired before it exists.
     */
    private lateinit var viewModel: ContactSupportHoursAdjustmentViewModel
    /**
     * Set only from the arguments that newInstance writes, and sent with the ticket on submit; a
     * fragment built without newInstance leaves it unset, and reading an unset lateinit throws.
     */
    private lateinit var helpTopicTag: String

    /**
     * These three are the host activity cast to each interface in onAttach, so the host must
     * implement all three or onAttach throws a ClassCastException.
     */
    private lateinit var closeHelpWindowListener: HelpCloseWindowListener
    private lateinit var backButtonListener: BackButtonEnableListener
    private lateinit var errorHelper: ErrorDialogHelper

    companion object {
        /**
         * Request codes for the two pickers; onActivityResult tells their results apart by these
         * values, so the two must differ.
         */
        const val REQUEST_SHIFT = 979
        const val REQUEST_ADJUSTMENT_REASON = 980
        val HELP_TOPIC_TAG = "help_topic_tag"

        /**
         * Puts the tag under HELP_TOPIC_TAG in the arguments Bundle, which the fragment keeps when
         * it is recreated, so onAttach can read it back each time.
         */
        fun newInstance(tag: String): ContactSupportHoursAdjustmentFragment {
            val fragment = ContactSupportHoursAdjustmentFragment()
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
        return inflater.inflate(R.layout.fragment_contact_support_hours_adjustment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactSupportHoursAdjustmentViewModel::class.java)

        // Opens the shift picker limited to past shifts; the chosen shift returns through
        // onActivityResult under REQUEST_SHIFT.
        bSelectShift.setOnClickListener {
            startActivityForResult(
                SelectShiftsActivity.getIntent(activity, false, SelectShiftsActivity.ShiftsType.PAST_SHIFTS),
                REQUEST_SHIFT
            )
        }

        // The chosen reason returns through onActivityResult under REQUEST_ADJUSTMENT_REASON.
        bSelectReason.setOnClickListener {
            startActivityForResult(Intent(activity, AdjustmentReasonsActivity::class.java), REQUEST_ADJUSTMENT_REASON)
        }

        // Every edit pushes the whole field text into the model, so the Submit check in the model
        // observer runs again after each keystroke.
        etAdditionalInfo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateModelAdditionalInfo(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Both call observers are in place before Submit can be pressed, so the LOADING, SUCCESS
        // and ERROR states of either call reach their handlers.
        viewModel.zendeskResultLiveData.observe(this, Observer { updateResponse(it) })
        viewModel.zendeskInteractionsLiveData.observe(this, Observer { gotZendeskInteractions(it) })

        // Starts the form model that the observer below draws and that picker results and the text
        // watcher update.
        viewModel.initModel()
        viewModel.shiftHoursAdjustmentModel.observe(this, Observer { model ->
            model.jobWorkshift?.let { shift ->
                bSelectShift.text = String.format("%s %s", shift.title, shift.shiftStartTime.formatDate(true))
                // Dark slate text marks a picker that holds a choice; until one is made the button
                // keeps the text and colour from the layout.
                bSelectShift.setTextColor(color(R.color.dark_slate))
            }
            model.adjustmentReason?.let { reason ->
                bSelectReason.text = reason.title
                bSelectReason.setTextColor(color(R.color.dark_slate))
            }
            // Submit needs a shift, a reason and at least two characters about the correct times.
            bSubmit.isEnabled = model.jobWorkshift != null &&
                model.adjustmentReason != null &&
                (model.additionalInfo?.length ?: 0) >= 2
        })

        bSubmit.setOnClickListener {
            // Nothing is sent while the model has no value or no shift; the enabled check in the
            // observer keeps Submit off in both cases.
            viewModel.shiftHoursAdjustmentModel.value?.let { model ->
                val shift = model.jobWorkshift ?: return@let
                // The ticket body: the header, the shift as "• title, company, time range, date",
                // the chosen reason and the typed details.
                val message = "${string(R.string.i_need_an_hours_adjustment_for_shift)} \n\n" +
                    " • ${shift.title}, ${shift.companyName}, " +
                    "${shift.shiftStartTime.formatTime(shift.shiftEndTime)}, ${shift.shiftStartTime.formatDate(true)}" +
                    " \n\n ${string(R.string.reason_for_adjustment)}: ${model.adjustmentReason?.title}" +
                    " \n ${model.additionalInfo}"
                // The shift goes along with the tag and the message; progress of this call returns
                // through zendeskResultLiveData to updateResponse.
                viewModel.createZendeskInteraction(helpTopicTag, shift, message)
            }
        }
    }

    /**
     * Only a result with data changes the form; a picker left with back keeps the earlier choice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // A result lacking the expected extra is dropped by the null-safe let, so the earlier
            // choice stays.
            REQUEST_SHIFT -> data.getParcelableExtra<JobWorkshiftDomainModel>(SelectShiftsActivity.JOB_SHIFT_DATA_SINGLE)?.let {
                viewModel.updateModelJobWorkshift(it)
            }
            REQUEST_ADJUSTMENT_REASON -> data.getParcelableExtra<AdjustmentReasonItem>(AdjustmentReasonsActivity.ADJUSTMENT_REASON)?.let {
                viewModel.updateModelAdjustmentReason(it)
            }
        }
    }

    /**
     * Handles the create call: LOADING locks the form, SUCCESS hands over to the fetch so the new
     * request can be opened, and ERROR unlocks the form and shows the host's error dialog so the
     * user can try again.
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
                    // Without an id nothing will open, so the form is unlocked here; with an id
                    // the form stays locked while the help window closes and the request opens.
                    if (it.data?.firstOrNull()?.id == null) setStateLoading(false)
                    it.data?.firstOrNull()?.id?.let { requestId ->
                        context?.let { ctx ->
                            closeHelpWindowListener.closeWindow()
                            // Shows Zendesk's conversation screen for that request id; closeWindow
                            // has already run at this point.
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
     * Loading turns off Submit, the details field and the back button, blocks input on the whole
     * activity and relabels Submit as submitting; not loading turns them back on and restores the
     * submit label and colours.
     */
    fun setStateLoading(isLoading: Boolean) {
        if (isLoading) {
            backButtonListener.setBackButtonEnabledState(false)
            activity?.blockInput()
            bSubmit.isEnabled = false
            etAdditionalInfo.isEnabled = false
            // Setting isFocusable to false on an Android View also clears its
            // focusable-in-touch-mode flag, which is why the other branch sets both flags again.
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
            // Without this line the field would stay unfocusable by touch after a failed call,
            // because isFocusable = true does not bring this flag back.
            etAdditionalInfo.isFocusableInTouchMode = true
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
