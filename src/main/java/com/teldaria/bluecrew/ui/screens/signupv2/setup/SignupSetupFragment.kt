/*
 * Runs one signup step: it collects name, phone, zip code, email, password and a "how did you hear
 * about us" source, checks them, and asks SignupSetupViewModel to create the user. A successful
 * creation stores the user and requests the next question, which is passed to the host activity
 * through SignupActivityListener. Referral sources come from the view model, or from a resource
 * array when that result is null, and fill a spinner whose first entry is a prompt. A Branch
 * session can fill in and lock a referral code, hide the spinner and set the source directly. The
 * fields source, referralCode, adapter, defaultSourceList and selectedSourceIndex are shared by
 * the spinner listener, the validators and the button-state check, so all of them must agree on
 * what counts as "no source".
 */
package com.teldaria.bluecrew.ui.screens.signupv2.setup

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.appContext
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.FirebaseEvent.AUTH_SIGNUP_CLICKTOS
import com.teldaria.bluecrew.data.enums.FirebaseEvent.AUTH_SIGNUP_FAIL
import com.teldaria.bluecrew.data.enums.FirebaseEvent.AUTH_SIGNUP_LANDPAGE
import com.teldaria.bluecrew.data.enums.FirebaseEvent.AUTH_SIGNUP_SUCCESS
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.SegmentManager
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.exceptions.BranchException
import com.teldaria.bluecrew.domain.extensions.array
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.domain.models.bodies.Answer
import com.teldaria.bluecrew.domain.models.responses.ReferralSourceResponse
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.base.extensions.getText
import com.teldaria.bluecrew.ui.base.extensions.hideKeyboard
import com.teldaria.bluecrew.ui.base.extensions.setText
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.teldaria.bluecrew.ui.base.widgets.ValidationEntry
import com.teldaria.bluecrew.ui.base.widgets.ValidationErrorHandler
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityListener
import com.teldaria.bluecrew.ui.screens.webview.WebViewActivity
import dagger.android.support.AndroidSupportInjection
import io.branch.referral.Branch
import javax.inject.Inject
import org.json.JSONObject

class SignupSetupFragment : Fragment() {

    /**
     * Filled by AndroidSupportInjection in onAttach, which runs before onActivityCreated reads it
     * to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SignupSetupViewModel
    /**
     * The host activity itself, cast in onAttach; it receives error dialogs, the invalid-zip
     * navigation and the next question.
     */
    private lateinit var signupActivityListener: SignupActivityListener
    /**
     * Set either from the Branch referrerCode or by the referral code input's watcher, whichever
     * writes last; it is sent both as the Answer's referrerCode and as the first argument to
     * createUser2.
     */
    var referralCode: String? = null

    /**
     * Name of the spinner entry that matched a remote source; it is null when the chosen entry,
     * such as the prompt, has no match in arrSourceCodes.
     */
    var referralEntry: String? = ""
    var selectedSourceName: String = ""

    /**
     * This field and the next five mirror the trimmed text of their inputs on every keystroke; the
     * Answer built on Continue reads the views again rather than these fields.
     */
    var firstName: String = ""
    var lastName: String = ""
    var phoneNumber: String = ""
    var zipcode: String = ""
    var email: String = ""
    var password: String = ""
    /**
     * Referred-from code sent with the new user, for example a remote source_code, a backup code
     * or "REFERRAL" from Branch. Null, empty, a single space or the prompt text all count as "no
     * source" in areRequiredFieldsFilled and enableNextButton.
     */
    var source: String? = ""


    /**
     * Texts shown in the spinner, where a spinner position indexes into this array; after a remote
     * load index 0 is the prompt. It stays empty until updateReferralSources runs.
     */
    var defaultSourceList: Array<String> = arrayOf()
    /**
     * Once any list, remote or backup, has been applied, later non-null remote lists are ignored,
     * so the shuffled order does not change while the user is choosing.
     */
    private var hasLoadedOnce = false
    /**
     * Remembered so the choice survives the adapter swaps in areRequiredFieldsFilled.
     */
    var selectedSourceIndex = 0
    /**
     * Remote sources; while empty, onItemSelected maps the position into the referred_from_codes
     * resource array instead.
     */
    private var arrSourceCodes = arrayOf<ReferralSourceResponse>()
    var answer: Answer? = null

    /**
     * Rebuilt by areRequiredFieldsFilled on every Continue press and then read by areFieldsValid,
     * so the two must run in that order.
     */
    private val itemsToValidate: MutableList<ValidationEntry> = mutableListOf()

    /**
     * Replaced, not updated in place, each time the spinner's look or contents change.
     */
    lateinit var adapter: ArrayAdapter<String>

    lateinit var validationErrorHandler: ValidationErrorHandler

    val crashlytics = CrashlyticsWrapper()

    companion object {
        fun newInstance(): SignupSetupFragment {
            return SignupSetupFragment()
        }
    }

    override fun onAttach(context: Context) {
        // Injection must happen before super.onAttach and before any use of viewModelFactory.
        AndroidSupportInjection.inject(this)

        // The cast throws ClassCastException if the host activity does not implement
        // SignupActivityListener.
        signupActivityListener = activity as SignupActivityListener

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.item_signup_setup, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to this fragment, so it outlives view re-creation while the
        // fragment stays alive.
        viewModel = ViewModelProviders
            .of(this, viewModelFactory)[SignupSetupViewModel::class.java]

        // Observers are tied to viewLifecycleOwner, so a re-created view registers fresh observers
        // without keeping the old ones alive.
        viewModel.userCreateLiveData.observe(viewLifecycleOwner) { updateResponse(it) }
        viewModel.referralSources.observe(viewLifecycleOwner) {
            // The referred_from resource array is passed every time but is used only when the
            // remote list is null.
            updateReferralSources(
                it,
                array(R.array.referred_from)
            )
        }
        viewModel.nextQuestionLiveData.observe(viewLifecycleOwner) { updateNextQuestion(it) }

        // tvError is the shared error line; this handler starts with an empty error list.
        this.validationErrorHandler =
            ValidationErrorHandler(requireView().findViewById(R.id.tvError), mutableListOf())

        // Order matters: setupReferralSourceList sets the lateinit adapter before
        // getReferralSources2 starts the load whose result reaches updateReferralSources, which
        // calls adapter.clear().
        setupTextWatchers()
        setupReferralSourceList()
        setupClickListeners()
        viewModel.getReferralSources2()

        // With a non-blank referrerCode the input is filled and disabled, the spinner is hidden
        // and source becomes "REFERRAL", so the source checks pass without a spinner choice. A
        // blank code is still stored in referralCode but changes nothing else.
        initBranch {
            if (it.has("referrerCode")) {
                it.optString("referrerCode")?.let { referrerCode ->
                    referralCode = referrerCode
                    if (!referrerCode.isBlank()) {
                        this.requireView().findViewById<TextInput>(R.id.inputReferralCode).editText.isEnabled = false
                        // Setting the text also fires the referral-code watcher, which writes the
                        // same value to referralCode again.
                        this.requireView().findViewById<TextInput>(R.id.inputReferralCode).setText(referrerCode)
                        this.requireView().findViewById<AppCompatSpinner>(R.id.spSource).gone()
                        source = "REFERRAL"
                    }
                }
            }
        }

        logEvent(AUTH_SIGNUP_LANDPAGE)
    }

    /**
     * Handles creation results: LOADING shows the spinner, SUCCESS stores the user and chains into
     * getNextQuestion, and ERROR routes by message text.
     */
    private fun updateResponse(resource: Resource<User>?) {
        if (resource == null) return
        when (resource.state) {
            ResourceState.LOADING -> showProgress()
            ResourceState.SUCCESS -> {
                hideProgress()

                // Runs on every SUCCESS, even when data is null and no next question is requested.
                SegmentManager.registerSegment(false)

                logEvent(AUTH_SIGNUP_SUCCESS)

                // Only a non-null user is stored; the next question then arrives through
                // nextQuestionLiveData in updateNextQuestion.
                resource.data?.let { user ->
                    UserManager.updateUser(user = user)
                    viewModel.getNextQuestion()
                }
            }
            ResourceState.ERROR -> {
                hideProgress()

                logEvent(AUTH_SIGNUP_FAIL)

                // Two messages are handled as keys: "internal_error" opens a dialog and
                // "unsupported_zipcode_error" leaves for the invalid-zip page. Any other message,
                // including null, is shown as is in tvError.
                when (resource.message) {
                    "internal_error" -> {
                        signupActivityListener.showErrorDialog(true)
                    }
                    "unsupported_zipcode_error" -> {
                        signupActivityListener.navInvalidZipcodePage()
                    }
                    else -> {
                        requireView().findViewById<TextView>(R.id.tvError).text = resource.message
                    }

                }
            }
        }
    }

    /**
     * Second stage after user creation; SUCCESS passes the question to the activity only when data
     * is non-null, and ERROR opens the error dialog with false, where a creation "internal_error"
     * passes true.
     */
    private fun updateNextQuestion(resource: Resource<QuestionDomainModel>?) {
        if (resource == null) return
        when (resource.state) {
            ResourceState.LOADING -> showProgress()
            ResourceState.SUCCESS -> {
                hideProgress()

                resource.data?.let { questionDomainModel ->
                    signupActivityListener.loadQuestion(questionDomainModel)
                }
            }
            ResourceState.ERROR -> {
                hideProgress()

                signupActivityListener.showErrorDialog(false)
            }
        }
    }

    /**
     * Builds the first adapter from defaultSourceList, which is still empty here, so the spinner
     * has no entries until updateReferralSources replaces the adapter.
     */
    fun setupReferralSourceList() {
        this.adapter = ArrayAdapter(appContext, R.layout.layout_text_input, defaultSourceList.toMutableList())
        this.adapter.setDropDownViewResource(R.layout.widget_item_spinner_dropdown)
        this.requireView().findViewById<AppCompatSpinner>(R.id.spSource).adapter = adapter
        this.adapter.notifyDataSetChanged()
        this.requireView().findViewById<AppCompatSpinner>(R.id.spSource).onItemSelectedListener =
            object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Stored so areRequiredFieldsFilled can restore this position after it swaps
                    // adapters.
                    selectedSourceIndex = position
                    // Remote mode matches by display name rather than index, because the prompt
                    // inserted at index 0 shifts every position by one relative to arrSourceCodes.
                    // For example, with ["How did you hear about us?", "Radio", "Friend"],
                    // position 2 finds "Friend" and source becomes that entry's source_code.
                    if(arrSourceCodes.isNotEmpty()) {
                        var selectedEntry = arrSourceCodes.find { it.name == defaultSourceList[position] }

                        // For the prompt no entry matches, so referralEntry becomes null and
                        // source keeps its previous value until the position 0 branch below resets
                        // it.
                        referralEntry = selectedEntry?.name

                        if (referralEntry != null) {
                            selectedSourceName = referralEntry.toString()

                            // Repeats the same lookup by the same name, so it finds the same entry
                            // as above.
                            selectedEntry = arrSourceCodes.find { it.name == referralEntry }

                            selectedEntry?.let {
                                source = it.source_code
                            }

                        }
                    } else{
                        // Backup mode reads the code at the same position, so referred_from_codes
                        // must match referred_from in order and length; a shorter array throws
                        // here.
                        source = array(R.array.referred_from_codes)[position]
                    }
                    // enableNextButton makes its own full check, so this call and the one below
                    // only refresh the button's look.
                    if(source != "How did you hear about us?") {
                        enableNextButton()
                    }
                    // The first entry is the prompt, not a real source
                    if (position == 0) {
                        // A single space is one of the values every source check treats as "not
                        // chosen", so picking the prompt again clears an earlier choice.
                        source = " "
                        enableNextButton()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
    }


    /**
     * Sets up the terms link, the back button and Continue.
     */
    fun setupClickListeners() {
        requireView().findViewById<TextView>(R.id.tvAgreement).setOnClickListener {
            logEvent(AUTH_SIGNUP_CLICKTOS)

            startActivity(
                WebViewActivity.getWebViewWithX(
                    activity,
                    RestAdapter.tosUrl()
                )
            )
        }

        requireView().findViewById<ImageButton>(R.id.bBack).setOnClickListener {
            activity?.onBackPressed()
        }

        // Runs on every tap whatever the button's background shows; areFieldsValid alone decides
        // whether a request is sent.
        requireView().findViewById<AppCompatButton>(R.id.bContinue).setOnClickListener {


            if (areFieldsValid()) {
                requireView().findViewById<TextView>(R.id.tvError).text = ""
                activity?.hideKeyboard()

                // Built from freshly read, trimmed view text, with branchParams and code left
                // null; referrerCode is the raw referralCode.
                answer =
                    Answer(
                        userCreate = Answer.UserCreate(
                            branchParams = null,
                            code = null,
                            email = requireView().findViewById<TextInput>(R.id.inputEmail).getText().trim(),
                            firstName = requireView().findViewById<TextInput>(R.id.inputFirstName).getText().trim(),
                            lastName = requireView().findViewById<TextInput>(R.id.inputLastName).getText().trim(),
                            password = requireView().findViewById<TextInput>(R.id.inputPassword).getText().trim(),
                            phone = requireView().findViewById<TextInput>(R.id.inputPhoneNumber).getText().trim(),
                            referredFrom = source,
                            referrerCode = referralCode,
                            zipcode = requireView().findViewById<TextInput>(R.id.inputZipcode).getText().trim()
                        )
                    )

                // The result comes back through userCreateLiveData into updateResponse.
                viewModel.createUser2(
                    answer?.userCreate?.referrerCode,
                    answer?.userCreate
                )
            }
        }
    }

    /**
     * For each of the six form inputs, onTextChanged copies the trimmed text into its field and
     * clears any shown error, and afterTextChanged recomputes the Continue button's look. The
     * referral code input only stores its text and clears its error.
     */
    fun setupTextWatchers() {

        this.requireView().findViewById<TextInput>(R.id.inputFirstName).addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                enableNextButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this@SignupSetupFragment.firstName = this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputFirstName).getText().trim()

                if(this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputFirstName).error != null){
                    this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputFirstName).error = null
                }
            }

        })

        this.requireView().findViewById<TextInput>(R.id.inputLastName).addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                enableNextButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this@SignupSetupFragment.lastName = this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputLastName).getText().trim()

                if(this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputLastName).error != null){
                    this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputLastName).error = null
                }
            }

        })

        this.requireView().findViewById<TextInput>(R.id.inputPhoneNumber).addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                enableNextButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this@SignupSetupFragment.phoneNumber = this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputPhoneNumber).getText().trim()

                if(this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputPhoneNumber).error != null){
                    this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputPhoneNumber).error = null
                }
            }

        })

        this.requireView().findViewById<TextInput>(R.id.inputZipcode).addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                enableNextButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this@SignupSetupFragment.zipcode = this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputZipcode).getText().trim()

                if(this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputZipcode).error != null){
                    this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputZipcode).error = null
                }
            }

        })

        this.requireView().findViewById<TextInput>(R.id.inputEmail).addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                enableNextButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this@SignupSetupFragment.email = this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputEmail).getText().trim()

                if(this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputEmail).error != null){
                    this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputEmail).error = null
                }
            }

        })

        this.requireView().findViewById<TextInput>(R.id.inputPassword).addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                enableNextButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this@SignupSetupFragment.password = this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputPassword).getText().trim()

                if(this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputPassword).error != null){
                    this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputPassword).error = null
                }
            }

        })

        this.requireView().findViewById<TextInput>(R.id.inputReferralCode).addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                this@SignupSetupFragment.requireView().findViewById<TextInput>(R.id.inputReferralCode).setError(null)
                // Stored without trimming, unlike the other inputs; the value here is what is sent
                // as referrerCode.
                referralCode = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        })

    }

    /**
     * Swaps the spinner to an error-styled or normal adapter depending on whether a source is
     * chosen, and restores the previous position because a new adapter does not keep the old
     * selection. It then rebuilds itemsToValidate and returns false with the empty-fields message
     * when any field or the source is missing.
     */
    private fun areRequiredFieldsFilled(): Boolean {

        if(source == "How did you hear about us?" || source.toString().isEmpty() || source == " " || source.isNullOrEmpty()){
            // The old adapter is detached before the new one is attached; both branches differ
            // only in the item layout.
            this.requireView().findViewById<AppCompatSpinner>(R.id.spSource).adapter = null
            this.adapter = ArrayAdapter(appContext, R.layout.layout_text_input_error, defaultSourceList.toMutableList())
            this.adapter.setDropDownViewResource(R.layout.widget_item_spinner_dropdown)
            this.requireView().findViewById<AppCompatSpinner>(R.id.spSource).adapter = this.adapter
            this.requireView().findViewById<AppCompatSpinner>(R.id.spSource).setSelection(selectedSourceIndex)
            this.adapter.notifyDataSetChanged()
        }else{
            this.requireView().findViewById<AppCompatSpinner>(R.id.spSource).adapter = null
            this.adapter = ArrayAdapter(appContext, R.layout.layout_text_input, defaultSourceList.toMutableList())
            this.adapter.setDropDownViewResource(R.layout.widget_item_spinner_dropdown)
            this.requireView().findViewById<AppCompatSpinner>(R.id.spSource).adapter = this.adapter
            this.requireView().findViewById<AppCompatSpinner>(R.id.spSource).setSelection(selectedSourceIndex)
            this.adapter.notifyDataSetChanged()
        }

        // Cleared first so repeated Continue presses do not add duplicate entries.
        itemsToValidate.clear()
        itemsToValidate.add(
            ValidationEntry(
                view = this.requireView().findViewById<TextInput>(R.id.inputFirstName),
                inputType = TextInput.InputType.NAME,
                this.requireView().findViewById<TextInput>(R.id.inputFirstName).getText()
            )
        )
        itemsToValidate.add(
            ValidationEntry(
                view = this.requireView().findViewById<TextInput>(R.id.inputLastName),
                inputType = TextInput.InputType.NAME,
                this.requireView().findViewById<TextInput>(R.id.inputLastName).getText()
            )
        )
        itemsToValidate.add(
            ValidationEntry(
                view = this.requireView().findViewById<TextInput>(R.id.inputPhoneNumber),
                inputType = TextInput.InputType.PHONE_NUMBER,
                this.requireView().findViewById<TextInput>(R.id.inputPhoneNumber).getText()
            )
        )
        itemsToValidate.add(
            ValidationEntry(
                view = this.requireView().findViewById<TextInput>(R.id.inputZipcode),
                inputType = TextInput.InputType.ZIP,
                this.requireView().findViewById<TextInput>(R.id.inputZipcode).getText()
            )
        )
        itemsToValidate.add(
            ValidationEntry(
                view = this.requireView().findViewById<TextInput>(R.id.inputEmail),
                inputType = TextInput.InputType.EMAIL,
                this.requireView().findViewById<TextInput>(R.id.inputEmail).getText()
            )
        )
        itemsToValidate.add(
            ValidationEntry(
                view = this.requireView().findViewById<TextInput>(R.id.inputPassword),
                inputType = TextInput.InputType.PASSWORD,
                this.requireView().findViewById<TextInput>(R.id.inputPassword).getText()
            )
        )

        // The source check is repeated here because the spinner swap above only changes its look
        // and does not block.
        if (validationErrorHandler.hasEmptyFields(itemsToValidate) || source == "How did you hear about us?" || source.toString().isEmpty() || source == " " || source.isNullOrEmpty()) {

            requireView().findViewById<TextView>(R.id.tvError).text = string(R.string.error_setup_empty_fields)

            return false
        }

        return true
    }

    /**
     * Runs the required-fields pass, then validates each entry in order and stops at the first one
     * whose messages leave the error handler reporting errors. That input gets a single-space
     * error and the button turns disabled; an input whose messages clear the handler has its error
     * removed and checking goes on.
     */
    fun areFieldsValid(): Boolean {

        if (!areRequiredFieldsFilled()) {
            return false
        }

        requireView().findViewById<TextView>(R.id.tvError).text = ""



        itemsToValidate.forEach { entry ->
            val targetView = entry.view

            if (targetView is TextInput) {
                // validate runs twice per failing entry, once to test and once to pass its
                // messages to the handler.
                if (targetView.validate(entry.inputType, entry.text).isNotEmpty()) {
                    validationErrorHandler.updateErrorList(targetView.validate(entry.inputType, entry.text))

                    if (validationErrorHandler.hasErrors()) {
                        targetView.setError(" ")
                        requireView().findViewById<AppCompatButton>(R.id.bContinue).background =
                            drawable(R.drawable.btn_continue_disabled)

                        return false
                    } else {
                        targetView.setError(null)
                    }
                }
            }
        }

        return true
    }

    /**
     * Changes only the Continue background. It needs five non-empty inputs, a password at least 6
     * characters long and a chosen source; for example a five-character password keeps it disabled
     * even with everything else filled in.
     */
    private fun enableNextButton() {

        if (!requireView().findViewById<TextInput>(R.id.inputFirstName).getText().isEmpty() &&
            !requireView().findViewById<TextInput>(R.id.inputLastName).getText().isEmpty() &&
            !requireView().findViewById<TextInput>(R.id.inputPhoneNumber).getText().isEmpty() &&
            !requireView().findViewById<TextInput>(R.id.inputZipcode).getText().isEmpty() &&
            !requireView().findViewById<TextInput>(R.id.inputEmail).getText().isEmpty() &&
                requireView().findViewById<TextInput>(R.id.inputPassword).getText().length >= 6 && !(source == "How did you hear about us?" || source.toString().isEmpty() || source.isNullOrEmpty() || source == " ")) {

            requireView().findViewById<AppCompatButton>(R.id.bContinue).background =
                drawable(R.drawable.btn_continue_enabled)
        } else {

            requireView().findViewById<AppCompatButton>(R.id.bContinue).background =
                drawable(R.drawable.btn_continue_disabled)
        }
    }

    /**
     * Loads the spinner once: a non-null remote list is shuffled behind the prompt and kept in
     * arrSourceCodes, while null falls back to backupList with no prompt added here and
     * arrSourceCodes left empty.
     */
    fun updateReferralSources(
        sourceList: Array<ReferralSourceResponse>?,
        backupList: Array<String>
    ) {

        if(sourceList != null) {

            // Also skipped after a backup load, since that sets hasLoadedOnce too.
            if(!hasLoadedOnce) {
                arrSourceCodes = sourceList

                val sourceListToShuffle = mutableListOf<String>()

                sourceList.map { it.name }.forEach {
                    sourceListToShuffle.add(it)
                }

                // Shuffle the sources and keep the prompt as the first entry
                sourceListToShuffle.shuffle()

                // Inserted after shuffling so the prompt always stays at position 0, which
                // onItemSelected treats as "nothing chosen".
                sourceListToShuffle.add(0, "How did you hear about us?")

                val newSourceList = sourceListToShuffle.toTypedArray()

                defaultSourceList = newSourceList

                // Detached before clearing so the spinner does not react to the old adapter being
                // emptied.
                this.requireView().findViewById<AppCompatSpinner>(R.id.spSource).adapter = null

                // Clears the old adapter's own list copy; the new array just stored in
                // defaultSourceList is not affected.
                this.adapter.clear()
                this.adapter = ArrayAdapter(appContext, R.layout.layout_text_input, defaultSourceList.toMutableList())
                this.adapter.setDropDownViewResource(R.layout.widget_item_spinner_dropdown)
                this.requireView().findViewById<AppCompatSpinner>(R.id.spSource).adapter = this.adapter
                this.adapter.setNotifyOnChange(true)
                this.adapter.notifyDataSetChanged()

                hasLoadedOnce = true
            }
        } else {

            // arrSourceCodes stays as it was, so with no earlier remote load the listener maps
            // positions into referred_from_codes.
            defaultSourceList = backupList

            this.requireView().findViewById<AppCompatSpinner>(R.id.spSource).adapter = null
            this.adapter.clear()
            this.adapter = ArrayAdapter(appContext, R.layout.layout_text_input, defaultSourceList.toMutableList())
            this.adapter.setDropDownViewResource(R.layout.widget_item_spinner_dropdown)
            this.requireView().findViewById<AppCompatSpinner>(R.id.spSource).adapter = this.adapter
            this.adapter.setNotifyOnChange(true)
            this.adapter.notifyDataSetChanged()

            hasLoadedOnce = true
        }
    }

    /**
     * Starts a Branch session only while the fragment is attached to an activity, using that
     * activity's intent data. Errors are wrapped and sent to Crashlytics only when isReportable is
     * true, and on an error handleParams is not called.
     */
    fun initBranch(handleParams: (JSONObject) -> Unit) {
        activity?.let {
            Branch.getInstance().initSession({ params, error ->
                if (error != null) {
                    val branchException =
                        BranchException(error)
                    if (branchException.isReportable()) {
                        crashlytics.recordException(branchException.fillInStackTrace())
                    }
                } else {
                    handleParams(params)
                }
            }, it.intent.data, it)
        }
    }

    /**
     * Both progress helpers only toggle the shared loading_progress bar; they are called for both
     * creation and next-question states.
     */
    fun showProgress() {
        requireView().findViewById<ProgressBar>(R.id.loading_progress).visible()
    }

    fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.loading_progress).gone()
    }
}
