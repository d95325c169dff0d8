/*
 * Drives the phone-number step of signup: the question passed in the arguments goes to the view
 * model, and the observed question sets the progress bar, title, prompt and back button. The phone
 * field is prefilled from UserManager.user when possible, and a text watcher keeps phoneNumber
 * holding a clean 10-digit number or empty. Continue sends that number through userAddPhone. A
 * successful response saves the number on the user and then answers the current question, and that
 * answer's result is handed to the activity listener to load the next question. Failures lead to
 * an error dialog, the account-exists prompt or inline error text.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.phone

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.invisible
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.domain.models.responses.PhoneResponse
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.base.extensions.hideKeyboard
import com.teldaria.bluecrew.ui.base.extensions.setText
import com.teldaria.bluecrew.ui.base.widgets.StepProgressBar
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityListener
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupScreen
import com.google.android.material.textfield.TextInputLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * As a SignupScreen it answers canGoBack from the current question's back flag.
 */
class SignupPhoneFragment : Fragment(), SignupScreen {

    companion object {
        const val SIGNUP_QUESTION = "signup_question"

        /**
         * The question travels in the fragment arguments under SIGNUP_QUESTION and is read back in
         * onActivityCreated.
         */
        fun newInstance(question: QuestionDomainModel): SignupPhoneFragment {
            val fragment = SignupPhoneFragment()
            val bundle = Bundle()
            bundle.putParcelable(SIGNUP_QUESTION, question)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Filled by injection in onAttach and used in onActivityCreated to build viewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: SignupPhoneViewModel
    /**
     * The host activity must implement SignupActivityListener, or the cast in onAttach throws.
     */
    private lateinit var signupActivityListener: SignupActivityListener

    val crashlyticsWrapper = CrashlyticsWrapper()

    /**
     * Holds the number to submit, or "" while the input is not exactly ten digits; Continue checks
     * only this field, not the visible text.
     */
    var phoneNumber = ""
    /**
     * matches() needs the whole string to be digits, so "" and "555a" both fail.
     */
    val pattern = "([0-9])+".toRegex()
    /**
     * These characters are stripped before checking, so "(555) 123-4567" becomes "5551234567".
     */
    val ignorePattern = "[- )(#,;+*/]".toRegex()

    override fun onAttach(context: Context) {
        // Injection runs before anything reads viewModelFactory.
        AndroidSupportInjection.inject(this)
        signupActivityListener = activity as SignupActivityListener
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.item_signup_phone, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(SignupPhoneViewModel::class.java)

        // The view model receives the argument question first, and the observer registered below
        // then renders it.
        arguments?.getParcelable<QuestionDomainModel>(SIGNUP_QUESTION)?.let {
            viewModel.updateCurrentQuestion(it)
        }

        viewModel.currentQuestionModel.observe(this, Observer { updateCurrentQuestion(it) })
        viewModel.addPhoneLiveData.observe(this, Observer { updatePhoneResponse(it) })
        viewModel.answerQuestionLiveData.observe(
            this, Observer {
                updateAnswerQuestion(it)
            }
        )

        // Prefill happens before the text watcher is attached, so it sets phoneNumber directly. A
        // stored "5551234567" is used as is, while "15551234567" has its leading '1' removed,
        // giving "5551234567". Any other stored length leaves the field empty.
        if (UserManager.user != null && UserManager.user?.phone?.length == 10) {
            phoneNumber = UserManager.user!!.phone
            (view?.findViewById<TextInput>(R.id.inputPhone) as TextInputLayout).setText(phoneNumber)
            view?.findViewById<AppCompatButton>(R.id.bContinue)?.background =
                drawable(R.drawable.btn_continue_enabled)
        } else if (UserManager.user != null && UserManager.user?.phone?.length == 11
            && UserManager.user!!.phone[0] == '1'
        ) {
            // Drop the leading country code '1'
            val substr = UserManager.user!!.phone.substring(1)
            phoneNumber = substr
            (view?.findViewById<TextInput>(R.id.inputPhone) as TextInputLayout).setText(phoneNumber)
            view?.findViewById<AppCompatButton>(R.id.bContinue)?.background =
                drawable(R.drawable.btn_continue_enabled)
        }
        // Focusing the surrounding layout hides the soft keyboard.
        view?.findViewById<ConstraintLayout>(R.id.clPhone)?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                activity?.hideKeyboard()
            }
        }

        view?.findViewById<TextInput>(R.id.inputPhone)?.addTextWatcher(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // The first two checks can both fire and both clear the number. Only the third
                // sets it. "555-123-456" leaves 9 digits and is cleared. "555-123-45678" leaves 11
                // and is cleared. "555.123.4567" keeps its dots, fails the pattern and is cleared.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    var phone = s.toString()
                    phone = phone.replace(ignorePattern, "")
                    if (phone.length < 10) {
                        phoneNumber = ""
                        view?.findViewById<AppCompatButton>(R.id.bContinue)?.background =
                            drawable(R.drawable.btn_continue_disabled)
                    }
                    if (phone.length > 10 || !phone.matches(pattern)) {
                        phoneNumber = ""
                        view?.findViewById<AppCompatButton>(R.id.bContinue)?.background =
                            drawable(R.drawable.btn_continue_disabled)
                    }
                    // At exactly ten digits the keyboard is hidden, the number is stored and the
                    // button is drawn enabled.
                    if (phone.matches(pattern) && phone.length == 10) {
                        activity?.hideKeyboard()
                        phoneNumber = phone
                        view?.findViewById<AppCompatButton>(R.id.bContinue)?.background =
                            drawable(R.drawable.btn_continue_enabled)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )

        view?.findViewById<Button>(R.id.bToLogin)?.setOnClickListener { signupActivityListener.navLogin() }
        // The disabled background is only visual; clicks still arrive here and are rejected by the
        // length check.
        view?.findViewById<AppCompatButton>(R.id.bContinue)?.setOnClickListener {
            if (phoneNumber.length != 10) {
                view?.findViewById<TextView>(R.id.tvError)?.text =
                    string(R.string.error_setup_invalid_phone)
            } else {
                view?.findViewById<TextView>(R.id.tvError)?.text = ""
                viewModel.userAddPhone(phoneNumber, crashlyticsWrapper)
            }
        }
        logEvent(FirebaseEvent.SIGNUP_PHONE_LANDPAGE)
    }

    /**
     * LOADING shows the activity's progress indicator. SUCCESS and ERROR hide it before handling
     * the result.
     */
    private fun updatePhoneResponse(resource: Resource<PhoneResponse>?) = resource?.let {
        when (it.state) {
            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                logEvent(FirebaseEvent.SIGNUP_PHONE_SUCCESS)

                // The stored user is copied with the submitted number. The answer below reads
                // UserManager.user again after this update.
                val newUser = UserManager.user
                newUser?.let { user ->
                    UserManager.updateUser(
                        user = user.copy(phone = phoneNumber)
                    )
                }

                // The question is answered only when the response has data and the current
                // question has an item. Otherwise the flow stops here with progress hidden.
                if (it.data != null) {
                    val questionDomain = viewModel.currentQuestionModel.value
                    questionDomain?.item?.let { current ->
                        viewModel.answerQuestion(
                            current.questionId, UserManager.user, crashlyticsWrapper
                        )
                    }
                }
            }
            ResourceState.ERROR -> {
                hideProgress()
                logEvent(FirebaseEvent.SIGNUP_PHONE_FAIL)
                // The message text picks the handling. "internal_error" opens the dialog with
                // true, and "account_exists_error" shows the login prompt. Any other message is
                // shown as it is in tvError.
                if (it.message == "internal_error") {
                    resetAccountExists()
                    signupActivityListener.showErrorDialog(true)
                } else if (it.message == "account_exists_error") {
                    setAccountExists()
                } else {
                    resetAccountExists()
                    view?.findViewById<TextView>(R.id.tvError)?.text = it.message
                }
            }
        }
    }

    /**
     * With a null model or item nothing is updated. The trailing Unit makes the outer let return
     * Unit whichever branch ran.
     */
    private fun updateCurrentQuestion(domainModel: QuestionDomainModel?) = domainModel?.let {
        it.item?.let { item ->
            view?.findViewById<StepProgressBar>(R.id.progressBar)
                ?.setCurrentProgress(item.currentQuestionProgress)
            view?.findViewById<StepProgressBar>(R.id.progressBar)
                ?.setTotalProgress(item.totalQuestionProgress)
            view?.findViewById<TextView>(R.id.tvTitle)?.text = item.screenTitle.orEmpty()
            view?.findViewById<TextView>(R.id.tvPrompt)?.text = item.screenPrompt.orEmpty()

            // The back button is hidden but keeps its layout space when the question disables
            // going back.
            if (!item.isBackEnabled) view?.findViewById<ImageButton>(R.id.bBack)?.invisible()
            else view?.findViewById<ImageButton>(R.id.bBack)?.visible()
        }
        Unit
    }

    /**
     * On success the next question goes to the activity listener, and null data only hides
     * progress. Errors open the dialog with false.
     */
    private fun updateAnswerQuestion(resource: Resource<QuestionDomainModel>?) = resource?.let {
        when (it.state) {
            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                it.data?.let { data -> signupActivityListener.loadQuestion(data) }
            }
            ResourceState.ERROR -> {
                hideProgress()
                signupActivityListener.showErrorDialog(false)
            }
        }
    }

    /**
     * Hides the account-exists text and the login button. Every error other than
     * account_exists_error calls this.
     */
    fun resetAccountExists() {
        view?.findViewById<TextView>(R.id.tvAccountExists)?.invisible()
        view?.findViewById<Button>(R.id.bToLogin)?.invisible()
    }

    /**
     * Also redraws Continue as disabled. phoneNumber is left as it is, so Continue can still
     * submit it.
     */
    fun setAccountExists() {
        view?.findViewById<TextView>(R.id.tvAccountExists)?.visible()
        view?.findViewById<Button>(R.id.bToLogin)?.visible()
        view?.findViewById<AppCompatButton>(R.id.bContinue)?.background =
            drawable(R.drawable.btn_continue_disabled)
    }

    /**
     * Both progress calls are delegated to the host activity.
     */
    fun showProgress() = signupActivityListener.showProgress()
    fun hideProgress() = signupActivityListener.hideProgress()
    /**
     * It is false when there is no question, no item or the flag is off. It reads viewModel, so
     * calling it before onActivityCreated throws.
     */
    override fun canGoBack(): Boolean =
        viewModel.currentQuestionModel.value?.item?.isBackEnabled == true
}
