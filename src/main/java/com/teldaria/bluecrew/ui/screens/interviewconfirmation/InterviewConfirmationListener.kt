/*
 * Callbacks the result fragments call on the activity that hosts them.
 */
package com.teldaria.bluecrew.ui.screens.interviewconfirmation

interface InterviewConfirmationListener {

    fun navOnboarding()

    fun logout()

    fun showErrorDialog(isInternal: Boolean)
}
