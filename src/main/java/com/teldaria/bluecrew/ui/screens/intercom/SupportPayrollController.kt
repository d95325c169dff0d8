/*
 * Collects the details of a payroll issue and hands them back as a text message to the earlier
 * support screen. The user picks one of three issue types in a spinner, and that choice decides
 * which inputs are shown. Every spinner change, date pick and watched text edit re-runs
 * checkComplete, which enables the send button only when the selected type's required inputs are
 * filled. On send, the same position-keyed check gates payrollDataIntercomMsg, which formats the
 * visible inputs into the message.
 */
package com.teldaria.bluecrew.ui.screens.intercom

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.annotation.LayoutRes
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.UserController
import com.teldaria.bluecrew.ui.base.extensions.array
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.getText
import com.teldaria.bluecrew.ui.base.extensions.setItems
import com.teldaria.bluecrew.ui.base.extensions.watchText
import com.teldaria.bluecrew.ui.base.widgets.MaterialDateTimePicker
import com.teldaria.bluecrew.ui.base.widgets.MaterialSpinner
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.teldaria.bluecrew.ui.base.widgets.listeners.AfterTextWatcher

/**
 * Acts as its own click listener and as the SupportContract view for the presenter it creates;
 * args is passed to UserController unchanged.
 */
class SupportPayrollController @JvmOverloads constructor(
        args: Bundle? = null
) : UserController(args), View.OnClickListener, SupportContract.View {

    @LayoutRes
    override val layoutId = R.layout.controller_support_payroll

    override val presenter = SupportPresenter(this)

    /**
     * Drawer stays locked, so leaving goes through onNavigationClicked or the send button.
     */
    override val drawerLocked = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        setNavigationBarColor(view.color(R.color.primary_600))
        val spinPayrollType = view.findViewById<MaterialSpinner>(R.id.spinPayrollType)
        // Spinner positions map by index to the payroll_issue_type array; only positions 1 to 3
        // have form sections below.
        spinPayrollType.setItems(view.array(R.array.payroll_issue_type))
        // Each selection hides every section but the chosen one, so position 0 or any other value
        // hides all inputs and the send button. Inputs in hidden sections keep their text, which
        // is harmless because validation reads only the selected position's inputs.
        spinPayrollType.onItemSelected { _, position, _ ->
            view.findViewById<MaterialDateTimePicker>(R.id.inputPayrollExpectedPayDay).visibility = if (position == 1) View.VISIBLE else View.GONE
            view.findViewById<CheckBox>(R.id.cbPayrollDirectDeposit).visibility = if (position == 1) View.VISIBLE else View.GONE
            view.findViewById<TextInput>(R.id.inputPayrollNetAmount).visibility = if (position == 1) View.VISIBLE else View.GONE
            view.findViewById<TextInput>(R.id.inputPayrollAddress).visibility = if (position == 1) View.VISIBLE else View.GONE

            view.findViewById<MaterialDateTimePicker>(R.id.inputPayrollShiftDate).visibility = if (position == 2) View.VISIBLE else View.GONE
            view.findViewById<TextInput>(R.id.inputPayrollCompany).visibility = if (position == 2) View.VISIBLE else View.GONE
            view.findViewById<MaterialDateTimePicker>(R.id.inputPayrollTimeIn).visibility = if (position == 2) View.VISIBLE else View.GONE
            view.findViewById<MaterialDateTimePicker>(R.id.inputPayrollTimeOut).visibility = if (position == 2) View.VISIBLE else View.GONE
            view.findViewById<TextInput>(R.id.inputPayrollLunchDuration).visibility = if (position == 2) View.VISIBLE else View.GONE

            view.findViewById<TextInput>(R.id.inputPayrollMissingAmount).visibility = if (position == 3) View.VISIBLE else View.GONE
            view.findViewById<TextInput>(R.id.inputPayrollPaymentType).visibility = if (position == 3) View.VISIBLE else View.GONE

            // Shared by all three issue types and never checked by validation, so Other Info may
            // be left blank.
            view.findViewById<TextInput>(R.id.inputPayrollInfo).visibility = if (position in 1..3) View.VISIBLE else View.GONE
            view.findViewById<Button>(R.id.bPayrollSend).visibility = if (position in 1..3) View.VISIBLE else View.GONE
            // Re-validate here because switching types changes which inputs are required even when
            // no text changed.
            checkComplete(view)
        }
        // Date pickers report changes through their own listener, not a TextWatcher, so each one
        // is wired to re-validate separately.
        view.findViewById<MaterialDateTimePicker>(R.id.inputPayrollExpectedPayDay).listener = { _, _ -> checkComplete(view) }
        view.findViewById<MaterialDateTimePicker>(R.id.inputPayrollShiftDate).listener = { _, _ -> checkComplete(view) }
        view.findViewById<MaterialDateTimePicker>(R.id.inputPayrollTimeIn).listener = { _, _ -> checkComplete(view) }
        view.findViewById<MaterialDateTimePicker>(R.id.inputPayrollTimeOut).listener = { _, _ -> checkComplete(view) }
        view.findViewById<Button>(R.id.bPayrollSend).setOnClickListener(this)
        // One watcher is shared by all six watched inputs; any edit re-checks the whole form.
        val watcher: TextWatcher = object : AfterTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkComplete(view)
            }
        }
        // inputPayrollInfo is not watched, since it is optional and cannot change completeness.
        watcher.watchText(
                view.findViewById<TextInput>(R.id.inputPayrollNetAmount),
                view.findViewById<TextInput>(R.id.inputPayrollAddress),
                view.findViewById<TextInput>(R.id.inputPayrollCompany),
                view.findViewById<TextInput>(R.id.inputPayrollLunchDuration),
                view.findViewById<TextInput>(R.id.inputPayrollMissingAmount),
                view.findViewById<TextInput>(R.id.inputPayrollPaymentType))
        // Sets the initial button state before the user does anything; with nothing selected this
        // disables it.
        checkComplete(view)
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        setCurrentScreen("supportPayroll", "SupportPayrollController")
    }

    override fun onNavigationClicked() {
        finish()
    }

    /**
     * Matches the send button by id from com.teldaria.terminal.R.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.teldaria.terminal.R.id.bPayrollSend -> {
                // Searches the backstack from the top down for the most recent SupportController
                // and writes into that controller's args Bundle, so that screen can read the
                // result under BUNDLE_PAYROLL.
                router.backstack.findLast { it.controller() is SupportController }?.let {
                    // The value is null when this controller has no view or the form is
                    // incomplete; if no SupportController is on the stack, nothing is stored.
                    it.controller()?.args?.putString("BUNDLE_PAYROLL", view?.let { view -> payrollDataIntercomMsg(view) })
                }
                // Closes the screen whether or not a message was stored.
                finish()
            }
        }
    }

    /**
     * Called after every change to inputs, spinner or date pickers, so the button state always
     * tracks the current form.
     */
    private fun checkComplete(view: View) {
        view.findViewById<Button>(R.id.bPayrollSend).isEnabled = isPayrollDataComplete(view)
    }

    /**
     * Returns false as soon as a required input is blank. For example, with position 2 selected, a
     * filled shift date, company, time in and time out but an empty lunch duration gives false,
     * and filling it gives true. Position 1 does not require the direct-deposit checkbox, and no
     * type requires Other Info.
     */
    private fun isPayrollDataComplete(view: View): Boolean {
        // Reads the spinner live rather than caching it, so this stays consistent with the
        // visibility set in onItemSelected.
        when (view.findViewById<MaterialSpinner>(R.id.spinPayrollType).selectedItemPosition) {
            1 -> {
                if (view.findViewById<MaterialDateTimePicker>(R.id.inputPayrollExpectedPayDay).text.isBlank()) { return false }
                if (view.findViewById<TextInput>(R.id.inputPayrollNetAmount).getText().isBlank()) { return false }
                if (view.findViewById<TextInput>(R.id.inputPayrollAddress).getText().isBlank()) { return false }
            }
            2 -> {
                if (view.findViewById<MaterialDateTimePicker>(R.id.inputPayrollShiftDate).text.isBlank()) { return false }
                if (view.findViewById<TextInput>(R.id.inputPayrollCompany).getText().isBlank()) { return false }
                if (view.findViewById<MaterialDateTimePicker>(R.id.inputPayrollTimeIn).text.isBlank()) { return false }
                if (view.findViewById<MaterialDateTimePicker>(R.id.inputPayrollTimeOut).text.isBlank()) { return false }
                if (view.findViewById<TextInput>(R.id.inputPayrollLunchDuration).getText().isBlank()) { return false }
            }
            3 -> {
                if (view.findViewById<TextInput>(R.id.inputPayrollMissingAmount).getText().isBlank()) { return false }
                if (view.findViewById<TextInput>(R.id.inputPayrollPaymentType).getText().isBlank()) { return false }
            }
            else -> return false
        }
        // Reached only for positions 1 to 3 after every required check passed.
        return true
    }

    /**
     * Builds a multi-line message whose first line names the issue type, followed by one Label:
     * value line per input; trimIndent strips the shared indentation and the blank first and last
     * lines.
     */
    private fun payrollDataIntercomMsg(view: View): String? {
        // Repeats the send-button check so a message is never built from an incomplete form.
        if (!isPayrollDataComplete(view)) return null
        return when (view.findViewById<MaterialSpinner>(R.id.spinPayrollType).selectedItemPosition) {
            // In the template, $$netAmount prints a literal dollar sign before the value, so an
            // entry of 120 appears as Net Amount: $120. DD Linked prints the checkbox state as
            // true or false.
            1 -> {
                val payPeriodEnd = view.findViewById<MaterialDateTimePicker>(R.id.inputPayrollExpectedPayDay).text.toString()
                val netAmount = view.findViewById<TextInput>(R.id.inputPayrollNetAmount).getText()
                val address = view.findViewById<TextInput>(R.id.inputPayrollAddress).getText()
                val directDeposit = view.findViewById<CheckBox>(R.id.cbPayrollDirectDeposit).isChecked
                val otherInfo = view.findViewById<TextInput>(R.id.inputPayrollInfo).getText()
                """
                    I have an issue with a MISSING PAYCHECK.
                    Pay Period End: $payPeriodEnd
                    Net Amount: $$netAmount
                    Address: $address
                    DD Linked: $directDeposit
                    Other Info: $otherInfo
                    """.trimIndent()
            }
            // The date and time pickers' text is used as shown on screen, with no reformatting.
            2 -> {
                val shiftDate = view.findViewById<MaterialDateTimePicker>(R.id.inputPayrollShiftDate).text.toString()
                val company = view.findViewById<TextInput>(R.id.inputPayrollCompany).getText()
                val timeIn = view.findViewById<MaterialDateTimePicker>(R.id.inputPayrollTimeIn).text.toString()
                val timeOut = view.findViewById<MaterialDateTimePicker>(R.id.inputPayrollTimeOut).text.toString()
                val lunchDuration = view.findViewById<TextInput>(R.id.inputPayrollLunchDuration).getText()
                val otherInfo = view.findViewById<TextInput>(R.id.inputPayrollInfo).getText()
                """
                    I have an issue with MISSING HOURS.
                    Shift Date: $shiftDate
                    Company: $company
                    Time In: $timeIn
                    Time Out: $timeOut
                    Lunch Duration: $lunchDuration
                    Other Info: $otherInfo
                    """.trimIndent()
            }
            // Missing Amount gets the same literal dollar prefix as the net amount in the first
            // case.
            3 -> {
                val missingAmount = view.findViewById<TextInput>(R.id.inputPayrollMissingAmount).getText()
                val missingPymntType = view.findViewById<TextInput>(R.id.inputPayrollPaymentType).getText()
                val otherInfo = view.findViewById<TextInput>(R.id.inputPayrollInfo).getText()
                """
                    I have an issue with OTHER MISSING PAYMENT.
                    Missing Amount: $$missingAmount
                    Missing Payment Type: $missingPymntType
                    Other Info: $otherInfo
                    """.trimIndent()
            }
            else -> null
        }
    }
}
