/*
 * Sets up an AlertBuilder as a password prompt. It inflates an input field, adds a positive button
 * that passes the typed text to presenter.login, a negative button and a neutral log-out button.
 * NonBlankInputWatcher ties the positive button to what is in the field.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.FrameLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.ui.base.extensions.errorIf
import com.teldaria.bluecrew.ui.base.extensions.layoutInflater
import com.teldaria.bluecrew.ui.base.extensions.string
import com.teldaria.bluecrew.ui.base.extensions.getText
import com.teldaria.bluecrew.ui.base.util.AlertBuilder
import com.teldaria.bluecrew.ui.base.widgets.TextInput

internal class AlertLoginBuilder(
    private val isIncorrectPassword: Boolean,
    private val presenter: MgrTerminalPresenter
) : (AlertBuilder) -> Unit {
    override fun invoke(builder: AlertBuilder) {
        builder.apply {
            val inflater = context.layoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_input, null) as FrameLayout
            setView(dialogView)
            val input = dialogView.findViewById<TextInput>(R.id.dialogTextInput).apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Keeps the password field and its children out of autofill; the flag exists
                    // only from API 26 (O), hence the version check.
                    importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
                }
                hint = string(R.string.hint_password)
                editText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                // Enables the positive button only while the text is non-blank, checked again
                // after each edit.
                editText?.addTextChangedListener(NonBlankInputWatcher(builder))
                // Passes the constructor flag to errorIf with the incorrect-password string, so
                // the error state comes from how this builder was created, not from typing.
                errorIf(this@AlertLoginBuilder.isIncorrectPassword,
                    R.string.snack_login_incorrect_password)
            }
            positiveButton {
                logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "TERMINAL_EXIT_SCHED")
                // Reads the field's text when the button is clicked, not when the dialog is built.
                presenter.login(input.getText())
            }
            negativeButton()
            neutralButton(R.string.btn_log_out) {
                logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "TERMINAL_EXIT_LOGOUT")
                // Logout runs on the main thread 60 ms after the click; any exception it throws is
                // caught here, recorded only when isReportable() is true, and otherwise dropped.
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        presenter.view.logout()
                    } catch (e: Exception) {
                        CrashlyticsWrapper().also { crashlytics ->
                            if (e.isReportable()) crashlytics.recordException(e)
                        }
                    }
                }, 60)
            }
            setOnDismissListener {
                // Runs however the dialog is dismissed, so the presenter's view hides the
                // navigation bar on every dismissal.
                presenter.view.hideNavigationBar()
            }
        }
    }
}
