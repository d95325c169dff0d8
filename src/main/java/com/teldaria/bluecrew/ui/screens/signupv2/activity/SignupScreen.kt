/*
 * Declares a single check for whether a signup screen allows going back.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.activity

interface SignupScreen {
    fun canGoBack(): Boolean
}
