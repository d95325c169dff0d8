/*
 * Collects a time-off request for upcoming shifts and files it as a Zendesk support request. The
 * user picks shifts in SelectShiftsActivity, chooses sick or calling out, types a reason and ticks
 * whether a supervisor was told. Each widget pushes its change into the view model, and the
 * observer of shiftTimeOffModel repaints the screen from the model. Submit turns the model into
 * one message for createZendeskInteraction. A successful create triggers
 * getAllZendeskInteractions, and that result opens RequestActivity for the first returned request.
 * The host activity must implement the three listener interfaces cast in onAttach.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupportrequesttimeoff

import android.content.Context
import android.content.Intent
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.extensions.formatDate
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.domain.extensions.blockInput
import com.teldaria.bluecrew.domain.extensions.unblockInput
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.models.JobWorkshiftDomainModel
import com.teldaria.bluecrew.domain.models.ShiftTimeOffModel
import com.teldaria.bluecrew.domain.models.ShiftTimeOffType
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.drawable
import com.teldaria.bluecrew.ui.screens.helpv2.activity.BackButtonEnableListener
import com.teldaria.bluecrew.ui.screens.helpv2.activity.ErrorDialogHelper
import com.teldaria.bluecrew.ui.screens.helpv2.activity.HelpCloseWindowListener
import com.teldaria.bluecrew.ui.screens.helpv2.selectshifts.SelectShiftsActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import zendesk.support.Request
import zendesk.support.request.RequestActivity

class ContactSupportRequestTimeOffFragment : Fragment() {

    /**
     * Filled by AndroidSupportInjection.inject in onAttach and only read in onActivityCreated, so
     * it is set before use.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ContactSupportRequestTimeOffViewModel
    /**
     * Assigned only when the arguments carry a tag. A fragment built without newInstance leaves it
     * unset, and submitting then throws UninitializedPropertyAccessException.
     */
    private lateinit var helpTopicTag: String

    /**
     * All three listeners are the hosting activity itself, cast in onAttach. An activity lacking
     * any of the interfaces fails there with ClassCastException.
     */
    private lateinit var closeHelpWindowListener: HelpCloseWindowListener
    private lateinit var backButtonListener: BackButtonEnableListener
    private lateinit var errorHelper: ErrorDialogHelper

    companion object {
        /**
         * Matched in onActivityResult to recognise results coming back from SelectShiftsActivity.
         */
        const val REQUEST_SHIFTS = 978
        val HELP_TOPIC_TAG = "help_topic_tag"

        /**
         * The tag goes into the arguments bundle rather than a field, so the fragment framework
         * restores it when the fragment is recreated.
         */
        fun newInstance(tag: String): ContactSupportRequestTimeOffFragment {
            val fragment = ContactSupportRequestTimeOffFragment()
            val args = Bundle().apply {
                putString(HELP_TOPIC_TAG, tag)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs first so viewModelFactory is ready before any later lifecycle callback
        // needs it.
        AndroidSupportInjection.inject(this)
        closeHelpWindowListener = activity as HelpCloseWindowListener
        backButtonListener = activity as BackButtonEnableListener
        errorHelper = activity as ErrorDialogHelper
        arguments?.getString(HELP_TOPIC_TAG)?.let {
            helpTopicTag = it
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contact_support_request_time_off, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the model and its LiveData survive configuration changes of
        // this fragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(ContactSupportRequestTimeOffViewModel::class.java)

        // Sends the current selection as a new ArrayList, or null when nothing is chosen yet.
        requireView().findViewById<AppCompatButton>(R.id.bSelectShifts).setOnClickListener {
            startActivityForResult(
                SelectShiftsActivity.getIntent(
                    activity as Context,
                    true,
                    SelectShiftsActivity.ShiftsType.FUTURE_SHIFTS,
                    viewModel.shiftTimeOffModel.value?.jobWorkshifts?.let {
                        ArrayList<JobWorkshiftDomainModel>(it)
                    }
                ),
                REQUEST_SHIFTS
            )
        }

        requireView().findViewById<AppCompatButton>(R.id.bReasonSick).setOnClickListener {
            viewModel.updateModelTimeOffType(ShiftTimeOffType.TYPE_SICK)
        }

        requireView().findViewById<AppCompatButton>(R.id.bReasonCallingOut).setOnClickListener {
            viewModel.updateModelTimeOffType(ShiftTimeOffType.TYPE_CALLING_OUT)
        }

        // Only afterTextChanged is used, and it pushes the whole current text on every edit, so
        // the model always holds the full reason.
        requireView().findViewById<AppCompatEditText>(R.id.etRequestReason).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateModelJobTimeOffReason(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        requireView().findViewById<CheckBox>(R.id.cbNotifiedSupervisor).setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateModelHasNotifiedSupervisor(isChecked)
        }

        // Runs before the observer below is registered; LiveData then delivers the current value
        // as soon as the observer becomes active.
        viewModel.initModel()

        viewModel.shiftTimeOffModel.observe(this, Observer {
            // The cast throws if the LiveData ever holds null.
            val model = it as ShiftTimeOffModel
            model.jobWorkshifts?.let { shifts ->
                val activeShifts = shifts.first()
                requireView().findViewById<AppCompatButton>(R.id.bSelectShifts).setTextColor(color(R.color.dark_slate))
                requireView().findViewById<AppCompatButton>(R.id.bSelectShifts).text =
                    java.lang.String.format(
                        "%s %s",
                        activeShifts.title,
                        activeShifts.shiftStartTime.formatDate(true)
                    )
            }
            // While no type is chosen, both reason buttons keep their layout styling.
            model.timeOffType?.let { type ->
                when (type) {
                    ShiftTimeOffType.TYPE_SICK -> {
                        disableCallOutButton()
                        enableSickButton()
                    }
                    ShiftTimeOffType.TYPE_CALLING_OUT -> {
                        disableSickButton()
                        enableCallOutButton()
                    }
                }
            }
            // Recomputed on every model change. Submit needs shifts, a type and a reason of at
            // least two characters: "ok" enables it, "k" does not.
            requireView().findViewById<AppCompatButton>(R.id.bSubmit).isEnabled =
                model.jobWorkshifts != null &&
                model.timeOffType != null &&
                model.timeOffReason.length >= 2
        })

        requireView().findViewById<AppCompatButton>(R.id.bSubmit).setOnClickListener {
            viewModel.shiftTimeOffModel.value?.let { model ->
                model.jobWorkshifts?.let { shifts ->
                    if (!shifts.isEmpty()) {
                        // The message starts with the request phrase, a space and two newlines.
                        // Each shift then adds a bullet line such as "• Title, Company, <time
                        // range>, <date>".
                        var finalRequestString = "${string(R.string.i_need_to_request_time_off_for_shifts)} \n\n"
                        shifts.forEach { jobShift ->
                            finalRequestString += " \n• ${jobShift.title}, " +
                                    jobShift.companyName +
                                    ", " +
                                    jobShift.shiftStartTime.formatTime(jobShift.shiftEndTime) +
                                    ", " +
                                    jobShift.shiftStartTime.formatDate(true)
                        }
                        val timeOffType = viewModel.shiftTimeOffModel.value?.timeOffType

                        // Any value other than TYPE_SICK, null included, produces the calling-out
                        // label. The submit rule above normally guarantees a type is set.
                        val timeOffTypeString = if (timeOffType == ShiftTimeOffType.TYPE_SICK) {
                            string(R.string.btn_im_sick)
                        } else {
                            string(R.string.btn_im_calling_out)
                        }

                        val timeOffReason = viewModel.shiftTimeOffModel.value?.timeOffReason
                        finalRequestString =
                            if (viewModel.shiftTimeOffModel.value?.hasNotifiedSupervisor == true) {
                                "$finalRequestString \n $timeOffTypeString. ${string(R.string.i_notified_my_supervisor)}. \n $timeOffReason"
                            } else {
                                "$finalRequestString \n $timeOffTypeString. \n $timeOffReason"
                            }
                        // The tag and the shift list go with the message. The outcome arrives
                        // through zendeskResultLiveData, observed below.
                        viewModel.createZendeskInteraction(
                            helpTopicTag,
                            shifts,
                            finalRequestString
                        )
                    }
                }
            }
        }

        // These two observers chain together: a successful create fetches the interactions, and
        // that result drives navigation.
        viewModel.zendeskResultLiveData.observe(this, Observer {
            updateResponse(it)
        })

        viewModel.zendeskInteractionsLiveData.observe(this, Observer { result ->
            gotZendeskInteractions(result)
        })
    }

    /**
     * The unselected style is chalk with a blue icon, slate text and elevation 4. The selected
     * style in the enable methods is solid blue with a white icon, chalk text and no elevation.
     */
    private fun disableCallOutButton() {
        requireView().findViewById<AppCompatButton>(R.id.bReasonCallingOut).apply {
            background = drawable(R.drawable.btn_solid_chalk)
            setCompoundDrawablesWithIntrinsicBounds(
                drawable(R.drawable.ic_calling_out_blue),
                null,
                null,
                null
            )
            setTextColor(color(R.color.slate))
            elevation = 4F
        }
    }

    private fun disableSickButton() {
        requireView().findViewById<AppCompatButton>(R.id.bReasonSick).apply {
            background = drawable(R.drawable.btn_solid_chalk)
            setCompoundDrawablesWithIntrinsicBounds(
                drawable(R.drawable.ic_emoji_sick_blue),
                null,
                null,
                null
            )
            setTextColor(color(R.color.slate))
            elevation = 4F
        }
    }

    /**
     * Called with the matching disable method, so only one reason button looks selected at a time.
     */
    private fun enableSickButton() {
        requireView().findViewById<AppCompatButton>(R.id.bReasonSick).apply {
            background = drawable(R.drawable.btn_solid_blue)
            setCompoundDrawablesWithIntrinsicBounds(
                drawable(R.drawable.ic_emoji_sick_white),
                null,
                null,
                null
            )
            setTextColor(color(R.color.chalk))
            elevation = 0F
        }
    }

    private fun enableCallOutButton() {
        requireView().findViewById<AppCompatButton>(R.id.bReasonCallingOut).apply {
            background = drawable(R.drawable.btn_solid_blue)
            setCompoundDrawablesWithIntrinsicBounds(
                drawable(R.drawable.ic_calling_out_white),
                null,
                null,
                null
            )
            setTextColor(color(R.color.chalk))
            elevation = 0F
        }
    }

    /**
     * resultCode is not checked, so any non-null data for this request code replaces the
     * selection. A missing "job_shift_data_multiple" extra throws at the !! assertion.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SHIFTS) {
            data?.let {
                viewModel.updateModelJobWorkshifts(
                    it.getParcelableArrayListExtra<JobWorkshiftDomainModel>(
                        "job_shift_data_multiple"
                    )!!
                )
            }
        }
    }

    /**
     * Success keeps the screen locked and does not call setStateLoading(false). The lock is
     * lifted, or the screen left, only once gotZendeskInteractions gets its own result.
     */
    private fun updateResponse(resource: Resource<Request>?) {
        resource?.let {
            when (it.state) {
                ResourceState.LOADING -> {
                    showProgress()
                    setStateLoading(true)
                }
                ResourceState.SUCCESS -> {
                    hideProgress()
                    // Fetches the request list so the next step has a request id to open.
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
     * The first request's id decides the outcome. An empty list or a null id unlocks the form and
     * stays here; otherwise the help window closes and the request is shown.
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
                    if (it.data?.firstOrNull()?.id == null) setStateLoading(false)
                    it.data?.let { requestList ->
                        if (requestList.isNotEmpty()) {
                            // Nothing is opened when the fragment has no context, for example
                            // after it has been detached.
                            requestList.first().id?.let { requestId ->
                                context?.let { ctx ->
                                    closeHelpWindowListener.closeWindow()
                                    RequestActivity.builder()
                                        .withRequestId(requestId)
                                        .show(ctx)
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
    }

    /**
     * Locking disables the back button, blocks input on the whole activity and greys out submit
     * and the reason field. Unlocking reverses each step and re-enables submit without re-checking
     * the model.
     */
    fun setStateLoading(isLoading: Boolean) {
        when (isLoading) {
            true -> {
                backButtonListener.setBackButtonEnabledState(false)
                activity?.blockInput()
                requireView().findViewById<AppCompatButton>(R.id.bSubmit).isEnabled = false
                requireView().findViewById<AppCompatEditText>(R.id.etRequestReason).isEnabled = false
                // Setting isFocusable to false also clears focusable-in-touch-mode on an Android
                // View. That is why the unlock branch restores both flags.
                requireView().findViewById<AppCompatEditText>(R.id.etRequestReason).isFocusable = false
                requireView().findViewById<AppCompatButton>(R.id.bSubmit).setTextColor(color(R.color.slate))
                requireView().findViewById<AppCompatButton>(R.id.bSubmit).setBackgroundResource(R.drawable.rounded_button_confirmed)
                requireView().findViewById<AppCompatButton>(R.id.bSubmit).text = string(R.string.submitting)
            }

            false -> {
                backButtonListener.setBackButtonEnabledState(true)
                activity?.unblockInput()
                requireView().findViewById<AppCompatButton>(R.id.bSubmit).isEnabled = true
                requireView().findViewById<AppCompatEditText>(R.id.etRequestReason).isEnabled = true
                requireView().findViewById<AppCompatEditText>(R.id.etRequestReason).isFocusable = true
                requireView().findViewById<AppCompatEditText>(R.id.etRequestReason).isFocusableInTouchMode = true
                requireView().findViewById<AppCompatButton>(R.id.bSubmit).setTextColor(color(R.color.chalk))
                requireView().findViewById<AppCompatButton>(R.id.bSubmit).setBackgroundResource(R.drawable.rounded_rectangle_button_blue)
                requireView().findViewById<AppCompatButton>(R.id.bSubmit).text = string(R.string.btn_submit)
            }
        }
    }

    /**
     * The spinner is shown on LOADING and hidden on both SUCCESS and ERROR of either observed
     * resource.
     */
    private fun showProgress() {
        requireView().findViewById<ProgressBar>(R.id.pbLoading).visible()
    }

    private fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.pbLoading).gone()
    }

}
