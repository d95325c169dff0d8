/*
 * Checks form fields for empty text and shows validation messages in a TextView. hasEmptyFields
 * inspects the entries it is given, while hasErrors reports whatever errorList holds, which
 * callers swap through updateErrorList.
 */
package com.teldaria.bluecrew.ui.base.widgets

import android.view.View
import android.widget.TextView

class ValidationErrorHandler(val errorTextView: TextView, val list: MutableList<ValidationError>) {

    var errorList: MutableList<ValidationError> = list

    /**
     * Returns true when any entry's text is empty, and false for an empty fieldList; each empty
     * TextInput entry is also flagged with a one-space error.
     */
    fun hasEmptyFields(fieldList: List<ValidationEntry>): Boolean {
        val viewList = mutableListOf<View>()
        if (fieldList.isNotEmpty()) {
            fieldList.forEach {
                if (it.text.isEmpty()) {
                    viewList.add(it.view)

                    if (it.view is TextInput) {
                        it.view.setError(" ")
                    }
                }
            }
        }

        return viewList.isNotEmpty()
    }

    fun hasErrors(): Boolean {
        return if (errorList.isNotEmpty()) {
            // Each message overwrites the one before, so only the last error's text stays visible.
            errorList.forEach {
                errorTextView.text = it.errorMessage
            }
            true
        } else {
            errorTextView.text = ""
            false
        }
    }

    fun updateErrorList(updatedList: MutableList<ValidationError>) {
        // The clear happens in place, so the constructor's list is emptied too while errorList
        // still refers to it.
        errorList.clear()
        errorList = updatedList
    }
}
