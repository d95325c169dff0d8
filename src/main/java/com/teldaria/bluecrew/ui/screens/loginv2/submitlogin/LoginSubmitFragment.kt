/*
 * Runs the email-and-password login form: it checks the fields, sends the credentials to
 * LoginSubmitViewModel and reacts to the login result it emits. onAttach reads optional
 * credentials from the arguments, onViewCreated wires the buttons, the text watchers and the
 * prefill, and onActivityCreated creates the view model and observes userLoginLiveData. A click on
 * bLogin passes through checkFieldsEmpty and areFieldsValidFinal before login() stores the
 * credentials and calls the view model. updateResponse then shows or hides progress, writes the
 * error line, or saves login history and opens MainActivity. All error output shares one TextView,
 * tvLoginError, which each check overwrites or clears.
 */
package com.teldaria.bluecrew.ui.screens.loginv2.submitlogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.teldaria.bluecrew.BuildConfig
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.SegmentManager
import com.teldaria.bluecrew.domain.extensions.blockInput
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.domain.extensions.SAVED_LOGIN_HISTORY
import com.teldaria.bluecrew.domain.extensions.SAVED_PW_PREFIX
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.unblockInput
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.base.extensions.getText
import com.teldaria.bluecrew.ui.base.extensions.hideKeyboard
import com.teldaria.bluecrew.ui.base.extensions.setText
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.teldaria.bluecrew.ui.screens.loginv2.activity.LoginNavigationListener

import dagger.android.support.AndroidSupportInjection

import java.util.Locale
import javax.inject.Inject

class LoginSubmitFragment : Fragment() {
    /**
     * Filled from the arguments in onAttach and overwritten by login(); updateResponse reads both
     * on success to save the login history.
     */
    var username: String? = null
    var password: String? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set only in onActivityCreated, so login() must not run before then.
     */
    private lateinit var viewModel: LoginSubmitViewModel
    private lateinit var loginNavigationListener: LoginNavigationListener
    val crashlyticsWrapper: CrashlyticsWrapper = CrashlyticsWrapper()

    /**
     * Regex.matches needs the whole string to match, and only lower-case letters are allowed, so
     * input is lower-cased by formattedEmail before the check.
     */
    val localPattern = Regex("[a-z0-9._%+-]+")

    /**
     * Also matched against the whole domain part after '@'; used only when that part is non-empty.
     */
    val domainPattern = Regex("[a-z0-9.-]+")

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set before any later
        // lifecycle step uses it.
        AndroidSupportInjection.inject(this)
        // The host activity must implement LoginNavigationListener, otherwise this cast throws.
        loginNavigationListener = activity as LoginNavigationListener
        arguments?.apply {
            username = this.getString(USERNAME, null)
            password = this.getString(PASSWORD, null)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login_submit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupTextWatchers()

        // Runs after setupTextWatchers, so if filling the fields triggers the watchers, the login
        // button's look matches the prefilled values.
        populateDebugCredentials()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginSubmitViewModel::class.java)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // updateResponse only runs while requireView() has a view.
        viewModel.userLoginLiveData.observe(viewLifecycleOwner, { resource ->
            updateResponse(resource)
        })
    }

    /**
     * Fills the email and password inputs only when the matching argument was given; absent
     * arguments leave the fields as they are.
     */
    fun populateDebugCredentials() {

        username?.let {
            requireView().findViewById<TextInput>(R.id.inputEmail).setText(it)
        }

        password?.let {
            requireView().findViewById<TextInput>(R.id.inputPassword).setText(it)
        }

    }

    fun setupClickListeners() {

        requireView().findViewById<ImageButton>(R.id.bCancel).setOnClickListener {
            logEvent(FirebaseEvent.AUTH_LOGIN_CLICKCANCEL)
            activity?.onBackPressed()
        }

        requireView().findViewById<AppCompatButton>(R.id.bLogin).setOnClickListener {
            // The && short-circuits: areFieldsValidFinal runs only after checkFieldsEmpty, which
            // itself ends with areFieldsValid, passes. The button's drawable does not gate this
            // click.
            if(checkFieldsEmpty() && areFieldsValidFinal()) {
                // The raw field text is sent here, while validation ran on the trimmed,
                // lower-cased form from formattedEmail.
                login(requireView().findViewById<TextInput>(R.id.inputEmail).getText(), requireView().findViewById<TextInput>(R.id.inputPassword).getText())
            }
        }

        requireView().findViewById<Button>(R.id.bForgotPW).setOnClickListener {
            logEvent(FirebaseEvent.AUTH_LOGIN_CLICKFORGOTPASSWORD)
            loginNavigationListener.showForgotPasswordFragment()
        }
    }

    /**
     * The watchers change only the login button's background; they do not enable or disable the
     * click.
     */
    fun setupTextWatchers() {

        //Toggle button colors when user fills out fields and they are validated properly
        requireView().findViewById<TextInput>(R.id.inputEmail).addTextWatcher(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // areFieldsValid can also write to tvLoginError and mark the email field, so
                // typing updates the error line as well as the button.
                if (areFieldsValid() && requireView().findViewById<TextInput>(R.id.inputPassword).getText().isNotEmpty()) {
                    requireView().findViewById<AppCompatButton>(R.id.bLogin).background = drawable(R.drawable.btn_continue_enabled)
                } else {
                    requireView().findViewById<AppCompatButton>(R.id.bLogin).background = drawable(R.drawable.btn_continue_disabled)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        requireView().findViewById<TextInput>(R.id.inputPassword).addTextWatcher(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (areFieldsValid() && requireView().findViewById<TextInput>(R.id.inputPassword).getText().length > 1 && requireView().findViewById<TextInput>(R.id.inputEmail).getText().isNotEmpty()) {
                    requireView().findViewById<AppCompatButton>(R.id.bLogin).background = drawable(R.drawable.btn_continue_enabled)
                } else {
                    requireView().findViewById<AppCompatButton>(R.id.bLogin).background = drawable(R.drawable.btn_continue_disabled)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

    }

    /**
     * A null resource is ignored. LOADING blocks input through showProgress, and both SUCCESS and
     * ERROR call hideProgress, so each load is expected to end in one of them to unblock the
     * screen.
     */
    private fun updateResponse(resource: Resource<User>?) {
        if (resource != null) {
            when (resource.state) {
                ResourceState.LOADING -> {
                    showProgress()
                }
                ResourceState.SUCCESS -> {
                    hideProgress()

                    SegmentManager.registerSegment(false)

                    // Both values are set by login() before the request, or earlier by the
                    // arguments; if either is null, nothing is saved.
                    if(username != null && password != null) {
                        saveLoginHistory(username!!, password!!)
                    }

                    logEvent(FirebaseEvent.AUTH_LOGIN_SUCCESS)

                    //If there is a valid user, start main activity. If not, stay on the same screen
                    resource.data?.let {
                        val intent = MainActivity.getIntent(requireActivity())
                        // CLEAR_TOP together with finish() keeps the back button from returning to
                        // the login screen after MainActivity starts.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        activity?.finish()
                    }
                }
                ResourceState.ERROR -> {

                    hideProgress()

                    //Write error message
                    requireView().findViewById<TextView>(R.id.tvLoginError).text = resource.message

                    logEvent(FirebaseEvent.AUTH_LOGIN_FAIL)
                }
            }
        }
    }

    fun login(email: String, password: String) {

        logEvent("login")
        activity?.hideKeyboard()

        // Clears earlier messages so that only the result of this attempt is shown.
        clearErrors()
        // Kept for the login history saved on success.
        username = email
        this.password = password
        viewModel.login(email, password, crashlyticsWrapper)
    }

    private fun formattedEmail(_editTextInput: TextInput) = _editTextInput.getText().trim().toLowerCase(Locale.ROOT)

    private fun clearErrors() {
        requireView().findViewById<TextView>(R.id.tvLoginError).text = ""
        requireView().findViewById<TextInput>(R.id.inputEmail).error = null
        requireView().findViewById<TextInput>(R.id.inputPassword).error = null
    }

    private fun clearFields() {
        requireView().findViewById<TextView>(R.id.tvLoginError).text = ""
        requireView().findViewById<TextInput>(R.id.inputEmail).setText("")
        requireView().findViewById<TextInput>(R.id.inputPassword).setText("")
        requireView().findViewById<TextInput>(R.id.inputEmail).error = null
        requireView().findViewById<TextInput>(R.id.inputPassword).error = null

        activity?.hideKeyboard()
    }

    /**
     * Live check used by the watchers and by checkFieldsEmpty; returns false without touching the
     * view when the fragment is not added.
     */
    private fun areFieldsValid() : Boolean {
        if (isAdded) {
            val email = formattedEmail(requireView().findViewById<TextInput>(R.id.inputEmail))
            val emailRegex = Patterns.EMAIL_ADDRESS
            val emailMatcher = emailRegex.matcher(email)
            val emailSplit = email.split('@')
            var local = if (emailSplit.count() == 1) emailSplit[0] else ""
            var domain = ""
            if (emailSplit.count() == 2) {
                local = emailSplit[0]
                domain = emailSplit[1]
            }

            // A missing '@' or a failed EMAIL_ADDRESS match is reported only while the password
            // field has focus, so a half-typed address is not flagged while the user is still in
            // the email field.
            if (requireView().findViewById<TextInput>(R.id.inputPassword).isFocused && (emailSplit.count() == 1 || !emailMatcher.matches())) {
                requireView().findViewById<TextView>(R.id.tvLoginError).text = string(R.string.error_setup_valid_email)
                // The message itself goes to tvLoginError; the field gets only a blank error.
                requireView().findViewById<TextInput>(R.id.inputEmail).error = " "
                return false
            } else if (local.isNotEmpty() && !localPattern.matches(local)) {
                requireView().findViewById<TextView>(R.id.tvLoginError).text = string(R.string.error_setup_valid_email)
                requireView().findViewById<TextInput>(R.id.inputEmail).error = " "
                return false
            } else if (domain.isNotEmpty() && !domainPattern.matches(domain)) {
                requireView().findViewById<TextView>(R.id.tvLoginError).text = string(R.string.error_setup_invalid_characters)
                requireView().findViewById<TextInput>(R.id.inputEmail).error = " "
                return false
            }
            // Reaching here clears any message left by an earlier check.
            requireView().findViewById<TextView>(R.id.tvLoginError).text = ""
            return true
        }
        return false
    }

    /**
     * Same split and patterns as areFieldsValid, but the EMAIL_ADDRESS match and the '@' check
     * apply whatever field has focus, because this runs on the login click.
     */
    private fun areFieldsValidFinal() : Boolean {
        val email = formattedEmail(requireView().findViewById<TextInput>(R.id.inputEmail))
        val emailRegex = Patterns.EMAIL_ADDRESS
        val emailMatcher = emailRegex.matcher(email)
        val emailSplit = email.split('@')
        var local = if (emailSplit.count() == 1) emailSplit[0] else ""
        var domain = ""
        if (emailSplit.count() == 2) {
            local = emailSplit[0]
            domain = emailSplit[1]
        }

        // An address rejected here never reaches the local or domain checks, so it always shows
        // the valid-email message.
        if (!emailMatcher.matches()) {
            requireView().findViewById<TextView>(R.id.tvLoginError).text = string(R.string.error_setup_valid_email)
            requireView().findViewById<TextInput>(R.id.inputEmail).error = " "
            return false
        } else if (emailSplit.count() == 1) {
            requireView().findViewById<TextView>(R.id.tvLoginError).text = string(R.string.error_setup_valid_email)
            requireView().findViewById<TextInput>(R.id.inputEmail).error = " "
            return false
        } else if (local.isNotEmpty() && !localPattern.matches(local)) {
            requireView().findViewById<TextView>(R.id.tvLoginError).text = string(R.string.error_setup_valid_email)
            requireView().findViewById<TextInput>(R.id.inputEmail).error = " "
            return false
        } else if (domain.isNotEmpty() && !domainPattern.matches(domain)) {
            requireView().findViewById<TextView>(R.id.tvLoginError).text = string(R.string.error_setup_invalid_characters)
            requireView().findViewById<TextInput>(R.id.inputEmail).error = " "
            return false
        }
        requireView().findViewById<TextView>(R.id.tvLoginError).text = ""
        return true
    }

    /**
     * Returns false with an empty-fields message when either input is empty, marking only the
     * empty ones; when both are empty it also sets the disabled button look. Otherwise the result
     * comes from areFieldsValid.
     */
    private fun checkFieldsEmpty(): Boolean {
        if (requireView().findViewById<TextInput>(R.id.inputEmail).getText().isEmpty() && requireView().findViewById<TextInput>(R.id.inputPassword).getText().isEmpty()) {
            requireView().findViewById<TextView>(R.id.tvLoginError).text = string(R.string.error_setup_empty_fields)
            requireView().findViewById<TextInput>(R.id.inputPassword).error = " "
            requireView().findViewById<TextInput>(R.id.inputEmail).error = " "
            requireView().findViewById<AppCompatButton>(R.id.bLogin).background = drawable(R.drawable.btn_continue_disabled)
            return false
        } else if (requireView().findViewById<TextInput>(R.id.inputEmail).getText().isEmpty()) {
            requireView().findViewById<TextView>(R.id.tvLoginError).text = string(R.string.error_setup_empty_fields)
            requireView().findViewById<TextInput>(R.id.inputEmail).error = " "
            return false
        } else if (requireView().findViewById<TextInput>(R.id.inputPassword).getText().isEmpty()) {
            requireView().findViewById<TextView>(R.id.tvLoginError).text = string(R.string.error_setup_empty_fields)
            requireView().findViewById<TextInput>(R.id.inputPassword).error = " "
            return false
        }
        return areFieldsValid()
    }

    /**
     * Blocks input on the whole activity while the request runs, so the form cannot be submitted
     * again.
     */
    fun showProgress() {
        activity?.blockInput()
        requireView().findViewById<ProgressBar>(R.id.loading_progress).visible()
    }

    fun hideProgress() {
        activity?.unblockInput()
        requireView().findViewById<ProgressBar>(R.id.loading_progress).gone()
    }

    fun saveLoginHistory(email: String, password: String) {
        // The default emptySet makes the !! hold when nothing is stored yet. The result is a set,
        // so logging in again with the same email adds no second entry.
        val history = prefs.getStringSet(SAVED_LOGIN_HISTORY, emptySet())!! + email
        // The password would be kept in plain text, so only debug builds keep it, for the saved
        // logins of the debug menu; other builds remove it.
        prefs.save(SAVED_LOGIN_HISTORY to history, SAVED_PW_PREFIX + email to password.takeIf { BuildConfig.BUILD_TYPE == "debug" })
    }

    companion object {
        /**
         * Without arguments, username and password stay null and the form starts empty.
         */
        fun newInstance() = LoginSubmitFragment()

        /**
         * These keys are the ones onAttach reads back; renaming one here without the other loses
         * the prefill.
         */
        const val USERNAME = "username"
        const val PASSWORD = "password"

        fun newInstance(
            username: String,
            password: String
        ): LoginSubmitFragment {
            val fragment = LoginSubmitFragment()

            val args = Bundle()
            args.putString(USERNAME, username)
            args.putString(PASSWORD, password)
            fragment.arguments = args

            return fragment
        }

    }
}
