package com.teldaria.bluecrew.ui.screens.helpv2.contactsupportmissingpaycheck

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.extensions.formatDate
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
import java.util.Calendar
import javax.inject.Inject
import zendesk.support.Request
import zendesk.support.request.RequestActivity

/**
 * Fragment used to support the process of entering the missing paycheck information.
 */
class ContactSupportMissingPaycheckFragment : Fragment() {

    /**
     * Filled in by AndroidSupportInjection in onAttach; onActivityCreated needs it set before it
     * builds the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment through the factory, so the same instance and its LiveData outlive a
     * view rebuild on configuration change.
     */
    private lateinit var viewModel: ContactSupportMissingPaycheckViewModel
    /**
     * The host activity fills all three listener fields in onAttach; every one is a cast of that
     * same activity.
     */
    private lateinit var closeHelpWindowListener: HelpCloseWindowListener
    private lateinit var backButtonListener: BackButtonEnableListener
    private lateinit var errorHelper: ErrorDialogHelper
    /**
     * Set only when the arguments carry HELP_TOPIC_TAG; reading it before that throws
     * UninitializedPropertyAccessException, so the fragment is expected to come from newInstance.
     */
    private lateinit var helpTopicTag: String

    companion object {
        /**
         * Bundle key shared by newInstance, which writes the tag, and onAttach, which reads it
         * back.
         */
        val HELP_TOPIC_TAG: String = "help_topic_tag"

        /**
         * Creates a new instance of the `ContactSupportMissingPaycheckFragment` containing the given arguments.
         */
        fun newInstance(tag: String): ContactSupportMissingPaycheckFragment {
            // Putting the tag in the arguments bundle rather than a constructor lets the framework
            // restore it when it recreates the fragment.
            val fragment = ContactSupportMissingPaycheckFragment()
            val args = Bundle()
            args.putString(HELP_TOPIC_TAG, tag)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Needed to provide functionalities for Service Locater (Dependecny Injection) and communicate
     * with activities
     */
    override fun onAttach(context: Context) {
        // Injection runs first so viewModelFactory is ready; each cast throws ClassCastException
        // if the host activity lacks that interface.
        AndroidSupportInjection.inject(this)
        closeHelpWindowListener = activity as HelpCloseWindowListener
        backButtonListener = activity as BackButtonEnableListener
        errorHelper = activity as ErrorDialogHelper

        // With no arguments or no tag, helpTopicTag stays unset.
        arguments?.getString(HELP_TOPIC_TAG)?.let {
            helpTopicTag = it
        }
        super.onAttach(context)
    }

    /**
     * Inflate all layout views.
     *
     * @see layout/fragment_contact_support_missing_paycheck.xml
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_contact_support_missing_paycheck,
                container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(
                ContactSupportMissingPaycheckViewModel::class.java)

        // Two chained flows: creating a request feeds updateResponse, whose success starts loading
        // all interactions, which gotZendeskInteractions then handles.
        viewModel.zendeskResultLiveData.observe(this,
            Observer<Resource<Request>> { resource -> updateResponse(resource) })
        viewModel.zendeskInteractionsLiveData.observe(this,
            Observer<Resource<List<Request>>> { interactionResource ->
                gotZendeskInteractions(interactionResource)
            })

        requireView().findViewById<AppCompatButton>(R.id.bSelectExpectedPayDate)
                .setOnClickListener {
                    // The picker opens on today; the same cal object is then changed in the
                    // callback, keeping the current time of day in the stored date.
                    val cal = Calendar.getInstance()
                    val year = cal.get(Calendar.YEAR)
                    val month = cal.get(Calendar.MONTH)
                    val day = cal.get(Calendar.DAY_OF_MONTH)

                    context?.let { it1 ->
                        DatePickerDialog(it1, { _, selecedYear, selectedMonth, selectedDay ->
                            requireView().findViewById<AppCompatButton>(R.id.bSelectExpectedPayDate)
                                    .setTextColor(color(R.color.dark_slate))
                            // DatePickerDialog and Calendar both count months from zero, so
                            // selectedMonth passes straight through, with 0 meaning January in
                            // both.
                            cal.set(selecedYear, selectedMonth, selectedDay)
                            // Only the model gets the date here; the button label changes later,
                            // through the shiftPaycheckModel observer.
                            viewModel.updateModelSelectedDate(cal.time)
                        }, year, month, day).show()
                    }
                }

        requireView().findViewById<AppCompatEditText>(R.id.etExtraDetails)
                .addTextChangedListener(object : TextWatcher {
                    // Each edit pushes the full current text, so the model always holds the latest
                    // details and the submit rule below sees them.
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.updateModelExtraDetails(s.toString())
                    }

                    // No-op; TextWatcher requires this method and only afterTextChanged is used.
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    // No-op as well.
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })

        // Reads the model at click time; if no model exists, the click does nothing.
        requireView().findViewById<AppCompatButton>(R.id.bSubmit).setOnClickListener {
            viewModel.shiftPaycheckModel.value?.let {
                viewModel.createPaycheckZendeskPaycheckInteraction(helpTopicTag,
                    it.selectedDate,
                    it.extraDetails)
            }
        }

        // Initialising only when empty keeps a date and details entered before a view rebuild,
        // since the view model survives it.
        if (viewModel.shiftPaycheckModel.value == null) {
            viewModel.initModel()
        }
        // The label shows the chosen date, and submit is enabled only with a date and at least two
        // characters: "ok" enables it, while "a" or no date keeps it disabled.
        viewModel.shiftPaycheckModel.observe(this, Observer {
            it.selectedDate?.let { it1 ->
                requireView().findViewById<AppCompatButton>(R.id.bSelectExpectedPayDate)
                        .setText(it1.formatDate(it1))
            }
            requireView().findViewById<AppCompatButton>(R.id.bSubmit).isEnabled =
                    it.selectedDate != null && it.extraDetails.length >= 2
        })
    }

    /**
     * Updates the state of the class depending on the status of the given zendesk request.
     */
    private fun updateResponse(request: Resource<Request?>?) {
        // A null resource is ignored.
        request?.let {
            when (request.state) {
                ResourceState.LOADING -> {
                    showProgress()
                    setStateLoading(true)
                }
                // Success does not unlock the screen; the lock stays while interactions load, and
                // gotZendeskInteractions releases it or leaves it to the opened request screen.
                ResourceState.SUCCESS -> {
                    hideProgress()
                    viewModel.getAllZendeskInteractions()
                }
                // Error releases the lock so the user can edit and submit again.
                ResourceState.ERROR -> {
                    hideProgress()
                    setStateLoading(false)
                    errorHelper.showErrorDialog()
                }
            }
        }
    }

    /**
     * Handles the state of the loaded Zendesk interactions and opens the first request in a
     * [RequestActivity].
     */
    private fun gotZendeskInteractions(interactions: Resource<List<Request>?>?) {
        // Uses the same loading, success and error handling as updateResponse, but on the success
        // of the interactions list.
        interactions?.let {
            when (it.state) {
                ResourceState.LOADING -> {
                    showProgress()
                    setStateLoading(true)
                }
                ResourceState.SUCCESS -> {
                    hideProgress()
                    // Only the first request in the list is opened. A null or empty list opens
                    // nothing and releases the loading lock.
                    val requestId = it.data?.let { data ->
                        if (data.isNotEmpty()) {
                            data.first().id
                        } else {
                            null
                        }
                    }

                    // The lock is released only when nothing is opened.
                    if (requestId == null) {
                        setStateLoading(false)
                    }
                    requestId?.let {
                        // If the fragment has no context, nothing opens and the loading lock stays
                        // on.
                        context?.let { context ->
                            closeHelpWindowListener.closeWindow()
                            RequestActivity.builder()
                                .withRequestId(it)
                                .show(context)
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
     *  Locks view if in loading state.
     */
    fun setStateLoading(isLoading: Boolean) {
        // Locking disables the back button, activity input, submit and the details field, and
        // shows the submitting label; unlocking restores each of these.
        if (isLoading) {
            backButtonListener.setBackButtonEnabledState(false)
            activity?.let { it.blockInput() }
            requireView().findViewById<AppCompatButton>(R.id.bSubmit).isEnabled = false

            requireView().findViewById<AppCompatEditText>(R.id.etExtraDetails).isEnabled =
                false
            requireView().findViewById<AppCompatEditText>(R.id.etExtraDetails).isFocusable =
                false
            requireView().findViewById<AppCompatButton>(R.id.bSubmit)
                    .setTextColor(color(R.color.slate))
            requireView().findViewById<AppCompatButton>(R.id.bSubmit)
                    .setBackgroundResource(R.drawable.rounded_button_confirmed)
            requireView().findViewById<AppCompatButton>(R.id.bSubmit).text =
                    string(R.string.submitting)
        } else {
            backButtonListener.setBackButtonEnabledState(true)
            activity?.let { it.unblockInput() }
            // Enabled here with no date or details check; the shiftPaycheckModel observer applies
            // that rule again on the next model change.
            requireView().findViewById<AppCompatButton>(R.id.bSubmit).isEnabled = true

            requireView().findViewById<AppCompatEditText>(R.id.etExtraDetails).isEnabled =
                true
            requireView().findViewById<AppCompatEditText>(R.id.etExtraDetails).isFocusable =
                true
            // Android's setFocusable(false) also clears focusable in touch mode, so unlocking must
            // restore that flag too, or touch could not focus the field.
            requireView().findViewById<AppCompatEditText>(R.id.etExtraDetails).isFocusableInTouchMode =
                true
            requireView().findViewById<AppCompatButton>(R.id.bSubmit)
                    .setTextColor(color(R.color.chalk))
            requireView().findViewById<AppCompatButton>(R.id.bSubmit)
                    .setBackgroundResource(R.drawable.rounded_rectangle_button_blue)
            requireView().findViewById<AppCompatButton>(R.id.bSubmit).text =
                    string(R.string.btn_submit)
        }
    }

    /**
     * Shows progress loading bar.
     */
    private fun showProgress() {
        // One progress bar serves both request creation and the interactions load.
        requireView().findViewById<View>(R.id.pbLoading).visible()
    }

    /**
     * Hides progress loading bar.
     */
    private fun hideProgress() {
        // Hidden when either flow reaches success or error.
        requireView().findViewById<View>(R.id.pbLoading).gone()
    }
}
