/*
 * One validation failure: its category and the message to show the user.
 */
package com.teldaria.bluecrew.ui.base.widgets

data class ValidationError(val errorType: ErrorType, val errorMessage: String) {
    enum class ErrorType {
        INVALID,
        LENGTH,
        EMPTY
    }
}
