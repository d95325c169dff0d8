/*
 * Turns a failed request into a localized message for the user, chosen by which setup question was
 * being answered. getErrorMessage branches on the QuestionType. Inside each branch it matches a
 * NetworkException's HTTP code and reason against ErrorReason values, and the first match returns
 * its string straight out of the function. Anything unmatched leaves rtn null and falls back to
 * the generic something_went_wrong text, and so does any throwable that is not a NetworkException.
 * getLoginErrorMessage is a separate, smaller mapping for login failures.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.QuestionType
import com.teldaria.bluecrew.domain.NetworkErrorHandler
import com.teldaria.bluecrew.domain.exceptions.NetworkException
import com.teldaria.bluecrew.domain.extensions.string
import javax.inject.Inject

class GetErrorMessageUseCase @Inject constructor() {

    /**
     * Gives the same result as getErrorMessage, to which it only delegates.
     */
    fun execute(questionType: QuestionType, throwable: Throwable): String {
        return getErrorMessage(questionType, throwable)
    }

    fun getErrorMessage(questionType: QuestionType, throwable: Throwable): String {
        // rtn only ever holds null: every matched case leaves the function through its own return,
        // so each branch's trailing null means no match.
        val rtn: String? = when (questionType) {
            QuestionType.SETUP -> {
                if (throwable is NetworkException) {
                    // Checks run top to bottom and need both the status code and the reason. For
                    // example, code 400 with a reason equal to ER_DUP_EMAIL.toString() returns
                    // error_setup_email_exists, while the same reason with code 403 matches
                    // nothing here and ends as something_went_wrong.
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_EMAIL.toString()) return string(R.string.error_invalid_email)
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_DUP_EMAIL.toString()) return string(R.string.error_setup_email_exists)
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_FIRST_NAME.toString()) return string(R.string.error_setup_field_first_name)
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_LAST_NAME.toString()) return string(R.string.error_setup_field_last_name)
                    // ER_SOURCE and ER_SOURCE_CODE share one message, as do the two phone-format
                    // reasons and the two duplicate-phone reasons below.
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_SOURCE.toString()) return string(R.string.error_setup_source_invalid)
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_SOURCE_CODE.toString()) return string(R.string.error_setup_source_invalid)
                    // This is the only check here keyed on 403 instead of 400, so a 400 with this
                    // reason gets the generic message.
                    if (throwable.code() == 403 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_REFERRERCODE.toString()) return string(R.string.invalid_referral_code)
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_PHONE.toString()) return string(R.string.error_setup_invalid_phone)
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_PHONE_NUMBER.toString()) return string(R.string.error_setup_invalid_phone)
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_DUP_PHONE.toString()) return string(R.string.error_setup_duplicate_phone)
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_PHONE_NUMBER_USED.toString()) return string(R.string.error_setup_duplicate_phone)
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_ATTEMPTS.toString()) return string(R.string.alert_error_invalid_phone_too_many_attempts)
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_ZIPCODE.toString()) return string(R.string.invalid_zipcode)
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_ZIPCODE_ELIGIBLE.toString()) return string(R.string.not_eligible_zipcode)
                    null
                } else {
                    null
                }
            }
            // These are a subset of the SETUP phone checks; ER_PHONE_NUMBER_USED is not matched
            // here, so it yields the generic message for this question.
            QuestionType.PHONE_NUMBER -> {
                if (throwable is NetworkException) {
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_PHONE.toString()) return string(R.string.error_setup_invalid_phone)
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_PHONE_NUMBER.toString()) return string(R.string.error_setup_invalid_phone)
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_DUP_PHONE.toString()) return string(R.string.error_setup_duplicate_phone)
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_ATTEMPTS.toString()) return string(R.string.alert_error_invalid_phone_too_many_attempts)
                    null
                } else {
                    null
                }
            }
            // ER_CODE and ER_INVALID_CODE both map to error_setup_incorrect_code, and ER_ATTEMPTS
            // reuses the phone too-many-attempts alert.
            QuestionType.VERIFICATION_CODE -> {
                if (throwable is NetworkException) {
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_CODE.toString()) return string(R.string.error_setup_incorrect_code)
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_CODE_FORMAT.toString()) return string(R.string.error_setup_invalid_characters)
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_INVALID_CODE.toString()) return string(R.string.error_setup_incorrect_code)
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_ATTEMPTS.toString()) return string(R.string.alert_error_invalid_phone_too_many_attempts)
                    null
                } else {
                    null
                }
            }
            QuestionType.SKILLS -> {
                if (throwable is NetworkException) {
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_END_DATE.toString()) return string(R.string.error_setup_end_date_required)
                    null
                } else {
                    null
                }
            }
            // Only ER_ZIPCODE is matched; ER_ZIPCODE_ELIGIBLE, which SETUP handles, yields the
            // generic message here.
            QuestionType.ZIPCODE -> {
                if (throwable is NetworkException) {
                    if (throwable.code() == 400 && throwable.reason == NetworkErrorHandler.ErrorReason.ER_ZIPCODE.toString()) return string(R.string.invalid_zipcode)
                    null
                } else {
                    null
                }
            }
            else -> {
                // Any other question type has no specific messages and always gets the generic
                // text.
                null
            }
        }
        // Fallback for every unmatched case.
        return rtn ?: string(R.string.something_went_wrong)
    }

    /**
     * Only the reason is inspected, never the status code. A null reason, from a
     * non-NetworkException, gives something_went_wrong, as does any reason other than the two
     * listed, and a wrong username and a wrong password show the same invalid_login text.
     */
    fun getLoginErrorMessage(throwable: Throwable) : String {
        val error = (throwable as? NetworkException)?.reason
        return when (error) {
            "INCORRECT_USERNAME" -> string(R.string.invalid_login)
            "INCORRECT_PASSWORD" -> string(R.string.invalid_login)
            else -> string(R.string.something_went_wrong)
        }
    }
}
