package com.teldaria.bluecrew.ui.screens.loginv2.activity

/**
 * Interface for navigating through the login experience.
 */
interface LoginNavigationListener {

    /**
     * The host activity implements this, and fragments cast their activity to it in onAttach.
     */
    fun showLoginFragment()

    fun showLoginFragmentWithAccount(username: String, password: String)

    fun showForgotPasswordFragment()

    fun navSignup()

    fun showErrorDialog()
}
