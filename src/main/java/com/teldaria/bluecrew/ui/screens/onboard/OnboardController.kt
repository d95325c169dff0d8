/*
 * Conductor controller for the onboarding pager, which acts as the view for OnboardPresenter. It
 * reads the onboard type from its bundle and gives it to the presenter. When the view is created,
 * the presenter fills the pager with addPages. When the view attaches or an entering transition
 * ends, the presenter applies colors with updateColors. The circle indicator follows the adapter's
 * page count and the selected page.
 */
package com.teldaria.bluecrew.ui.screens.onboard

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.OnboardType
import com.teldaria.bluecrew.ui.base.BaseController
import com.teldaria.bluecrew.ui.base.widgets.ChangeHandlerFrameLayout
import com.teldaria.bluecrew.ui.base.widgets.adapters.ViewPagerAdapter
import com.teldaria.bluecrew.ui.base.widgets.listeners.OnPageSelectedListener
import com.teldaria.bluecrew.ui.screens.onboard.items.OnboardItem
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import kotlinx.android.synthetic.main.controller_onboard.view.*

class OnboardController(bundle: Bundle? = null) : BaseController(bundle), OnboardContract.View, View.OnClickListener, OnPageSelectedListener {

    // Stores the enum's name as a string under BUNDLE_ONBOARD, and the presenter property below
    // parses it back with valueOf.
    constructor(onboard: OnboardType) : this(bundleOf("BUNDLE_ONBOARD" to onboard.name))

    override val layoutId = R.layout.controller_onboard
    // Unknown or missing onboard types fall back to LOGIN
    override val presenter = OnboardPresenter(this, bundle?.getString("BUNDLE_ONBOARD")?.let {
        try {
            OnboardType.valueOf(it)
        } catch (e: IllegalArgumentException) {
            null
        }
    } ?: OnboardType.LOGIN)
    override val drawerLocked = true

    // Holds the current pages; addPages replaces its whole item list.
    private val adapter = ViewPagerAdapter<OnboardItem>(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)

        setNavigationBarColor(0)

        view.viewPager.adapter = adapter
        view.viewPager.addOnPageChangeListener(this)
        view.bGetStarted.setOnClickListener(this)

        // The orientation is passed on so the presenter can build portrait-aware pages.
        presenter.createPages(orientation == Configuration.ORIENTATION_PORTRAIT)

        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        setCurrentScreen("onboard", "OnboardController")
        // addPages reaches the indicator only through view?, so the count is copied again here
        // from the adapter once the view is attached.
        view.circleIndicator.count = adapter.count
        presenter.setColorScheme()
    }

    override fun onChangeStarted(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        super.onChangeStarted(changeHandler, changeType)
        // When leaving, passes zero to setSystemUiVisibility, since updateColors may have ORed the
        // light status bar flag into the view.
        if (!changeType.isEnter) setSystemUiVisibility(0)
    }

    override fun onChangeEnded(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        super.onChangeEnded(changeHandler, changeType)
        // Colors are applied again after an entering transition completes, as well as in onAttach.
        if (changeType.isEnter) presenter.setColorScheme()
    }

    override fun onDestroyView(view: View) {
        // Cleared before super so the pager stops calling onPageSelected on this controller once
        // its view is torn down.
        view.viewPager.clearOnPageChangeListeners()
        super.onDestroyView(view)
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.teldaria.terminal.R.id.bGetStarted -> finish()
            com.teldaria.terminal.R.id.tvMessage -> {
                // Only a message view tagged ACCEPTABLE_ID opens the help page, and other message
                // clicks do nothing.
                if (v.tag == "ACCEPTABLE_ID") {
                    navBrowser("https://help.staffing.example/application-and-hiring-process/the-orientation-interview/acceptable-forms-of-identification-for-the-i9")
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        view?.circleIndicator?.position = position
    }

    override fun addPages(vararg pages: OnboardItem) {
        // Replaces every existing page rather than appending.
        adapter.items = pages.toList()
        view?.circleIndicator?.count = pages.size
    }

    override fun updateColors(@DrawableRes bgDrawable: Int, bgColor: Int, statusBarColor: Int, indicatorColor: Int, isLightBackground: Boolean) {
        // A value of zero skips bgDrawable, bgColor and statusBarColor, but indicatorColor is
        // always applied, even when it is zero.
        view?.run {
            //backgrounds
            if (bgDrawable != 0) {
                // The drawable goes on the root view of the activity's container, not on this
                // controller's own view.
                activity?.findViewById<ChangeHandlerFrameLayout>(R.id.container)?.rootView?.setBackgroundResource(bgDrawable)
            }
            if (bgColor != 0) {
                this@OnboardController.setBackgroundColor(bgColor)
            }
            //status bar color
            if (statusBarColor != 0) {
                this@OnboardController.setStatusBarColor(statusBarColor)
            }
            //indicator color
            circleIndicator.indicatorColor = indicatorColor
            //is light background
            if (isLightBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }
}
