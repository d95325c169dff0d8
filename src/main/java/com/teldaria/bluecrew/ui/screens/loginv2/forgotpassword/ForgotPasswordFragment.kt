/*
 * Runs the forgot-password form: the user types an email, the reset button validates it, and a
 * valid address is lowercased and handed to ForgotPasswordViewModel. The fragment observes the
 * view model's resetPasswordLiveData and maps each Resource state to the progress spinner, a green
 * success message in tvError, or the host activity's error dialog. onAttach must run before any
 * error can be shown, since it casts the host to LoginNavigationListener, and the view model
 * exists only after onActivityCreated. resetEmail carries the address typed at validation time
 * into the success message.
 */
package com.teldaria.bluecrew.ui.screens.loginv2.forgotpassword

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.responses.ResetPasswordResponse
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.base.extensions.getText
import com.teldaria.bluecrew.ui.base.extensions.setText
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.teldaria.bluecrew.ui.base.widgets.ValidationEntry
import com.teldaria.bluecrew.ui.base.widgets.ValidationErrorHandler
import com.teldaria.bluecrew.ui.screens.loginv2.activity.LoginNavigationListener
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.controller_forgot_pw.*
import java.util.Locale
import javax.inject.Inject

/**
 * Manages the state of the Forgot password Screen.
 */
class ForgotPasswordFragment : Fragment() {

  /**
   * Cleared and refilled on every validation pass, so it only ever holds the single email entry.
   */
  private val itemsToValidate = mutableListOf<ValidationEntry>()
  private var resetEmail: String = ""
  lateinit var validationErrorHandler: ValidationErrorHandler
  private lateinit var loginNavigationListener: LoginNavigationListener
  /**
   * Elapsed-realtime timestamp of the last accepted reset click; the starting value of 0 lets the
   * first click through.
   */
  private var lastClickTime: Long = 0
  private val debounceTime = 1000L

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  private lateinit var viewModel: ForgotPasswordViewModel

  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    // Throws ClassCastException if the host activity does not implement LoginNavigationListener.
    loginNavigationListener = activity as LoginNavigationListener
    super.onAttach(context)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
    inflater.inflate(R.layout.controller_forgot_pw, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    validationErrorHandler = ValidationErrorHandler(errorTextView = tvError, list = mutableListOf())

    // Tapping the background moves focus onto the root layout, away from the email field.
    clForgotPW.setOnClickListener { clForgotPW.requestFocus() }

    inputEmail.addTextWatcher(object : TextWatcher {
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Once the field holds text, the old message and field error are cleared, and the colour
        // is reset to red so a previous green success message does not carry over.
        if (inputEmail.getText().isNotEmpty()) {
          tvError.text = ""
          tvError.setTextColor(color(R.color.error_red))
          inputEmail.setError(null)
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      // Only the background changes here; the click listener stays active, and areFieldsValid
      // decides whether a click does anything.
      override fun afterTextChanged(s: Editable?) {
          if(inputEmail.getText().isNotEmpty()) {
              bResetPassword.background = drawable(R.drawable.btn_continue_enabled)
          } else {
              bResetPassword.background = drawable(R.drawable.btn_continue_disabled)
          }
      }

    })

    bResetPassword.setOnClickListener {
      logEvent(FirebaseEvent.AUTH_FORGOTPASSWORD_CLICKRESETPASSWORD)
      resetPassword()
    }

    bBack.setOnClickListener {
      logEvent(FirebaseEvent.AUTH_FORGOTPASSWORD_CLICKBACK)
      activity?.onBackPressed()
    }

    bBackToLoginFromPW.setOnClickListener {
      logEvent(FirebaseEvent.AUTH_FORGOTPASSWORD_CLICKBACKTOLOGIN)
      activity?.onBackPressed()
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
      logEvent(FirebaseEvent.AUTH_FORGOTPASSWORD_LANDPAGE)
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(ForgotPasswordViewModel::class.java)

    viewModel.resetPasswordLiveData.observe(this) { updateResponse(it) }
  }

  private fun updateResponse(resource: Resource<List<ResetPasswordResponse>>?) {
    resource ?: return
    when(resource.state) {
      ResourceState.LOADING -> showProgress()
      ResourceState.SUCCESS -> {
        hideProgress()
        // A SUCCESS with null data only hides the spinner and shows no message.
        resource.data?.let {
          updateOnSuccess()
        }
      }
      ResourceState.ERROR ->  {
        hideProgress()
          loginNavigationListener.showErrorDialog()
      }
    }
  }

  fun resetPassword() {
    // Clicks within 1000 ms of the last accepted one are dropped: a click at 5000 ms followed by
    // one at 5600 ms gives 600 < 1000, so the second is ignored. The timestamp is updated before
    // validation, so a failed attempt also starts a new window.
    if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) {
      return
    }
    lastClickTime = SystemClock.elapsedRealtime()

    if (areFieldsValid()) {
      // The email is lowercased with the root locale before it is sent.
      viewModel.resetPassword(inputEmail.getText().toLowerCase(Locale.ROOT))
    } else {
      // This overwrites whatever message areFieldsValid wrote, including the empty-field text.
      tvError.text = string(R.string.forgot_pw_error)
    }
  }

  private fun areFieldsValid(): Boolean {
    itemsToValidate.clear()
    itemsToValidate.add(ValidationEntry(inputEmail, TextInput.InputType.EMAIL, inputEmail.getText()))

    // An empty email fails here, before format validation runs.
    if (validationErrorHandler.hasEmptyFields(itemsToValidate)) {
      tvError.setTextColor(color(R.color.error_red))
      tvError.text = string(R.string.error_setup_empty_fields)
      return false
    }

    itemsToValidate.forEach { entry ->
      if (entry.view is TextInput) {
        val validationErrors = entry.view.validate(entry.inputType, entry.text)
        if (validationErrors.isNotEmpty()) {
          validationErrorHandler.updateErrorList(validationErrors)
          tvError.setTextColor(color(R.color.error_red))

          if (validationErrorHandler.hasErrors()) {
            // A single space puts the field into its error state, while null, as used elsewhere,
            // clears it.
            entry.view.setError(" ")
            bResetPassword.background = drawable(R.drawable.btn_continue_disabled)
            return false
          } else {
            bResetPassword.background = drawable(R.drawable.btn_continue_enabled)
            entry.view.setError(null)
          }
        }
      }
    }

    // The address is kept in the case it was typed; only the copy sent to the view model is
    // lowercased.
    resetEmail = inputEmail.getText()

    return true
  }

  fun updateOnSuccess() {
    // Clearing the field fires the text watcher, which leaves tvError alone because the field is
    // now empty.
    inputEmail.setText("")
    bResetPassword.background = drawable(R.drawable.btn_continue_disabled)
    inputEmail.setError(null)
    // Formats the success string with the address saved by areFieldsValid and shows it in green.
    tvError.text = string(R.string.forgot_pw_success, resetEmail)
    tvError.setTextColor(color(R.color.confirm_green))
  }

  fun showProgress() {
    loading_progress.visible()
  }

  fun hideProgress() {
    loading_progress.gone()
  }

  companion object {
    fun newInstance() = ForgotPasswordFragment()
  }
}
