/*
 * Runs the signup step where the user types a four-character code that was sent to their phone.
 * newInstance stores the screen's question as an argument, and onActivityCreated passes it to the
 * view model. It comes back through currentQuestionModel to fill the title, prompt, progress bar
 * and back button. Four single-character boxes build verificationCode, and Continue sends that
 * code for verification. A successful verification calls answerQuestion, and its result goes to
 * the host activity, which loads the next question. Resend asks for a new code and, on success,
 * keeps the link locked behind a fifteen-second countdown.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.phoneverify

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.telephony.PhoneNumberUtils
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
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.invisible
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.domain.models.responses.PhoneResponse
import com.teldaria.bluecrew.domain.models.responses.PhoneVerifyResponse
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.base.extensions.getText
import com.teldaria.bluecrew.ui.base.extensions.hideKeyboard
import com.teldaria.bluecrew.ui.base.extensions.setText
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityListener
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupScreen
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.item_signup_verfication.*
import java.util.Locale
import javax.inject.Inject

/**
 * Implements SignupScreen so the host activity can ask canGoBack before it navigates back.
 */
class SignupPhoneVerifyFragment : Fragment(), SignupScreen {

    /**
     * Dagger injection in onAttach supplies this, and it must be set before onActivityCreated
     * builds the view model from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SignupPhoneVerifyViewModel
    private lateinit var signupActivityListener: SignupActivityListener

    /**
     * The same instance is passed to the resend, verify and answer requests on the view model.
     */
    val crashlyticsWrapper = CrashlyticsWrapper()
    /**
     * Holds the four boxes' text joined together. Length 4 is the only test that the code is
     * complete, so an entry such as "12" has length 2 and Continue reports an error.
     */
    var verificationCode = ""
    /**
     * Kept so onDestroyView can cancel a running countdown. It stays null until the first
     * successful resend.
     */
    private var resendCountdown: CountDownTimer? = null

    /**
     * Injection runs before super.onAttach. The cast throws ClassCastException if the host
     * activity does not implement SignupActivityListener.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        signupActivityListener = activity as SignupActivityListener
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.item_signup_verfication, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model must exist before its LiveData are observed. The question argument is
        // optional, and without it no question is set here.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SignupPhoneVerifyViewModel::class.java)
        arguments?.getParcelable<QuestionDomainModel>(SIGNUP_QUESTION)?.let {
            viewModel.setCurrentQuestion(it)
        }

        viewModel.currentQuestionModel.observe(this, Observer {
            updateCurrentQuestion(it)
        })

        viewModel.resendPhoneLiveData.observe(this, Observer {
            updatePhoneResponse(it)
        })

        viewModel.verifyPhoneLiveData.observe(this, Observer {
            updatePhoneVerifyResponse(it)
        })

        viewModel.answerQuestionLiveData.observe(this, Observer {
            updateAnswerQuestion(it)
        })

        initTextWatchers()
        // Runs once before any typing so Continue starts with the disabled background while the
        // boxes are empty.
        updateVerificationCode()
        initClickListeners()
        logEvent(FirebaseEvent.SIGNUP_VERIFICATION_LANDPAGE)
    }

    private fun initClickListeners() {
        tvResendCode.setOnClickListener {
            logEvent(FirebaseEvent.SIGNUP_VERIFICATION_CLICKRESEND)
            // If there is no user, toString on the null phone gives the text "null", and that text
            // is what gets sent.
            viewModel.resendVerificationCode(UserManager.user?.phone.toString(), crashlyticsWrapper)
            // Disabled at once so repeated taps cannot start several resends. It is enabled again
            // on a resend error or when the countdown finishes.
            tvResendCode.isEnabled = false
        }

        bContinue.setOnClickListener {
            // Only the length is checked here. Whether the characters are right is decided by the
            // verify request.
            if (verificationCode.length != 4) {
                tvError.text = string(R.string.error_setup_invalid_code)
            }
            else {
                viewModel.userVerifyPhone(verificationCode, crashlyticsWrapper)
                // The code is cleared after it is sent, so a second tap reports an invalid code
                // until a box is typed into again and the code is rebuilt.
                verificationCode = ""
            }
        }

        bBack.setOnClickListener {
            logEvent(FirebaseEvent.SIGNUP_VERIFICATION_CLICKBACK)
            activity?.onBackPressed()
        }
    }

    private fun initTextWatchers() {
        // Focusing the container instead of a box hides the soft keyboard.
        clVerification.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                activity?.hideKeyboard()
            }
        }
        // When a box holds one character, its watcher moves focus to the next box. When a box is
        // emptied, focus moves back to the previous box with the cursor at its end. For example,
        // deleting the character in box 3 moves focus to box 2, with the cursor after its
        // character.
        inputVerification1.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().length == 1) {
                    inputVerification2.requestFocus(View.FOCUS_DOWN)
                }
                updateVerificationCode()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        inputVerification2.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    inputVerification1.requestFocus(View.FOCUS_DOWN)
                    inputVerification1.editText.setSelection(inputVerification1.getText().length)
                }
                if (s.toString().length == 1) {
                    inputVerification3.requestFocus(View.FOCUS_DOWN)
                }
                updateVerificationCode()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        inputVerification3.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    inputVerification2.requestFocus(View.FOCUS_DOWN)
                    inputVerification2.editText.setSelection(inputVerification2.getText().length)
                }
                if (s.toString().length == 1) {
                    inputVerification4.requestFocus(View.FOCUS_DOWN)
                }
                updateVerificationCode()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        inputVerification4.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    inputVerification3.requestFocus(View.FOCUS_DOWN)
                    inputVerification3.editText.setSelection(inputVerification3.getText().length)
                }
                if (s.toString().length == 1) {
                    // The last box has no next box to focus, so it only restyles Continue.
                    // updateVerificationCode then sets the background again from the full code
                    // length.
                    bContinue.background = drawable(R.drawable.btn_continue_enabled)
                }
                // Every box rebuilds the code, so it always matches what the boxes hold.
                updateVerificationCode()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Success does not finish the step by itself. It answers the current question with the stored
     * user, and updateAnswerQuestion moves on from there.
     */
    private fun updatePhoneVerifyResponse(resource: Resource<PhoneVerifyResponse>?) {
        resource?.let {
            when (it.state) {
                ResourceState.LOADING -> {
                   showProgress()
                }
                ResourceState.SUCCESS -> {
                    hideProgress()
                    logEvent(FirebaseEvent.SIGNUP_VERIFICATION_SUCCESS)
                    // The verify payload is never read; it only has to be non-null. The question
                    // id comes from the current question model.
                    it.data?.let {
                        viewModel.currentQuestionModel.value?.item?.let {
                            viewModel.answerQuestion(it.questionId, UserManager.user, crashlyticsWrapper)
                        }
                    }
                }
                ResourceState.ERROR -> {
                    hideProgress()
                    logEvent(FirebaseEvent.SIGNUP_VERIFICATION_FAIL)
                    // The boxes are emptied on every verify error so the user types the code again
                    // from the first box.
                    resetFields()
                    // Only the exact message "internal_error" opens the host's error dialog. Any
                    // other message is shown as text under the boxes.
                    if (it.message == "internal_error") {
                        signupActivityListener.showErrorDialog(true)
                    } else {
                        tvError.text = it.message
                    }
                }
            }
        }
    }

    private fun updatePhoneResponse(resource: Resource<PhoneResponse>?) {
        resource?.let {
            when (it.state) {
                ResourceState.LOADING -> {
                    showProgress()
                }
                ResourceState.SUCCESS -> {
                    hideProgress()
                    // The resent-code notice stays until the countdown's onFinish clears it. The
                    // link stays disabled for the whole countdown.
                    tvError.text = string(R.string.error_setup_resent_code)
                    setResendCountdown()
                }
                ResourceState.ERROR -> {
                    hideProgress()
                    tvResendCode.isEnabled = true
                    // Both error branches open the host dialog. The flag is true only for the
                    // "internal_error" message.
                    if (it.message == "internal_error") {
                        signupActivityListener.showErrorDialog(true)
                    }
                    else {
                        signupActivityListener.showErrorDialog(false)
                    }
                }
            }
        }
    }

    private fun updateCurrentQuestion(question: QuestionDomainModel?) {
        question?.item?.let {
            // Progress and texts come from the question item. A null title or prompt shows as
            // empty text.
            progressBar.setCurrentProgress(it.currentQuestionProgress)
            progressBar.setTotalProgress(it.totalQuestionProgress)
            tvTitle.text = it.screenTitle ?: ""
            tvPrompt.text = it.screenPrompt ?: ""

            UserManager.user?.let { user ->
                if (user.phone.length == 10) {
                    tvPrompt.text = string(R.string.code_sent, PhoneNumberUtils.formatNumber(user.phone, Locale.US.country))
                }
            }

            if (it.isBackEnabled) {
                bBack.visible()
            } else {
                bBack.invisible()
            }
        }
    }

    private fun updateAnswerQuestion(resource: Resource<QuestionDomainModel>?) {
        resource?.let {
            when (it.state) {
                ResourceState.LOADING -> {
                    showProgress()
                }
                ResourceState.SUCCESS -> {
                    hideProgress()
                    // The successful answer carries the next question, which the host activity
                    // loads.
                    it.data?.let {
                        signupActivityListener.loadQuestion(it)
                    }
                }
                ResourceState.ERROR -> {
                    hideProgress()
                    signupActivityListener.showErrorDialog(false)
                }
            }
        }
    }

    /**
     * Every watcher calls this, and so does startup. For example, boxes holding "1", "2", "" and
     * "4" give "124", which has length 3. Continue then shows the disabled background even though
     * the last box is filled.
     */
    fun updateVerificationCode() {
        verificationCode = "${inputVerification1.getText()}${inputVerification2.getText()}" +
                "${inputVerification3.getText()}${inputVerification4.getText()}"

        if (verificationCode.length == 4) {
            bContinue.background = drawable(R.drawable.btn_continue_enabled)
            activity?.hideKeyboard()
        }
        else {
            bContinue.background = drawable(R.drawable.btn_continue_disabled)
        }
    }

    /**
     * After all four boxes are emptied, focus returns to the first box.
     */
    fun resetFields() {
        inputVerification1.setText("")
        inputVerification2.setText("")
        inputVerification3.setText("")
        inputVerification4.setText("")
        inputVerification1.requestFocus(View.FOCUS_DOWN)
    }

    /**
     * Each call creates a new timer and replaces the reference, so onDestroyView can cancel only
     * the latest one. onTick gets the remaining milliseconds.
     */
    fun setResendCountdown() {
        // Runs for 15 seconds and ticks each second, until the view is destroyed. Integer division
        // truncates, so 14999 ms remaining shows as 14.
        resendCountdown = object: CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvResendCode.text = string(R.string.retry_code_message, millisUntilFinished/1000)
            }
            override fun onFinish() {
                tvError.text = null // removes the 'resent code' message
                tvResendCode.isEnabled = true
                tvResendCode.text = string(R.string.resend_code)
            }
        }.start()
    }

    override fun onDestroyView() {
        // Cancelling stops onTick and onFinish from setting text on views that are being torn
        // down.
        resendCountdown?.cancel()
        super.onDestroyView()
    }

    fun showProgress() {
        signupActivityListener.showProgress()
    }

    fun hideProgress() {
        signupActivityListener.hideProgress()
    }

    /**
     * With no current question or no item, this returns false, so back is refused.
     */
    override fun canGoBack(): Boolean {
        return viewModel.currentQuestionModel.value?.item?.isBackEnabled == true
    }

    companion object {
        const val SIGNUP_QUESTION = "signup_question"

        /**
         * The question is stored as a parcelable under SIGNUP_QUESTION, and onActivityCreated
         * reads it back from there.
         */
        fun newInstance(question: QuestionDomainModel): SignupPhoneVerifyFragment {
            val instance = SignupPhoneVerifyFragment()
            val args = Bundle()
            args.putParcelable(SIGNUP_QUESTION, question)
            instance.arguments = args

            return instance
        }
    }


}
