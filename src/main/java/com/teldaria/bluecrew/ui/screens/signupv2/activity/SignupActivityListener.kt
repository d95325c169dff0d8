/*
 * Callbacks implemented by SignupActivity for loading and replaying questions, stepping back,
 * leaving for login, error dialogs and the progress overlay.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.activity

import com.teldaria.bluecrew.domain.models.QuestionDomainModel

interface SignupActivityListener {

    fun loadQuestion(question: QuestionDomainModel)

    fun loadMostRecentQuestion()

    fun navPreviousQuestion(currentQuestionId: Int)

    fun navInvalidZipcodePage()

    fun navLogin()

    fun showErrorDialog(isInternal: Boolean)

    fun showProgress()

    fun hideProgress()
}
