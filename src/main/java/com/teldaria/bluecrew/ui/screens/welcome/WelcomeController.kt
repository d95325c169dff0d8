/*
 * Shows a welcome screen coloured with the primary colour. On each attach it records the screen
 * name and has its presenter decide where to send the user; the presenter holds this controller as
 * its view.
 */
package com.teldaria.bluecrew.ui.screens.welcome

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.ui.base.BaseController

/**
 * Blank welcome screen that routes the user onward once attached
 */
class WelcomeController : BaseController(), WelcomeContract.View {
    override val layoutId: Int = R.layout.controller_welcome
    override val presenter = WelcomePresenter(this)
    override val drawerLocked: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        setBackgroundColor(color(R.color.primary))
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        setCurrentScreen("welcome", "WelcomeController")
        // This runs on every attach, so coming back to this controller routes the user again.
        presenter.launch()
    }
}
