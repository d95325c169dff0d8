/*
 * Runs one signup step where the user builds a list of past jobs, choosing skills for each, and
 * must have at least two before moving on. Three bottom sheets sit over the list: one to add or
 * edit a job, one to pick skills, and one with edit and delete actions for a tapped row. The add,
 * edit, delete and answer requests go to the view model, and its LiveData results come back
 * through the update handlers, which change the adapter and reset the form. State is shared
 * between the form, the spinner position fields, the selected-skill lists and the isJobEdit flag,
 * so a tap on Add Entry sends either an edit or an add based on that flag. The screen uses the
 * activity as SignupActivityListener for progress, error dialogs and loading the next question.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.workhistory

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseEvent.*
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.array
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.invisible
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.domain.models.SkillModel
import com.teldaria.bluecrew.domain.models.WorkHistoryModel
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState.ERROR
import com.teldaria.bluecrew.state.ResourceState.LOADING
import com.teldaria.bluecrew.state.ResourceState.SUCCESS
import com.teldaria.bluecrew.ui.base.extensions.getText
import com.teldaria.bluecrew.ui.base.extensions.hideKeyboard
import com.teldaria.bluecrew.ui.base.extensions.setText
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.teldaria.bluecrew.ui.base.widgets.TextInput.InputType.WORKHISTORY
import com.teldaria.bluecrew.ui.base.widgets.ValidationEntry
import com.teldaria.bluecrew.ui.base.widgets.ValidationErrorHandler
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityListener
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupScreen
import com.teldaria.bluecrew.ui.screens.signupv2.adapters.SignupSkillAdapter
import com.teldaria.bluecrew.ui.screens.signupv2.adapters.SignupSkillAdapter.SkillPicker
import com.teldaria.bluecrew.ui.screens.signupv2.adapters.SignupWorkHistoryAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.item_signup_work_history.view.*
import javax.inject.Inject

class SignupWorkHistoryFragment : Fragment(), SignupWorkHistoryAdapter.EditListener,
    SignupSkillAdapter.SkillListener, SignupScreen {
    /**
     * Behaviors for the edit/delete sheet, the add-or-edit form sheet and the skill picker sheet;
     * all three are bound in onCreateView and must exist before onActivityCreated registers
     * callbacks on them.
     */
    lateinit var bottomSheetBehaviorEdit: BottomSheetBehavior<ConstraintLayout>
    lateinit var bottomSheetBehaviorAddEntry: BottomSheetBehavior<ConstraintLayout>
    lateinit var bottomSheetBehaviorAddSkill: BottomSheetBehavior<ConstraintLayout>
    private lateinit var signupActivityListener: SignupActivityListener
    private lateinit var validationErrorHandler: ValidationErrorHandler
    /**
     * Points at the adapter's own item list after each update, so indexes from onEditClicked match
     * the rows on screen.
     */
    private var entryList: MutableList<WorkHistoryModel> = mutableListOf()
    /**
     * Row index set by onEditClicked and read by the Edit button; it stays 0 until a row is
     * tapped.
     */
    private var entryToEditPosition: Int = 0
    /**
     * Starts empty and is filled by updatePreviousJobsList, updateSingleJobEntry and
     * removeJobFromList; its item count decides whether Continue can proceed.
     */
    private val workHistoryAdapter = SignupWorkHistoryAdapter(mutableListOf(), this)
    /**
     * Every skill offered by the question, each with a checked flag that the skill adapter shows;
     * entries are matched by id when skills are picked or an entry is edited.
     */
    private var skillList = mutableListOf<SkillPicker>()
    /**
     * Skills chosen for the job being added or edited; the ids become the skill array of the
     * WorkHistoryModel built in populateWorkHistoryEntry.
     */
    private var selectedSkillList = mutableListOf<SkillModel>()
    /**
     * Names of the selection as last confirmed with Done or loaded for editing; enableAddButton
     * needs at least one, so picking skills without tapping Done does not turn the Add button
     * blue.
     */
    private val skillStringList = mutableListOf<String>()
    private val skillAdapter = SignupSkillAdapter(mutableListOf(), this)
    private val year = Day().year
    /**
     * Twenty-one year strings counting down from Day().year: for a year Y the list is Y, Y-1, down
     * to Y-20.
     */
    private val years = List(21) { (year - it).toString() }
    /**
     * Skill options taken from the current question; updateCurrentQuestion rebuilds skillList from
     * them.
     */
    var skillOptions: List<SkillModel>? = null
    /**
     * Set by onEditClicked to the tapped row and used by the Delete button.
     */
    var jobToDelete: WorkHistoryModel? = null
    /**
     * Positions last reported by the two spinners; position 0 is the prompt entry, so 0 means
     * nothing chosen yet.
     */
    private var durationSpinnerSelectionPosition = 0
    private var endSpinnerSelectionPosition = 0
    /**
     * Keeps listYears from being filled twice when the view is created again for the same fragment
     * instance.
     */
    private var hasLoadedOnce = false
    /**
     * Prompt first, then the 21 years, so it has 22 entries and spinner position n (n ≥ 1) maps to
     * years[n - 1].
     */
    private val listYears: MutableList<String> = mutableListOf()
    lateinit var durationArrayAdapter: ArrayAdapter<String>
    private lateinit var endArrayAdapter: ArrayAdapter<String>
    /**
     * Set before an add or edit request is sent and cleared on success or error, so taps on Add
     * Entry while a request is pending send nothing.
     */
    var isAddEntryDisabled: Boolean = false

    private lateinit var viewModel: SignupWorkHistoryViewModel
    /**
     * Filled by AndroidSupportInjection in onAttach; onActivityCreated uses it to build the view
     * model.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is ready before any later lifecycle
        // step reads it.
        AndroidSupportInjection.inject(this)
        // The host activity must implement SignupActivityListener; if it does not, this cast
        // throws.
        signupActivityListener = activity as SignupActivityListener
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The behaviors are taken from child layouts of the inflated view;
        // BottomSheetBehavior.from throws if a view has no bottom sheet behavior in its layout
        // params.
        val view = inflater.inflate(R.layout.item_signup_work_history, container, false)
        bottomSheetBehaviorAddEntry = BottomSheetBehavior.from(view.clAddExperience)
        bottomSheetBehaviorEdit = BottomSheetBehavior.from(view.clEditExperience)
        bottomSheetBehaviorAddSkill = BottomSheetBehavior.from(view.clAddSkill)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the LiveData observed below belongs to this screen only.
        viewModel = ViewModelProviders.of(
            this, viewModelFactory)[SignupWorkHistoryViewModel::class.java]

        // The question comes from the bundle that newInstance writes under SIGNUP_QUESTION; with
        // no arguments, the current question is not set from here.
        arguments?.apply {
            val questionModel: QuestionDomainModel? = getParcelable(SIGNUP_QUESTION)
            questionModel?.let {
                viewModel.setCurrentQuestion(it)
            }
        }

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again for a new view.
        viewModel.currentQuestionModel.observe(viewLifecycleOwner) {
            updateCurrentQuestion(it)
        }

        viewModel.addWorkHistoryLiveData.observe(viewLifecycleOwner) {
            updateAddWorkHistoryResponse(it)
        }

        viewModel.currentWorkHistoryLiveData.observe(viewLifecycleOwner) {
            updateCurrentWorkHistoryResponse(it)
        }

        viewModel.deleteWorkHistoryLiveData.observe(viewLifecycleOwner) {
            updateDeleteWorkHistoryResponse(it)
        }

        viewModel.answerQuestionLiveData.observe(viewLifecycleOwner) {
            updateAnswerQuestion(it)
        }

        // Saves the pair SAVED_PHOTO_SETUP to NON through the prefs extension every time this step
        // is set up.
        prefs.save("SAVED_PHOTO_SETUP" to "NON")

        // Errors collected by the handler are written to tvError; the list starts empty and is
        // filled in areFieldsValid.
        validationErrorHandler =
            ValidationErrorHandler(requireView().findViewById(R.id.tvError), mutableListOf())

        // Builds the end-year choices only once per fragment instance, because listYears is a
        // field that outlives the view.
        if (!hasLoadedOnce) {
            listYears.add("What year did you leave this job?")
            for (y in years) {
                listYears += y
            }
            hasLoadedOnce = true
        }

        // Focus on the background layout hides the soft keyboard; losing focus does nothing.
        requireView().clWorkHistory.setOnFocusChangeListener { _, hasFocus ->
            when (hasFocus) {
                true -> activity?.hideKeyboard()
                false -> return@setOnFocusChangeListener
            }
        }

        // Tapping the list area outside the sheet closes an open edit/delete sheet.
        requireView().clWorkHistory.setOnClickListener {
            if (bottomSheetBehaviorEdit.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehaviorEdit.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        requireView().clAddExperience.setOnFocusChangeListener { _, hasFocus ->
            when (hasFocus) {
                true -> activity?.hideKeyboard()
                false -> return@setOnFocusChangeListener
            }
        }

        requireView().clAddSkill.setOnFocusChangeListener { _, hasFocus ->
            when (hasFocus) {
                true -> activity?.hideKeyboard()
                false -> return@setOnFocusChangeListener
            }
        }

        // Each change re-checks whether the Add button should look enabled, and typing clears any
        // error already shown on the field.
        requireView().inputCompanyName.addTextWatcher(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                enableAddButton()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) { /*NOOP*/ }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (requireView().inputCompanyName.error != null) requireView().inputCompanyName.error =
                    null
            }

        })

        requireView().inputPositionName.addTextWatcher(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                enableAddButton()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) { /*NOOP*/
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (requireView().inputPositionName.error != null) requireView().inputPositionName.error =
                    null
            }

        })

        // Both lists use vertical linear layouts; the skill list is filtered through
        // skillAdapter.filter by the search box.
        requireView().rvWorkHistory.apply {
            adapter = workHistoryAdapter
            layoutManager = LinearLayoutManager(activity)
        }

        requireView().rvAddSkills.apply {
            adapter = skillAdapter
            layoutManager = LinearLayoutManager(activity)
        }

        // The display list job_duration and the code list job_duration_codes are read at the same
        // index, so the two resources must stay aligned entry for entry.
        durationArrayAdapter = ArrayAdapter(
            requireContext(), R.layout.layout_text_input, array(R.array.job_duration))
        durationArrayAdapter.setDropDownViewResource(R.layout.widget_item_spinner_dropdown)
        requireView().spJobDuration.adapter = durationArrayAdapter

        requireView().spJobDuration.onItemSelectedListener = durationOnItemSelectedListener

        // map makes a copy, so the adapter gets its own list rather than listYears itself.
        endArrayAdapter = ArrayAdapter(requireContext(), R.layout.layout_text_input, listYears.map { it })
        endArrayAdapter.setDropDownViewResource(R.layout.widget_item_spinner_dropdown)
        requireView().spEndYearJob.adapter = endArrayAdapter

        requireView().spEndYearJob.onItemSelectedListener = endOnItemSelectedListener

        // The end year is hidden while the current-job box is checked; validation and
        // populateWorkHistoryEntry then ignore it.
        requireView().cbCurrentlyWorkHere.setOnCheckedChangeListener { _, isChecked ->
            when (isChecked) {
                true -> requireView().spEndYearJob.visibility = View.GONE
                false -> requireView().spEndYearJob.visibility = View.VISIBLE
            }
        }

        requireView().bAddExperience.setOnClickListener {
            logEvent(SIGNUP_WORKHISTORY_CLICKADDEXPERIENCE)
            showAddExperience()
        }

        requireView().bCancelAdd.setOnClickListener {
            logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "SIGNUP_ADDEXPERIENCE_CLICKCANCEL")
            // Cancelling leaves edit mode so the next Add Entry tap creates a new job instead of
            // editing the old one.
            isJobEdit = false
            dismissAddEntry()
        }

        // Validates first, then builds previousJobToAdd or previousJobToEdit, and only then sends
        // the request that matches isJobEdit; with no signed-in user nothing is sent, but
        // isAddEntryDisabled stays set.
        requireView().bAddEntry.setOnClickListener {
            if (areFieldsValid()) {
                populateWorkHistoryEntry()
                requireView().tvError.text = ""

                if (!isAddEntryDisabled) {
                    isAddEntryDisabled = true
                    UserManager.user?.let { user ->
                        when (isJobEdit) {
                            true -> previousJobToEdit?.let { viewModel.userEditPreviousJob(user, it) }
                            false -> previousJobToAdd?.let { viewModel.userAddPreviousJob(user, it) }
                        }
                    }
                }
            }
        }

        // While the edit sheet slides, the list gets a transparent overlay background, and the
        // white one comes back once the sheet collapses.
        bottomSheetBehaviorEdit.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(sheet: View, slideOffset: Float) {
                requireView().clWorkHistory.background = drawable(R.drawable.bg_transparent_layer)
            }

            override fun onStateChanged(sheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    requireView().clWorkHistory.background = drawable(R.drawable.bg_white_layer)
                }
            }
        })

        requireView().bEditEntry.setOnClickListener {
            // Opens the form for the row chosen in onEditClicked, filled with that job's data.
            showEditExperience(entryList[entryToEditPosition])
        }

        requireView().bDeleteEntry.setOnClickListener {
            logEvent(SIGNUP_WORKHISTORY_CLICKDELETEEXPERIENCE)
            // Deletes the row set in onEditClicked; the result comes back through
            // updateDeleteWorkHistoryResponse.
            jobToDelete?.let { job ->
                UserManager.user?.let { u ->
                    viewModel.userDeletePreviousJob(u, job)
                }
            }
        }

        // Closing the edit sheet drops the skill selection and unchecks all pickers, so the next
        // form starts clean.
        requireView().bCancelEdit.setOnClickListener {
            isJobEdit = false
            selectedSkillList.clear()
            clearSelectedSkills()
            bottomSheetBehaviorEdit.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        requireView().inputWhatDidYouDoThere.setOnClickListener {
            showAddSkills()
        }

        requireView().bAddSkillsBack.setOnClickListener {
            logEvent(SIGNUP_SKILLS_CLICKBACK)
            dismissAddSkills()
        }

        // Confirms the picked skills: the names are copied into skillStringList and shown as the
        // field hint, then the picker closes and the Add button state is re-checked.
        requireView().bAddSkillsDone.setOnClickListener {
            skillStringList.clear()
            for (model in selectedSkillList) {
                skillStringList += model.name.toString()
            }
            when {
                // List.toString gives "[Welding, Forklift]", and the substring drops the brackets,
                // so the hint reads "Welding, Forklift".
                skillStringList.size >= 1 -> requireView().inputWhatDidYouDoThere.hint = skillStringList.toString().substring(1, skillStringList.toString().length - 1)
                else -> requireView().inputWhatDidYouDoThere.hint = string(R.string.hint_what_did_you_do_there)
            }
            // A confirmed non-empty selection clears the skills error styling shown by
            // areRequiredFieldsFilled.
            if (skillStringList.size >= 1) {
                requireView().tvError.text = ""
                requireView().inputWhatDidYouDoThere.background = drawable(
                    R.drawable.bg_text_input)
            }
            bottomSheetBehaviorAddSkill.state = BottomSheetBehavior.STATE_COLLAPSED
            enableAddButton()
        }

        // A drag on the form sheet is turned back into expanded, so the form cannot be swiped
        // away; it closes only through Cancel, a finished request or hideBottomSheet.
        bottomSheetBehaviorAddEntry.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(sheet: View, slideOffset: Float) { /* NOOP */ }
            override fun onStateChanged(sheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehaviorAddEntry.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })

        // The skill picker is held open the same way and closes through Back, Done or
        // hideBottomSheet.
        bottomSheetBehaviorAddSkill.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(sheet: View, slideOffset: Float) { /* NOOP */ }
            override fun onStateChanged(sheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehaviorAddSkill.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })

        requireView().inputSkillSearch.setOnClickListener {logEvent(SIGNUP_SKILLS_SEARCH)}

        requireView().inputSkillSearch.addTextWatcher(object: TextWatcher{
            override fun afterTextChanged(s: Editable) { /*NOOP*/ }
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) { /*NOOP*/ }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke filters the skill list by the search text.
                skillAdapter.filter.filter(s)
            }
        })

        requireView().bContinue.setOnClickListener {
            logEvent(SIGNUP_WORKHISTORY_CLICKDONE)
            // Fewer than two job entries blocks the answer and shows the requirement; with two or
            // more, the current question is answered and the result arrives in
            // updateAnswerQuestion.
            if (workHistoryAdapter.items.size < 2) {
                logEvent(SIGNUP_WORKHISTORY_FAIL)
                requireView().tvErrorExperienceRequired.text =
                    "At least two work experiences required"
            } else {
                logEvent(SIGNUP_WORKHISTORY_SUCCESS)
                viewModel.currentQuestionModel.value?.item?.let { item ->
                    viewModel.answerQuestion(
                        item.questionId,
                        UserManager.user,
                        crashlyticsWrapper
                    )
                }
            }
        }

        requireView().bBack.setOnClickListener {
            logEvent(SIGNUP_WORKHISTORY_CLICKBACK)
            activity?.onBackPressed()
        }
        // Sets the Continue look from the adapter's count, which is zero until the previous jobs
        // load.
        setNextButtonEnabledState()

        // Loads the jobs already saved for the user; the list arrives in
        // updateCurrentWorkHistoryResponse.
        UserManager.user?.let { viewModel.userGetPreviousJobs(it, crashlyticsWrapper) }
        logEvent(SIGNUP_WORKHISTORY_LANDPAGE)
    }

    /**
     * Handles the result for both adding and editing: updateSingleJobEntry decides by isJobEdit,
     * and an error clears isAddEntryDisabled so the user can try again.
     */
    private fun updateAddWorkHistoryResponse(response: Resource<WorkHistoryModel>?) {
        response?.let { res ->
            when(res.state) {
                LOADING -> showProgress()
                SUCCESS -> {
                    hideProgress()
                    logEvent(SIGNUP_ADDEXPERIENCE_SUCCESS)
                    res.data?.let {
                        updateSingleJobEntry(it)
                    }
                }
                ERROR -> {
                    hideProgress()
                    logEvent(SIGNUP_ADDEXPERIENCE_FAIL)
                    isAddEntryDisabled = false
                    // The message "internal_error" opens the activity's error dialog; any other
                    // message is shown in tvError.
                    if (res.message == "internal_error") signupActivityListener.showErrorDialog(true) else {
                        requireView().tvError.text = res.message
                    }
                }
            }
        }
    }

    /**
     * Loaded jobs replace the list; on error only the progress indicator is hidden and the list
     * stays as it was.
     */
    private fun updateCurrentWorkHistoryResponse(response: Resource<List<WorkHistoryModel>>?) {
        response?.let { res ->
            when(res.state) {
                LOADING -> showProgress()
                SUCCESS -> {
                    hideProgress()
                    res.data?.let {
                        updatePreviousJobsList(it)
                    }
                }
                ERROR -> {
                    hideProgress()
                }
            }
        }
    }

    /**
     * A successful delete removes the returned job from the adapter and closes the edit sheet.
     */
    private fun updateDeleteWorkHistoryResponse(response: Resource<WorkHistoryModel>?) {
        response?.let { res ->
            when(res.state) {
                LOADING -> showProgress()
                SUCCESS -> {
                    hideProgress()
                    res.data?.let {
                        removeJobFromList(it)
                    }
                }
                ERROR -> {
                    hideProgress()
                }
            }
        }
    }

    /**
     * Applies the question to the header, progress bar and back button, and merges its skill
     * options into skillList by name: a name already present keeps its picker and its checked
     * flag, and a new name is added unchecked.
     */
    private fun updateCurrentQuestion(questionModel: QuestionDomainModel?) {
        questionModel?.item?.let { question ->
            requireView().progressBar.setCurrentProgress(question.currentQuestionProgress)
            requireView().progressBar.setTotalProgress(question.totalQuestionProgress)
            requireView().tvTitle.text = question.screenTitle ?: ""
            requireView().tvPrompt.text = question.screenPrompt ?: ""
            skillOptions = question.skillOptions
            skillOptions?.forEach { skillModel ->
                if (skillList.isNotEmpty()) {
                    skillList.firstOrNull { s -> s.skillName == skillModel.name }?.apply {  }
                        ?: skillList.add(SkillPicker(skillModel.id, skillModel.name, false))
                } else {
                    skillList.add(SkillPicker(skillModel.id, skillModel.name, false))
                }
            }
            skillAdapter.updateList(skillList)
            if (question.isBackEnabled) {
                requireView().bBack.visible()
            } else {
                requireView().bBack.invisible()
            }
        }
    }

    /**
     * On success the activity loads the next question from the returned model; on error it shows
     * its error dialog.
     */
    private fun updateAnswerQuestion(response: Resource<QuestionDomainModel>?) {
        response?.let { res ->
            when(res.state) {
                LOADING -> showProgress()
                SUCCESS -> {
                    hideProgress()
                    res.data?.let {
                        signupActivityListener.loadQuestion(it)
                    }
                }
                ERROR -> {
                    hideProgress()
                    signupActivityListener.showErrorDialog(false)
                }
            }
        }
    }

    /**
     * areRequiredFieldsFilled must run first because it rebuilds itemsToValidate; each TextInput
     * entry is then checked with its own validate, and the first one whose messages leave errors
     * in the handler stops with false.
     */
    fun areFieldsValid(): Boolean {
        if (!areRequiredFieldsFilled()) return false
        for (i in itemsToValidate) {
            if (i.view is TextInput) {
                if (i.view.validate(i.inputType, i.text).isNotEmpty()) {
                    validationErrorHandler.updateErrorList(i.view.validate(
                        i.inputType,
                        i.text
                    ))
                    if (validationErrorHandler.hasErrors()) {
                        setNextButtonEnabledState()
                        return false
                    }
                    i.view.error = null
                }
            }
        }
        return true
    }

    /**
     * Stores the chosen duration position, then re-checks the Add button; the same object is
     * reattached each time the adapter is rebuilt.
     */
    private val durationOnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long,
        ) {
            durationSpinnerSelectionPosition = position
            enableAddButton()
            activity?.hideKeyboard()
        }
        override fun onNothingSelected(parent: AdapterView<*>?) {
            // NOOP
        }
    }

    /**
     * Same for the end year; position 0 is the prompt, so it counts as no year chosen.
     */
    private val endOnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long,
        ) {
            endSpinnerSelectionPosition = position
            enableAddButton()
            activity?.hideKeyboard()
        }
        override fun onNothingSelected(parent: AdapterView<*>?) {
            // NOOP
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure: empty text fields, then both
     * spinners unset while not current, then duration unset, then end year unset while not
     * current, and last the skills. Each failure sets tvError and marks the fields involved.
     */
    private fun areRequiredFieldsFilled(): Boolean {
        itemsToValidate.clear()
        itemsToValidate.add(ValidationEntry(
            requireView().inputCompanyName,
            WORKHISTORY,
            requireView().inputCompanyName.getText()))
        itemsToValidate.add(ValidationEntry(
            requireView().inputPositionName,
            WORKHISTORY,
            requireView().inputPositionName.getText()))
        when {
            validationErrorHandler.hasEmptyFields(itemsToValidate) -> {
                requireView().tvError.text = string(R.string.error_setup_empty_fields)
                // With empty text fields, any spinner still at position 0 is also marked, so every
                // missing item is shown at once.
                if (durationSpinnerSelectionPosition == 0) setDurationSpinnerError() else resetDurationSpinnerError()
                if (endSpinnerSelectionPosition == 0) setEndSpinnerError() else resetEndSpinnerError()
                // The skills field is marked only while the form sheet is open and nothing is
                // selected.
                if (bottomSheetBehaviorAddEntry.state == BottomSheetBehavior.STATE_EXPANDED && selectedSkillList.size < 1) requireView().inputWhatDidYouDoThere.background = drawable(R.drawable.bg_text_input_error) else requireView().inputWhatDidYouDoThere.background = drawable(R.drawable.bg_text_input)
                return false
            }
            // A current job does not need an end year, so this branch applies only when the box is
            // unchecked.
            endSpinnerSelectionPosition == 0
                    && durationSpinnerSelectionPosition == 0
                    && !requireView().clAddExperience.findViewById<CheckBox>(R.id.cbCurrentlyWorkHere).isChecked -> {
                requireView().tvError.text = string(R.string.error_setup_empty_fields)
                setEndSpinnerError()
                setDurationSpinnerError()
                return false
            }
            durationSpinnerSelectionPosition == 0 -> {
                requireView().tvError.text = string(R.string.error_setup_empty_fields)
                setDurationSpinnerError()
                return false
            }
            else -> resetDurationSpinnerError()
        }
        when {
            durationSpinnerSelectionPosition == 0
                    && requireView().clAddExperience.findViewById<CheckBox>(R.id.cbCurrentlyWorkHere).isChecked -> {
                requireView().tvError.text = string(R.string.error_setup_empty_fields)
                setDurationSpinnerError()
                resetEndSpinnerError()
                return false
            }
            // An unset end year fails only when the current-job box is unchecked; checking the box
            // skips it.
            endSpinnerSelectionPosition == 0
                    && !requireView().clAddExperience.findViewById<CheckBox>(R.id.cbCurrentlyWorkHere).isChecked -> {
                requireView().tvError.text = string(R.string.error_setup_empty_fields)
                setEndSpinnerError()
                return false
            }
            else -> resetEndSpinnerError()
        }
        return when {
            // The skill requirement is enforced only while the form sheet is expanded; in any
            // other sheet state this passes.
            bottomSheetBehaviorAddEntry.state == BottomSheetBehavior.STATE_EXPANDED && selectedSkillList.size < 1 -> {
                logEvent(SIGNUP_SKILLS_FAIL)
                requireView().tvError.text = string(R.string.error_setup_skills_select)
                requireView().inputWhatDidYouDoThere.background = drawable(R.drawable.bg_text_input_error)
                false
            }
            else -> {
                logEvent(SIGNUP_SKILLS_SUCCESS)
                requireView().inputWhatDidYouDoThere.background = drawable(R.drawable.bg_text_input)
                true
            }
        }
    }

    /**
     * Builds the job from the form. A new job gets id -1; an edit keeps the id of the job being
     * edited. The duration is stored as the code at the spinner's position.
     */
    fun populateWorkHistoryEntry() {
        var endDate: String? = requireView().spEndYearJob.selectedItem.toString()
        // A current job has no end date; the null is stored as the text "null", which
        // showEditExperience reads back as no year.
        if (requireView().clAddExperience.findViewById<CheckBox>(R.id.cbCurrentlyWorkHere).isChecked) endDate = null
        when (isJobEdit) {
            false -> {
                previousJobToAdd = null
                previousJobToAdd = WorkHistoryModel(
                    -1,
                    requireView().inputCompanyName.getText(),
                    requireView().inputPositionName.getText(),
                    array(R.array.job_duration_codes).get(requireView().spJobDuration.selectedItemPosition).toString(),
                    endDate ?: "null",
                    requireView().clAddExperience.findViewById<CheckBox>(R.id.cbCurrentlyWorkHere).isChecked,
                    Array(selectedSkillList.size) { selectedSkillList[it].id },
                    null
                )
            }
            true -> {
                // With no job set for editing, nothing is built and previousJobToEdit stays null.
                previousJobToEdit?.let { previousJob ->
                    previousJobToEdit = WorkHistoryModel(
                        previousJob.id,
                        requireView().inputCompanyName.getText(),
                        requireView().inputPositionName.getText(),
                        array(R.array.job_duration_codes).get(
                            requireView().spJobDuration.selectedItemPosition
                        ).toString(),
                        endDate ?: "null",
                        requireView().clAddExperience.findViewById<CheckBox>(R.id.cbCurrentlyWorkHere).isChecked,
                        Array(selectedSkillList.size) { selectedSkillList[it].id },
                        null
                    )
                }
            }
        }
    }

    /**
     * Resets the form to its blank state; the spinner position fields change only when the
     * spinners report the new selection to their listeners.
     */
    private fun clearFields() {
        requireView().inputCompanyName.setText("")
        requireView().inputPositionName.setText("")
        requireView().inputSkillSearch.setText("")
        requireView().inputWhatDidYouDoThere.hint = string(R.string.hint_what_did_you_do_there)
        resetDurationSpinnerError()
        requireView().spJobDuration.setSelection(0)
        resetEndSpinnerError()
        requireView().spEndYearJob.setSelection(0)
        requireView().inputWhatDidYouDoThere.background = drawable(R.drawable.bg_text_input)
        requireView().clAddExperience.findViewById<CheckBox>(R.id.cbCurrentlyWorkHere).isChecked = false
        requireView().tvError.text = ""
        clearSelectedSkills()
    }

    /**
     * Unchecks every picker and refreshes the adapter, then empties both selection lists so
     * enableAddButton and populateWorkHistoryEntry see no skills.
     */
    private fun clearSelectedSkills() {
        for (s in skillList) {
            s.checked = false
        }
        skillAdapter.updateList(skillList)
        selectedSkillList.clear()
        skillStringList.clear()
        if (selectedSkillList.size == 0) requireView().inputWhatDidYouDoThere.hint = string(R.string.hint_what_did_you_do_there)
    }

    /**
     * Clears the form at once, then keeps the activity's progress indicator up for 500 ms before
     * collapsing the sheet.
     */
    fun dismissAddEntry() {
        clearFields()
        clearSelectedSkills()
        showProgress()
        Handler(Looper.getMainLooper()).postDelayed({
            hideProgress()
            bottomSheetBehaviorAddEntry.state = BottomSheetBehavior.STATE_COLLAPSED
        }, 500)
    }

    fun dismissAddSkills() {
        activity?.hideKeyboard()
        bottomSheetBehaviorAddSkill.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Only changes the Add button's text color; the click still runs areFieldsValid. Blue needs
     * both names, a duration other than the first code, an end year or the current-job box, and at
     * least one confirmed skill.
     */
    private fun enableAddButton() {
        val year = requireView().spEndYearJob.selectedItem.toString()
        if (requireView().inputCompanyName.getText().isNotEmpty()
            && requireView().inputPositionName.getText().isNotEmpty()
            && array(R.array.job_duration_codes).get(
                0
            ) != array(R.array.job_duration_codes).get(
            requireView().spJobDuration.selectedItemPosition
        )
            && (year != listYears.first() || requireView().clAddExperience.findViewById<CheckBox>(R.id.cbCurrentlyWorkHere).isChecked)
            && skillStringList.size >= 1
        ) {
            requireView().bAddEntry.setTextColor(color(R.color.brand_blue))
        } else {
            requireView().bAddEntry.setTextColor(color(R.color.brand_blue_disable_a50))
        }
    }

    /**
     * Remembers the tapped row for both Edit and Delete, then opens the action sheet.
     */
    override fun onEditClicked(position: Int) {
        entryToEditPosition = position

        val jobToEdit = entryList[position]
        jobToDelete = jobToEdit

        bottomSheetBehaviorEdit.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Ignores a skill already selected with the same id and name; otherwise it is added and its
     * picker marked checked.
     */
    override fun onSkillAdded(skillId: Int, name: String) {
        if (selectedSkillList.firstOrNull {
                it.id == skillId && it.name == name
            } == null) {
            selectedSkillList.add(SkillModel(skillId, name))
            skillList.firstOrNull { it.id == skillId }?.apply {
                checked = true
            }
        }
    }

    /**
     * Removes the selected skill with the same id and name and unchecks its picker; an unknown
     * skill does nothing.
     */
    override fun onSkillRemoved(skillId: Int, name: String) {
        selectedSkillList.firstOrNull {
            it.id == skillId && it.name == name
        }?.apply {
            selectedSkillList.remove(this)
            skillList.firstOrNull { it.id == skillId }?.apply {
                checked = false
            }
        }
    }

    /**
     * After a delete the form leaves edit mode, entryList follows the adapter again, and Continue
     * is re-evaluated because the count may drop below two.
     */
    fun removeJobFromList(deletedJob: WorkHistoryModel) {
        workHistoryAdapter.removeEntry(deletedJob)
        isJobEdit = false
        entryList = workHistoryAdapter.items
        bottomSheetBehaviorEdit.state = BottomSheetBehavior.STATE_COLLAPSED
        setNextButtonEnabledState()
    }

    /**
     * Rebuilds the adapter with the normal layout and puts back the stored position, because a new
     * adapter starts at position 0.
     */
    private fun resetDurationSpinnerError() {
        requireView().spJobDuration.adapter = null
        durationArrayAdapter = ArrayAdapter(
            requireContext(), R.layout.layout_text_input, array(R.array.job_duration))
        durationArrayAdapter.setDropDownViewResource(R.layout.widget_item_spinner_dropdown)
        requireView().spJobDuration.adapter = durationArrayAdapter
        requireView().spJobDuration.setSelection(durationSpinnerSelectionPosition, false)
        requireView().spJobDuration.onItemSelectedListener = null

        requireView().spJobDuration.onItemSelectedListener = durationOnItemSelectedListener
    }

    /**
     * Same as the duration reset for the end-year spinner; when the fragment has no context
     * nothing changes.
     */
    private fun resetEndSpinnerError() {
        context?.let { c ->
            requireView().spEndYearJob.adapter = null
            endArrayAdapter = ArrayAdapter(c, R.layout.layout_text_input, listYears.map { it })
            endArrayAdapter.setDropDownViewResource(R.layout.widget_item_spinner_dropdown)
            requireView().spEndYearJob.adapter = endArrayAdapter
            requireView().spEndYearJob.setSelection(endSpinnerSelectionPosition, false)
            requireView().spEndYearJob.onItemSelectedListener = null

            requireView().spEndYearJob.onItemSelectedListener = endOnItemSelectedListener
        }
    }

    /**
     * Fills the add form from an existing job and switches to edit mode, so the next Add Entry tap
     * sends an edit for this job.
     */
    private fun showEditExperience(workHistoryModel: WorkHistoryModel) {
        logEvent(SIGNUP_WORKHISTORY_CLICKEDITEXPERIENCE)
        selectedSkillList.clear()
        requireView().clAddExperience.findViewById<TextInput>(R.id.inputCompanyName).setText(workHistoryModel.companyName)
        requireView().clAddExperience.findViewById<TextInput>(R.id.inputPositionName).setText(workHistoryModel.positionName)
        // Maps duration codes to spinner positions; an unknown code falls back to 0, the prompt.
        val durationSelection = when (workHistoryModel.jobDuration) {
            "LESS_3_MONTHS" -> 1
            "3_6_MONTHS" -> 2
            "6_12_MONTHS" -> 3
            "1_2_YEARS" -> 4
            "MORE_2_YEARS" -> 5
            else -> 0
        }
        val skillsList = mutableListOf<String?>()
        requireView().clAddExperience.findViewById<CheckBox>(R.id.cbCurrentlyWorkHere).isChecked =
            workHistoryModel.currentlyWorksHere
        // Adds 1 because listYears has the prompt at index 0: for the year Y-2, index 2 in years
        // becomes position 3. A year not in the list gives -1 + 1 = 0, the prompt.
        val yearSelection = when (workHistoryModel.dateLeft != null
                && workHistoryModel.dateLeft != "null") {
            true -> {
                years.indexOf(workHistoryModel.dateLeft) + 1
            }
            else -> 0
        }
        requireView().clAddExperience.findViewById<AppCompatSpinner>(R.id.spJobDuration).setSelection(durationSelection)
        requireView().clAddExperience.findViewById<AppCompatSpinner>(R.id.spEndYearJob).setSelection(yearSelection)
        // The job's own skill array replaces the selection first, then each responsibility id adds
        // its matching picker if that id is not already selected.
        workHistoryModel.skillsArr?.let { skillsArr ->
            selectedSkillList = skillsArr.toMutableList()
        }
        workHistoryModel.responsibilitiesList.forEach { entry ->
            val skillPickerToCheck = skillList.find { s -> s.id == entry }
            skillPickerToCheck?.apply {
                checked = true
            }
            // Collects distinct picker names for the hint, in the order of the responsibilities.
            if (!skillsList.contains(skillPickerToCheck?.skillName)) {
                skillsList.add(skillPickerToCheck?.skillName.toString())
            }
            val pickerToSkill = SkillModel(
                skillPickerToCheck!!.id,
                skillPickerToCheck.skillName.toString()
            )
            val skillToAdd = selectedSkillList.find { s -> s.id == pickerToSkill.id }
            if (skillToAdd == null) {
                selectedSkillList.add(pickerToSkill)
            }
        }
        skillAdapter.updateList(skillList)

        // Rebuilt here because enableAddButton reads this list, not selectedSkillList.
        skillStringList.clear()
        for (model in selectedSkillList) {
            skillStringList += model.name.toString()
        }

        if (skillsList.size > 0 ) {
            requireView().inputWhatDidYouDoThere.hint = skillsList.toString().substring(1, skillsList.toString().length - 1)
        } else {
            requireView().inputWhatDidYouDoThere.hint = string(R.string.hint_what_did_you_do_there)
        }

        // The original job is kept so populateWorkHistoryEntry can reuse its id.
        isJobEdit = true
        previousJobToEdit = workHistoryModel

        // Swaps the action sheet for the form, then colors the Add button for the loaded values.
        bottomSheetBehaviorEdit.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehaviorAddEntry.state = BottomSheetBehavior.STATE_EXPANDED
        enableAddButton()
    }

    fun showAddExperience() {
        bottomSheetBehaviorAddEntry.state = BottomSheetBehavior.STATE_EXPANDED
        logEvent(SIGNUP_ADDEXPERIENCE_LANDPAGE)
    }

    fun showAddSkills() {
        bottomSheetBehaviorAddSkill.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Swaps in an adapter with the error layout and restores the stored selection, since the new
     * adapter would otherwise show position 0.
     */
    private fun setDurationSpinnerError() {
        context?.let { c ->
            durationArrayAdapter = ArrayAdapter(
                c, R.layout.layout_text_input_error, array(R.array.job_duration)
            )
            durationArrayAdapter.setDropDownViewResource(R.layout.widget_item_spinner_dropdown)
            requireView().spJobDuration.adapter = durationArrayAdapter
            requireView().spJobDuration.setSelection(durationSpinnerSelectionPosition)
            durationArrayAdapter.notifyDataSetChanged()
        }
    }

    private fun setEndSpinnerError() {
        context?.let { c ->
            endArrayAdapter = ArrayAdapter(
                c, R.layout.layout_text_input_error, listYears.map { it }
            )
            endArrayAdapter.setDropDownViewResource(R.layout.widget_item_spinner_dropdown)
            requireView().spEndYearJob.adapter = endArrayAdapter
            requireView().spEndYearJob.setSelection(endSpinnerSelectionPosition)
            endArrayAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Drops repeated entries by equals, keeping the first of each; an empty result leaves the
     * adapter as it was, but the Continue state is still refreshed.
     */
    fun updatePreviousJobsList(newList: List<WorkHistoryModel>) {
        val uniqueList = mutableListOf<WorkHistoryModel>()
        for (model in newList) {
            if (!uniqueList.contains(model)) {
                uniqueList.add(model)
            }
        }

        if (uniqueList.isNotEmpty()) {
            workHistoryAdapter.updateList(uniqueList)
            entryList = workHistoryAdapter.items
        }

        setNextButtonEnabledState()
    }

    /**
     * In edit mode the adapter row with the same id is replaced, otherwise the job is appended;
     * then the form, selection and edit mode are reset and the Add button is unlocked.
     */
    fun updateSingleJobEntry(modifiedJob: WorkHistoryModel) {
        when (isJobEdit) {
            true -> {
                val jobList = workHistoryAdapter.items

                jobList.indexOfFirst { it.id == modifiedJob.id }.also {
                    jobList[it] = modifiedJob
                }
                isJobEdit = false
                workHistoryAdapter.notifyDataSetChanged()
            }
            false -> {
                workHistoryAdapter.addEntry(modifiedJob)
            }
        }

        entryList = workHistoryAdapter.items
        requireView().inputWhatDidYouDoThere.hint = string(R.string.hint_what_did_you_do_there)
        selectedSkillList.clear()
        clearFields()
        clearSelectedSkills()
        requireView().tvError.text = ""
        bottomSheetBehaviorAddEntry.state = BottomSheetBehavior.STATE_COLLAPSED
        setNextButtonEnabledState()
        isAddEntryDisabled = false
    }

    /**
     * Only the look changes with the count; the Continue click checks the count itself.
     */
    fun setNextButtonEnabledState() {
        val size = workHistoryAdapter.items.size

        if (size >= 2) {
            requireView().tvErrorExperienceRequired.text = ""
            requireView().bContinue.background =
                drawable(R.drawable.btn_continue_enabled)
        } else requireView().bContinue.background = drawable(R.drawable.btn_continue_disabled)
    }

    /**
     * Collapses the first expanded sheet in this order: form, skill picker, action sheet. Returns
     * true when it collapsed one and false when none was open. Closing a form in edit mode also
     * clears it.
     */
    fun hideBottomSheet(): Boolean {
        return when {
            bottomSheetBehaviorAddEntry.state == BottomSheetBehavior.STATE_EXPANDED -> {
                if (isJobEdit) {
                    isJobEdit = false
                    clearFields()
                }
                bottomSheetBehaviorAddEntry.state = BottomSheetBehavior.STATE_COLLAPSED
                true
            }
            bottomSheetBehaviorAddSkill.state == BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheetBehaviorAddSkill.state = BottomSheetBehavior.STATE_COLLAPSED
                true
            }
            bottomSheetBehaviorEdit.state == BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheetBehaviorEdit.state = BottomSheetBehavior.STATE_COLLAPSED
                true
            }
            else -> false
        }
    }

    /**
     * Back is allowed only when the current question has back enabled; with no question loaded it
     * is refused.
     */
    override fun canGoBack(): Boolean {
        viewModel.currentQuestionModel.value?.item?.let {
            return it.isBackEnabled
        }
        return false
    }

    fun showProgress() {
        signupActivityListener.showProgress()
    }

    fun hideProgress() {
        signupActivityListener.hideProgress()
    }

    /**
     * Rebuilt on every areRequiredFieldsFilled call and then read by areFieldsValid.
     */
    private val itemsToValidate: MutableList<ValidationEntry> = mutableListOf()
    /**
     * Jobs built by populateWorkHistoryEntry: previousJobToEdit is set by showEditExperience and
     * rebuilt from the form, while previousJobToAdd is recreated for each add.
     */
    var previousJobToEdit: WorkHistoryModel? = null
    var previousJobToAdd: WorkHistoryModel? = null
    var isJobEdit = false

    val crashlyticsWrapper = CrashlyticsWrapper()

    companion object {
        const val SIGNUP_QUESTION = "signup_question"
        // Puts the question in the arguments bundle so onActivityCreated can pass it to the view
        // model.
        fun newInstance(question: QuestionDomainModel) = SignupWorkHistoryFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable(SIGNUP_QUESTION, question)
            arguments = bundle
        }
    }

    /**
     * The skill adapter's edit callback has no effect on this screen.
     */
    override fun onEditSkillsClicked() { /* NOOP */ }
}
