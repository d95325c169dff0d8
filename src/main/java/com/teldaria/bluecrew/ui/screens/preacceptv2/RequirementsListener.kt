/*
 * Callbacks for a requirements view: open onboarding, or accept with appeal text.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2

interface RequirementsListener {
    fun navOnboarding()
    fun acceptJob(appeal: String)
}
