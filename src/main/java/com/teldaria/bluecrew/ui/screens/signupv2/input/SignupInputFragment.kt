/*
 * Shows one free-text signup question and passes the typed answer on. The question comes in as a
 * parcelable argument built by newInstance and is handed to the ViewModel. It returns through
 * currentQuestionModel to fill the progress bar, labels, buttons and input field. Typing is
 * checked against a 5 to 500 character range, which switches the continue button's look and
 * records the last valid text. Continue submits that text for the current question id, and
 * answerQuestionLiveData then drives the activity's progress, next-question loading or error
 * dialog through SignupActivityListener.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.input

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.invisible
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.domain.models.bodies.Answer
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.base.extensions.hideKeyboard
import com.teldaria.bluecrew.ui.base.extensions.getText
import com.teldaria.bluecrew.ui.base.extensions.setText
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityListener
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupScreen

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import androidx.lifecycle.ViewModelProvider

import kotlinx.android.synthetic.main.item_signup_input.*

class SignupInputFragment : Fragment(), SignupScreen {

    // Set in onAttach from the host activity and used for every progress, navigation and error
    // call.
    private lateinit var signupActivityListener: SignupActivityListener
    private lateinit var viewModel: SignupInputViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val crashlyticsWrapper = CrashlyticsWrapper()

    // Holds the last entry whose length was within 5..500, or the prefilled input. This, not the
    // field's current contents, is what onNextClicked sends.
    var text: String = ""

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is ready. The cast below throws
        // if the host activity does not implement SignupActivityListener.
        AndroidSupportInjection.inject(this)
        signupActivityListener = activity as SignupActivityListener
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.item_signup_input, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The ViewModel is scoped to this fragment, so its question and answer state survive
        // configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[SignupInputViewModel::class.java]
        arguments?.getParcelable<QuestionDomainModel>(SIGNUP_QUESTION)?.let {
            viewModel.setCurrentQuestion(it)
        }

        viewModel.currentQuestionModel.observe(this, Observer {
            updateCurrentQuestion(it)
        })

        viewModel.answerQuestionLiveData.observe(this, Observer {
            updateAnswerQuestion(it)
        })

        bBack.setOnClickListener {
            activity?.onBackPressed()
        }

        bContinue.setOnClickListener {
            onNextClicked()
        }
    }

    // A null question or item leaves every view unchanged.
    private fun updateCurrentQuestion(question: QuestionDomainModel?) {
        question?.item?.let { currentQuestion ->
            progressBar.setCurrentProgress(currentQuestion.currentQuestionProgress)
            progressBar.setTotalProgress(currentQuestion.totalQuestionProgress)

            tvTitle.text = currentQuestion.screenTitle
            tvPrompt.text = currentQuestion.screenPrompt

            if (!currentQuestion.isBackEnabled) bBack.invisible() else bBack.visible()
            if (!currentQuestion.isOptional) bSkipForNow.invisible() else bSkipForNow.visible()

            // A null buttonText keeps the continue label already on the button.
            currentQuestion.buttonText?.let { buttonText ->
                bContinue.text = buttonText
            }

            // Runs each time a question is delivered, resetting the field from that question's
            // saved input.
            initTextWatchers(currentQuestion.input)
        }
    }

    fun initTextWatchers(input: String?) {

        // allow us to hide the keyboard after clicking outside the input area
        clInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) activity?.hideKeyboard()
        }

        // Add any info we may have previously entered
        val initInput = input ?: ""
        textInput.setText(initInput)
        text = initInput
        // The literal string null is shown as an empty field.
        if(input == "null") textInput.setText("")

        // Any non-empty prefill gives the button its enabled look, even below 5 characters. The
        // length check is still made in onNextClicked.
        if (textInput.getText().length > 0)
            bContinue.background = drawable(R.drawable.btn_continue_enabled)

        // Show the character counter and track the entered text
        textInput.setCounterEnabled(true)
        textInput.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s.toString().length;

                // For example, deleting from 5 characters to 4 disables the button while text
                // keeps the 5-character value. Typing to 501 also disables it and leaves text at
                // the 500-character entry.
                if (length in 5..500) {
                    setNextEnabled()
                    text = s.toString()
                    return
                }

                setNextDisabled();
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    // A null resource is ignored.
    private fun updateAnswerQuestion(question: Resource<QuestionDomainModel>?) {
        question?.let {
            when (it.state) {
                ResourceState.LOADING -> showProgress()
                ResourceState.SUCCESS -> {
                    hideProgress()
                    // A success without data hides progress but loads no further question.
                    question.data?.let { signupActivityListener.loadQuestion(it) }
                }
                ResourceState.ERROR -> {
                    hideProgress()
                    signupActivityListener.showErrorDialog(false)
                }
            }
        }
    }

    private fun setNextEnabled() {
        bContinue.background = drawable(R.drawable.btn_continue_enabled)
        // Clears the minimum-length error shown by onNextClicked.
        tvError.text = ""
    }

    private fun setNextDisabled() {
        bContinue.background = drawable(R.drawable.btn_continue_disabled)
    }

    // Nothing happens if there is no editText. Under 5 characters, the minimum-length error is
    // shown instead of submitting.
    private fun onNextClicked() {
        val input = textInput.editText?.text
        if (input != null) {
            // Over-length input is ignored, as the button is disabled. The value sent is text,
            // the last in-range entry.
            if (input.length > 500) return
            if (input.length >= 5) {
                val answer = Answer(
                    text = text
                )
                // No answer is submitted until a question has been delivered to the ViewModel.
                viewModel.currentQuestionModel.value?.item?.let {
                    viewModel.answerQuestion(
                        it.questionId,
                        answer,
                        UserManager.user,
                        crashlyticsWrapper
                    )
                }
            }
            else tvError.text = string(R.string.signup_input_min_char_error)
        }
    }

    fun showProgress() {
        signupActivityListener.showProgress()
    }

    fun hideProgress() {
        signupActivityListener.hideProgress()
    }

    override fun canGoBack(): Boolean {
        // Returns false when no question is loaded, as well as when the question disables going
        // back.
        return viewModel.currentQuestionModel.value?.item?.isBackEnabled == true
    }

    companion object {
        const val SIGNUP_QUESTION = "signup_question"

        /**
         * The question travels in the arguments bundle, so it is restored with the fragment when
         * the fragment is recreated.
         */
        fun newInstance(question: QuestionDomainModel): SignupInputFragment {
            val fragment =
                SignupInputFragment()
            val bundle = Bundle()
            bundle.putParcelable(SIGNUP_QUESTION, question)
            fragment.arguments = bundle
            return fragment
        }
    }
}
