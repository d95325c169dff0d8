/*
 * Collects a five-digit zip code through five single-character inputs, checks it with the view
 * model, and then stores it on the current user. It then submits the answer to the current signup
 * question and hands the next question to the host activity. onActivityCreated wires everything
 * up: it passes the question argument to the view model, observes three LiveData streams, prefills
 * from the user, and attaches watchers and listeners. The zipCode buffer is rebuilt on every edit
 * and read by the Continue button and the success handler. Results flow one way: userZipcode goes
 * to updateZipcodeResponse, then answerQuestion, then updateAnswerQuestion, and finally to the
 * activity's loadQuestion.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.zipcode

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.domain.models.responses.UserZipcodeResponse
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.base.extensions.getText
import com.teldaria.bluecrew.ui.base.extensions.hideKeyboard
import com.teldaria.bluecrew.ui.base.extensions.setText
import com.teldaria.bluecrew.ui.base.widgets.StepProgressBar
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityListener
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupScreen
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Signup screen where the user enters a five digit zip code.
 */
class SignupZipcodeFragment : Fragment(), SignupScreen {

    /**
     * newInstance stores the question under SIGNUP_QUESTION, and onActivityCreated reads it back
     * with the same key, so the key must match in both places. A fragment built with the bare
     * constructor has no argument, so this screen never calls setCurrentQuestion.
     */
    companion object {
        const val SIGNUP_QUESTION = "signup_question"
        fun newInstance(question: QuestionDomainModel): SignupZipcodeFragment {
            return SignupZipcodeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(SIGNUP_QUESTION, question)
                }
            }
        }
    }

    /**
     * Set in onAttach by casting the host activity, so a host that does not implement
     * SignupActivityListener fails with a ClassCastException at attach time.
     */
    private lateinit var signupActivityListener: SignupActivityListener
    /**
     * Assigned only in onActivityCreated; canGoBack and every click and response handler read it,
     * so calling canGoBack before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SignupZipcodeViewModel
    /**
     * Filled by AndroidSupportInjection.inject in onAttach, which runs before onActivityCreated
     * builds the view model from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds the characters currently entered, in box order. updateAnswer and loadUserZipcodeData
     * rebuild it, Continue checks its length, and a successful check writes it onto the user.
     */
    val zipCode = StringBuilder()

    /**
     * The same instance is passed to both userZipcode and answerQuestion.
     */
    val crashlyticsWrapper = CrashlyticsWrapper()

    override fun onAttach(context: Context) {
        // Injection happens before anything else in attach, so viewModelFactory is ready by the
        // time onActivityCreated runs.
        AndroidSupportInjection.inject(this)
        signupActivityListener = activity as SignupActivityListener
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.item_signup_zipcode, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passing the fragment to ViewModelProviders.of scopes the view model to this fragment
        // rather than to the activity.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(SignupZipcodeViewModel::class.java)

        arguments?.getParcelable<QuestionDomainModel>(SIGNUP_QUESTION)?.let {
            viewModel.setCurrentQuestion(it)
        }

        // The observers use viewLifecycleOwner, so they are removed with the view and are not
        // duplicated when the view is recreated.
        viewModel.currentQuestionModel.observe(viewLifecycleOwner, Observer { resource ->
            updateCurrentQuestion(resource)
        })

        viewModel.zipcodeLiveData.observe(viewLifecycleOwner, Observer { resource ->
            updateZipcodeResponse(resource)
        })

        viewModel.answerQuestionLiveData.observe(viewLifecycleOwner, Observer { resource ->
            updateAnswerQuestion(resource)
        })

        // Prefill runs before initTextWatchers, so its setText calls reach no watcher. That is why
        // loadUserZipcodeData sets zipCode and the Continue background itself.
        loadUserZipcodeData()
        initTextWatchers()
        initClickListeners()
        logEvent(FirebaseEvent.SIGNUP_ZIP_LANDPAGE)
    }

    /**
     * Prefill the UI with the user's current zip code if there is one
     */
    private fun loadUserZipcodeData() {
        UserManager.user?.let {
            // Only a stored code of exactly five characters is split across the boxes. For
            // example, "90210" puts '9' in inputZip1 through '0' in inputZip5, and zipCode becomes
            // "90210". A code like "9021" leaves the boxes empty.
            if (it.address.zipcode.isNotEmpty() && it.address.zipcode.length == 5) {
                requireView().findViewById<TextInput>(R.id.inputZip1).setText("${it.address.zipcode[0]}")
                requireView().findViewById<TextInput>(R.id.inputZip2).setText("${it.address.zipcode[1]}")
                requireView().findViewById<TextInput>(R.id.inputZip3).setText("${it.address.zipcode[2]}")
                requireView().findViewById<TextInput>(R.id.inputZip4).setText("${it.address.zipcode[3]}")
                requireView().findViewById<TextInput>(R.id.inputZip5).setText("${it.address.zipcode[4]}")
                // Clears any earlier contents so the five appended characters are the whole
                // buffer.
                zipCode.setLength(0)
                zipCode.append(it.address.zipcode[0])
                    .append(it.address.zipcode[1])
                    .append(it.address.zipcode[2])
                    .append(it.address.zipcode[3])
                    .append(it.address.zipcode[4])
                requireView().findViewById<AppCompatButton>(R.id.bContinue).background =
                    drawable(R.drawable.btn_continue_enabled)
            }
        }
    }

    /**
     * Attaches click listeners to each of the views
     */
    private fun initClickListeners() {
        // Logs the back click, then defers to the activity's back handling.
        requireView().findViewById<ImageButton>(R.id.bBack).setOnClickListener {
            logEvent(FirebaseEvent.SIGNUP_ZIP_CLICKBACK)
            activity?.onBackPressed()
        }

        requireView().findViewById<AppCompatButton>(R.id.bContinue).setOnClickListener {
            // Only the buffer length is checked here. With boxes holding "9", "0", "2" and two
            // empty ones, zipCode is "902", so the error text appears and no request is sent.
            if (zipCode.length != 5) {
                requireView().findViewById<TextView>(R.id.tvError).text = string(R.string.invalid_zipcode)
            } else {
                // Clears any earlier error before sending, so a stale message does not sit beside
                // the new request's result.
                requireView().findViewById<TextView>(R.id.tvError).text = ""

                /**
                 * userZipcode() places its result in zipcodeLiveData, which is observed in
                 * onActivityCreated() and handled by updateZipcodeResponse()
                 */
                viewModel.userZipcode(zipCode.toString(), crashlyticsWrapper)
            }
        }
    }

    /**
     * Adds the listeners to all of the views that have a TextWatcher
     */
    private fun initTextWatchers() {

        // When the surrounding container takes focus, the keyboard is hidden so the user can
        // dismiss it by leaving the boxes.
        requireView().findViewById<ConstraintLayout>(R.id.clZipcode).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Hide the keyboard when the container takes focus
                    activity?.hideKeyboard()
                }
            }

        // The first box only moves forward: one character moves focus to inputZip2. There is no
        // earlier box to return to on delete.
        requireView().findViewById<TextInput>(R.id.inputZip1).addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { /* no-op */ }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* no-op */ }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().length == 1) {
                    requireView().findViewById<TextInput>(R.id.inputZip2).requestFocus(View.FOCUS_DOWN)
                }
                updateAnswer()
            }
        })

        requireView().findViewById<TextInput>(R.id.inputZip2).addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { /* no-op */ }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* no-op */ }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An emptied box sends focus back to the previous box and puts the cursor after
                // its text. For example, deleting the digit in box 2 lands the cursor after box
                // 1's digit, so the next delete clears that digit.
                if (s.toString().isEmpty()) {
                    requireView().findViewById<TextInput>(R.id.inputZip1).requestFocus(View.FOCUS_DOWN)
                    requireView().findViewById<TextInput>(R.id.inputZip1).editText?.setSelection(
                        requireView().findViewById<TextInput>(R.id.inputZip1).getText().length
                    )
                }
                // A single character moves focus forward so the user can type the code without
                // tapping each box.
                if (s.toString().length == 1) {
                    requireView().findViewById<TextInput>(R.id.inputZip3).requestFocus(View.FOCUS_DOWN)
                }
                updateAnswer()
            }
        })

        // Same back-on-empty and forward-on-one-character pattern, linking inputZip2 and
        // inputZip4.
        requireView().findViewById<TextInput>(R.id.inputZip3).addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { /* no-op */ }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* no-op */ }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    requireView().findViewById<TextInput>(R.id.inputZip2).requestFocus(View.FOCUS_DOWN)
                    requireView().findViewById<TextInput>(R.id.inputZip2).editText?.setSelection(
                        requireView().findViewById<TextInput>(R.id.inputZip2).getText().length
                    )
                }
                if (s.toString().length == 1) {
                    requireView().findViewById<TextInput>(R.id.inputZip4).requestFocus(View.FOCUS_DOWN)
                }
                updateAnswer()
            }
        })

        // Same pattern, linking inputZip3 and inputZip5.
        requireView().findViewById<TextInput>(R.id.inputZip4).addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { /* no-op */ }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* no-op */ }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    requireView().findViewById<TextInput>(R.id.inputZip3).requestFocus(View.FOCUS_DOWN)
                    requireView().findViewById<TextInput>(R.id.inputZip3).editText?.setSelection(
                        requireView().findViewById<TextInput>(R.id.inputZip3).getText().length
                    )
                }
                if (s.toString().length == 1) {
                    requireView().findViewById<TextInput>(R.id.inputZip5).requestFocus(View.FOCUS_DOWN)
                }
                updateAnswer()
            }
        })

        // The last box only moves backward. Once all five are filled, updateAnswer hides the
        // keyboard instead of moving focus.
        requireView().findViewById<TextInput>(R.id.inputZip5).addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { /* no-op */ }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* no-op */ }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    requireView().findViewById<TextInput>(R.id.inputZip4).requestFocus(View.FOCUS_DOWN)
                    requireView().findViewById<TextInput>(R.id.inputZip4).editText?.setSelection(
                        requireView().findViewById<TextInput>(R.id.inputZip4).getText().length
                    )
                }
                // Every watcher ends with updateAnswer, so after any edit zipCode reflects all
                // five boxes and not just the one that changed.
                updateAnswer()
            }
        })
    }

    /**
     * Watches userZipcode() and determines whether the request was a success or not
     */
    private fun updateZipcodeResponse(resource: com.teldaria.bluecrew.state.Resource<UserZipcodeResponse>?) {
        // A null resource is ignored, and so is a LOADING or ERROR state arriving without data.
        resource?.let {
            when (it.state) {
                ResourceState.LOADING -> {
                    showProgress()
                }
                ResourceState.SUCCESS -> {
                    hideProgress()

                    // A success with null data only hides progress: the user is not updated and no
                    // answer is submitted.
                    if (resource.data != null) {
                        logEvent(FirebaseEvent.SIGNUP_ZIP_SUCCESS)

                        // Store the new zip code on the current user
                        UserManager.user?.let { user ->
                            val address = user.address
                            // Writes the current zipCode buffer into a copy of the user's address
                            // and passes the copied user to UserManager.updateUser.
                            UserManager.updateUser(
                                user = user.copy(
                                    address = address.copy(
                                        zipcode = zipCode.toString()
                                    )
                                )
                            )
                        }

                        // The answer is sent only if the view model holds a current question item,
                        // and UserManager.user is read after updateUser.
                        viewModel.currentQuestionModel.value?.item?.let { question ->
                            /**
                             * answerQuestion() places its result in answerQuestionLiveData, which is
                             * observed in onActivityCreated() and handled by updateAnswerQuestion()
                             */
                            viewModel.answerQuestion(
                                id = question.questionId,
                                user = UserManager.user,
                                crashlyticsWrapper = crashlyticsWrapper
                            )
                        }
                    }
                }
                ResourceState.ERROR -> {
                    hideProgress()
                    logEvent(FirebaseEvent.SIGNUP_ZIP_FAIL)

                    // Two message keys get special handling: "internal_error" opens the error
                    // dialog with true, and "unsupported_zipcode_error" opens the invalid-zip
                    // page. Any other message is shown verbatim in tvError.
                    if (it.message == "internal_error") {
                        signupActivityListener.showErrorDialog(true)
                    } else if (it.message == "unsupported_zipcode_error") {
                        signupActivityListener.navInvalidZipcodePage()
                    } else {
                        requireView().findViewById<TextView>(R.id.tvError).text = it.message
                    }
                }
            }
        }
    }

    /**
     * Updates the UI to the latest question
     */
    private fun updateCurrentQuestion(resource: QuestionDomainModel?) {
        // Does nothing when either the model or its item is null.
        resource?.item?.let {
            // Copies the question's step counts into the progress bar.
            requireView().findViewById<StepProgressBar>(R.id.progressBar).setCurrentProgress(it.currentQuestionProgress)
            requireView().findViewById<StepProgressBar>(R.id.progressBar).setTotalProgress(it.totalQuestionProgress)

            // A null title or prompt becomes an empty string, so old text never lingers from a
            // previous question.
            requireView().findViewById<TextView>(R.id.tvTitle).text = it.screenTitle ?: ""
            requireView().findViewById<TextView>(R.id.tvPrompt).text = it.screenPrompt ?: ""

            // The back button follows the question's isBackEnabled flag, the same flag canGoBack
            // reports.
            if (!it.isBackEnabled) {
                requireView().findViewById<ImageButton>(R.id.bBack).invisible()
            } else {
                requireView().findViewById<ImageButton>(R.id.bBack).visible()
            }
        }
    }

    /**
     * Watches answerQuestion() and determines whether the request was a success or not
     */
    private fun updateAnswerQuestion(resource: Resource<QuestionDomainModel>?) {
        // Mirrors updateZipcodeResponse, but for the answer submitted after a successful zip
        // check.
        resource?.let {
            when (it.state) {
                ResourceState.LOADING -> {
                    showProgress()
                }
                ResourceState.SUCCESS -> {
                    hideProgress()

                    // The returned question goes to the activity, which moves the signup flow on.
                    // Null data leaves the user on this screen.
                    resource.data?.let { newQuestion ->
                        signupActivityListener.loadQuestion(newQuestion)
                    }
                }
                ResourceState.ERROR -> {
                    hideProgress()
                    // An answer failure always shows the error dialog with false, unlike the zip
                    // check's internal_error case, which passes true.
                    signupActivityListener.showErrorDialog(false)
                }
            }
        }
    }

    /**
     *  Monitors when the length of the data in the EditTexts changes and updates the instance variable
     *  holding the response to the latest answer
     */
    fun updateAnswer() {
        // Rebuilds from scratch so deletions are reflected. For example, boxes "9", "0", "", "1",
        // "0" yield "9010", length 4, which disables Continue.
        zipCode.clear()

        zipCode.apply {
            append(requireView().findViewById<TextInput>(R.id.inputZip1).getText())
            append(requireView().findViewById<TextInput>(R.id.inputZip2).getText())
            append(requireView().findViewById<TextInput>(R.id.inputZip3).getText())
            append(requireView().findViewById<TextInput>(R.id.inputZip4).getText())
            append(requireView().findViewById<TextInput>(R.id.inputZip5).getText())
        }

        // A full five characters enables the Continue look and hides the keyboard. Anything
        // shorter switches back to the disabled drawable.
        if (zipCode.length == 5) {
            requireView().findViewById<AppCompatButton>(R.id.bContinue).background =
                drawable(R.drawable.btn_continue_enabled)
            activity?.hideKeyboard()
        } else {
            requireView().findViewById<AppCompatButton>(R.id.bContinue).background =
                drawable(R.drawable.btn_continue_disabled)
        }
    }

    /**
     * Progress display is delegated to the host activity through the listener.
     */
    fun showProgress() { signupActivityListener.showProgress() }
    fun hideProgress() { signupActivityListener.hideProgress() }
    /**
     * Falls back to false when the view model has no current question or item, so back stays
     * blocked until a question is loaded.
     */
    override fun canGoBack(): Boolean = viewModel.currentQuestionModel.value?.item?.isBackEnabled ?: false
}
