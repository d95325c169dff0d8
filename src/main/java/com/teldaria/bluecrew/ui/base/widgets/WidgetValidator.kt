/*
 * Checks one piece of form text against rules picked by its TextInput input type, and returns any
 * failures as ValidationError values with messages from string resources. validate hands the text
 * to one private check per type. Each check is an if/else-if chain, so it yields at most one
 * error: the first rule that fails. Any input type without its own case returns an empty list.
 */
package com.teldaria.bluecrew.ui.base.widgets

import android.view.View
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.string

class WidgetValidator {

    enum class InputType {
        EMAIL,
        NAME,
        PASSWORD,
        PHONE_NUMBER,
        WORKHISTORY,
        ZIP
    }

    /**
     * Set by setWidgetType; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewType: View

    private val emailPattern = "^\\s*?(.+)@(.+?)\\s*\$".toRegex()
    private val localPattern = "([A-Za-z0-9!#\$%‘*+-/=?^_`{|}~])+".toRegex()
    private val nameDomainPattern = "([A-Za-z 0-9'.-])+".toRegex()
    private val textPattern = "([A-Za-z0-9 '.-@#\$%*&~()!?.,-])+".toRegex()
    private val workHistoryPattern = "([A-Za-z0-9 '.-@#\$%*&~()!?.,-])+".toRegex()

    /**
     * minLength applies to passwords, maxLengthName to names and maxLength to email and work
     * history; the maximums are compared against the untrimmed text.
     */
    private val minLength = 6
    private val maxLengthName = 32
    private val maxLength = 64
    /**
     * Phone numbers and zip codes must have exactly these lengths, and every character counts,
     * including spaces and dashes.
     */
    private val phoneLength = 10
    private val zipLength = 5

    fun validate(inputType: TextInput.InputType, text: String): List<ValidationError> {
        val validationErrorList = mutableListOf<ValidationError>()

        when (inputType) {
            TextInput.InputType.EMAIL -> {
                validationErrorList.addAll(validateEmail(text))
            }
            TextInput.InputType.NAME -> {
                validationErrorList.addAll(validateName(text))
            }
            TextInput.InputType.PASSWORD -> {
                validationErrorList.addAll(validatePassword(text))
            }
            TextInput.InputType.PHONE_NUMBER -> {
                validationErrorList.addAll(validatePhoneNumber(text))
            }
            TextInput.InputType.WORKHISTORY -> {
                validationErrorList.addAll(validateWorkHistory(text))
            }
            TextInput.InputType.ZIP -> {
                validationErrorList.addAll(validateZip(text))
            }
            else -> {
            }
        }

        return validationErrorList
    }

    fun setWidgetType(view: View) {
        viewType = view
    }

    /**
     * Splitting on '@' fills local and domain only for one or two parts. With no '@' the domain
     * stays empty, and with two or more '@' both stay empty, so either case fails a character
     * check below. For example, "a@b@c" gives three parts, local stays "" and the one-or-more
     * local pattern rejects it as invalid characters.
     */
    private fun validateEmail(email: String): List<ValidationError> {
        val validationErrorList = mutableListOf<ValidationError>()
        var local = ""
        var domain = ""
        val emailSplit = email.split('@')

        if (emailSplit.size == 1)
            local = emailSplit[0]

        if (emailSplit.size == 2) {
            local = emailSplit[0]
            domain = emailSplit[1]
        }

        // Rules run in order: emptiness, a trailing dot, local and domain characters, the full
        // pattern, then length. Only the first failure is reported, so a 70-character address with
        // valid characters gets just the LENGTH error.
        if(email.isEmpty()) {
            validationErrorList.add(ValidationError(ValidationError.ErrorType.EMPTY, string(R.string.error_setup_empty_fields)))
        } else if (email.endsWith(".")) {
            validationErrorList.add(ValidationError(ValidationError.ErrorType.INVALID, string(R.string.error_setup_invalid_characters)))
        } else if (!localPattern.matches(local.trim())) {
            validationErrorList.add(ValidationError(ValidationError.ErrorType.INVALID, string(R.string.error_setup_invalid_characters)))
        } else if (!nameDomainPattern.matches(domain.trim())) {
            validationErrorList.add(ValidationError(ValidationError.ErrorType.INVALID, string(R.string.error_setup_invalid_characters)))
        } else if (!email.trim().matches(emailPattern)) {
            validationErrorList.add(ValidationError(ValidationError.ErrorType.INVALID, string(R.string.error_setup_valid_email)))
        } else if (email.length > maxLength) {
            validationErrorList.add(ValidationError(ValidationError.ErrorType.LENGTH, string(R.string.error_setup_field_too_long_2)))
        }

        return validationErrorList
    }

    private fun validateName(name: String): List<ValidationError> {
        val validationErrorList = mutableListOf<ValidationError>()

        if(name.isEmpty()) {
            validationErrorList.add(ValidationError(ValidationError.ErrorType.EMPTY, string(R.string.error_setup_empty_fields)))
        } else if (!name.trim().matches(nameDomainPattern)) {
            validationErrorList.add(ValidationError(ValidationError.ErrorType.INVALID, string(R.string.error_setup_invalid_characters)))
        } else if (name.length > maxLengthName) {
            validationErrorList.add(ValidationError(ValidationError.ErrorType.LENGTH, string(R.string.error_setup_field_too_long_2)))
        }

        return validationErrorList
    }

    private fun validatePassword(password: String): List<ValidationError> {
        val validationErrorList = mutableListOf<ValidationError>()

        // Only length is checked: any content of six or more characters passes, and an empty
        // password gets the LENGTH error.
        if (password.length < minLength) {
            validationErrorList.add(ValidationError(ValidationError.ErrorType.LENGTH, string(R.string.error_setup_invalid_password)))
        }

        return validationErrorList
    }

    private fun validatePhoneNumber(phoneNumber: String): List<ValidationError> {
        val validationErrorList = mutableListOf<ValidationError>()

        // There is no digit check: "555-123-4567" has 12 characters and fails, while any ten
        // characters pass.
        if (phoneNumber.length != phoneLength) {
            validationErrorList.add(ValidationError(ValidationError.ErrorType.LENGTH, string(R.string.signup_invalid_phone)))
        }

        return validationErrorList
    }

    private fun validateWorkHistory(text: String): List<ValidationError> {
        val validationErrorList = mutableListOf<ValidationError>()

        // Same order as names, but with the work history pattern and the 64 limit.
        if(text.isEmpty()) {
            validationErrorList.add(ValidationError(ValidationError.ErrorType.EMPTY, string(R.string.error_setup_empty_fields)))
        } else if (!text.trim().matches(workHistoryPattern)) {
            validationErrorList.add(ValidationError(ValidationError.ErrorType.INVALID, string(R.string.error_setup_invalid_characters)))
        } else if (text.length > maxLength) {
            validationErrorList.add(ValidationError(ValidationError.ErrorType.LENGTH, string(R.string.error_setup_field_too_long_2)))
        }

        return validationErrorList
    }

    private fun validateZip(zip: String): List<ValidationError> {
        val validationErrorList = mutableListOf<ValidationError>()

        // Only the length is checked, so "1234" and "123456" fail while "abcde" passes.
        if (zip.length != zipLength) {
            validationErrorList.add(ValidationError(ValidationError.ErrorType.LENGTH, string(R.string.invalid_zipcode)))
        }

        return validationErrorList
    }
}
