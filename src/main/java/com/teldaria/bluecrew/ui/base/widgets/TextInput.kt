/*
 * Wraps a Material text field layout around an edit text it creates itself, and adds a placeholder
 * that appears only while the field has focus. Validation keeps no state: validate picks a checker
 * by InputType, and each checker tests its rules in a fixed order. Only the first failing rule is
 * reported, returned as a list of ValidationError. Callers can attach text watchers and use
 * isFocusedEditable to tell whether a changed Editable belongs to this field.
 */
package com.teldaria.bluecrew.ui.base.widgets

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.widget.LinearLayout
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.showKeyboard
import com.teldaria.bluecrew.ui.base.extensions.string
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class TextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Narrows the return type to the TextInputEditText added in init. The other members reach the
     * field through this getter.
     */
    override fun getEditText(): TextInputEditText = super.getEditText() as TextInputEditText

    /**
     * Whole-string match of letters, digits, spaces, apostrophes, periods and hyphens. It is
     * applied to the trimmed name.
     */
    private val nameDomainPattern = "([A-Za-z 0-9'.-])+".toRegex()
    private val workHistoryPattern = "([A-Za-z0-9 '.-@#\$%*&~()!?.,-])+".toRegex()

    /**
     * Lower bound used for passwords only.
     */
    private val minLength = 6
    /**
     * Upper bound for names. Emails use maxLength instead.
     */
    private val maxLengthName = 32
    private val maxLength = 64
    private val workHistoryMinLength = 2
    private val workHistoryMaxLength = 256
    private val phoneLength = 10
    private val zipLength = 5
    
    /**
     * The hint is shown only while the field has focus, and gaining focus also opens the keyboard.
     * A null or blank value removes the focus listener. The getter reads the current hint, so it
     * returns null while the field is unfocused.
     */
    var placeholder: CharSequence?
        set(value) {
            if (value == null || value.isBlank()) {
                editText.hint = null
                editText.setHintTextColor(color(R.color.slate85))
                editText.onFocusChangeListener = null
            } else {
                editText.setTextColor(color(R.color.dark_slate))
                if (editText.hasFocus()) {
                    editText.hint = value
                } else {
                    editText.hint = null
                }

                editText.setHintTextColor(color(R.color.slate85))
                editText.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        editText.hint = value
                        context.showKeyboard(editText)
                    } else {
                        editText.hint = null
                    }
                }
            }

        }

        get() = editText.hint

    init {
        // The created field gets full width and wrapped height and is appended as the last child.
        TextInputEditText(this.context, attrs).apply {
            id = View.generateViewId()
            textSize = 16f
            hint = null
            visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setTextAppearance(R.style.TextAppearance_MaterialComponents_Body1)
            } else {
                setTextAppearance(this@TextInput.context, R.style.TextAppearance_MaterialComponents_Body1)
            }
            addView(this, childCount, LinearLayout.LayoutParams(-1, -2))
        }

        // This must run after the child is added, because the placeholder setter works on
        // editText.
        this.context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Placeholder,
            defStyleAttr,
            0
        ).apply {
            placeholder = getString(0)
            recycle()
        }
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        // Removing the watcher first stops it from being registered twice if it is added again.
        editText.removeTextChangedListener(textWatcher)
        editText.addTextChangedListener(textWatcher)
    }

    /**
     * Compares by text content. It returns true when this field is focused and its text equals
     * e's, for example when a shared watcher needs to find which field an Editable came from.
     */
    fun isFocusedEditable(e: Editable?): Boolean =
        if (editText.isFocused && editText.text?.toString() == e?.toString()) {
            true
        } else {
            false
        }

    /**
     * Returns an empty list when the text passes. Otherwise it holds one error, because each
     * checker stops at its first failing rule.
     */
    fun validate(inputType: InputType, text: String) : MutableList<ValidationError> {
        val errors = mutableListOf<ValidationError>()
        when (inputType) {
            InputType.EMAIL -> errors.addAll(validateEmail(text))
            InputType.NAME -> errors.addAll(validateName(text))
            InputType.PASSWORD -> errors.addAll(validatePassword(text))
            InputType.PHONE_NUMBER -> errors.addAll(validatePhoneNumber(text))
            InputType.WORKHISTORY -> errors.addAll(validateWorkHistory(text))
            InputType.ZIP -> errors.addAll(validateZip(text))
        }
        return errors
    }

    private fun validateEmail(email: String) : List<ValidationError> {
        val errors = mutableListOf<ValidationError>()
        // Branches are tried in order. An empty string yields only EMPTY, and an over-long address
        // is reported only if it already matches the email pattern.
        when {
            email.isEmpty() -> errors.add(
                ValidationError(
                    ValidationError.ErrorType.EMPTY,
                    string(R.string.error_setup_empty_fields)
                )
            )
            !(Patterns.EMAIL_ADDRESS.matcher(email).matches()) -> errors.add(
                ValidationError(
                    ValidationError.ErrorType.INVALID,
                    string(R.string.error_setup_valid_email)
                )
            )
            email.length > maxLength -> errors.add(
                ValidationError(
                    ValidationError.ErrorType.LENGTH,
                    string(R.string.error_setup_field_too_long_2)
                )
            )
            else -> {}
        }
        return errors
    }

    private fun validateName(name: String) : List<ValidationError> {
        val errors = mutableListOf<ValidationError>()
        when {
            name.isEmpty() -> errors.add(
                ValidationError(
                    ValidationError.ErrorType.EMPTY,
                    string(R.string.error_setup_empty_fields)
                )
            )
            // Because of trimming, leading or trailing spaces never fail this check, but the
            // length check below still counts them.
            name.trim().matches(nameDomainPattern).not() -> errors.add(
                ValidationError(
                    ValidationError.ErrorType.INVALID,
                    string(R.string.error_setup_invalid_characters)
                )
            )
            name.length > maxLengthName -> errors.add(
                ValidationError(
                    ValidationError.ErrorType.LENGTH,
                    string(R.string.error_setup_field_too_long_2)
                )
            )
            else -> {}
        }
        return errors
    }

    private fun validatePassword(password: String) : List<ValidationError> {
        val errors = mutableListOf<ValidationError>()
        when {
            password.isEmpty() -> errors.add(
                ValidationError(
                    ValidationError.ErrorType.EMPTY,
                    string(R.string.error_setup_empty_fields)
                )
            )
            // Any non-empty password shorter than 6 characters fails, e.g. "abc12" gives a LENGTH
            // error.
            password.length < minLength -> errors.add(
                ValidationError(
                    ValidationError.ErrorType.LENGTH,
                    string(R.string.error_setup_invalid_password)
                )
            )

            else -> {}
        }
        return errors
    }

    private fun validatePhoneNumber(phoneNumber: String) : List<ValidationError> {
        val errors = mutableListOf<ValidationError>()
        when {
            // Only the character count is checked: 9 or 11 characters fail, and exactly 10 pass.
            phoneNumber.length != phoneLength -> errors.add(
                ValidationError(
                    ValidationError.ErrorType.LENGTH,
                    string(R.string.signup_invalid_phone)
                )
            )
            else -> {}
        }
        return errors
    }

    private fun validateWorkHistory(text: String) : List<ValidationError> {
        val errors = mutableListOf<ValidationError>()
        when {
            text.isEmpty() -> errors.add(
                ValidationError(
                    ValidationError.ErrorType.EMPTY,
                    string(R.string.error_setup_empty_fields)
                )
            )
            // As with names, the pattern runs on the trimmed text while the length limits count
            // the raw text. A single valid character passes the pattern and then fails as too
            // short.
            text.trim().matches(workHistoryPattern).not() -> errors.add(
                ValidationError(
                    ValidationError.ErrorType.INVALID,
                    string(R.string.error_setup_invalid_characters)
                )
            )
            text.length < workHistoryMinLength -> errors.add(
                ValidationError(
                    ValidationError.ErrorType.LENGTH,
                    string(R.string.error_setup_field_too_short)
                )
            )
            text.length > workHistoryMaxLength -> errors.add(
                ValidationError(
                    ValidationError.ErrorType.LENGTH,
                    string(R.string.error_setup_field_too_long_2)
                )
            )
            else -> {}
        }
        return errors
    }

    private fun validateZip(zip: String) : List<ValidationError> {
        val errors = mutableListOf<ValidationError>()
        when {
            // Only the length is checked: exactly 5 characters pass.
            zip.length != zipLength -> errors.add(
                ValidationError(
                    ValidationError.ErrorType.LENGTH,
                    string(R.string.invalid_zipcode)
                )
            )
            else -> {}
        }
        return errors
    }

    /**
     * Chooses which checker validate runs.
     */
    enum class InputType {
        EMAIL,
        NAME,
        PASSWORD,
        PHONE_NUMBER,
        WORKHISTORY,
        ZIP
    }
}
