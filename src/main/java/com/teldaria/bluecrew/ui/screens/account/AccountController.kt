package com.teldaria.bluecrew.ui.screens.account

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.ui.base.WorkerController
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.setDefaultSettings
import kotlinx.android.synthetic.main.controller_account.view.*

/**
 * The worker's profile, shown as the profile web page. Opened with an "isOnboarding" bundle, it
 * shows the page's signup tab so the worker can finish onboarding.
 */
class AccountController(bundle: Bundle? = null): WorkerController(bundle), AccountContract.View {

    // Lets callers pass the drawer flag directly; it is stored in the bundle under
    // BUNDLE_SHOW_DRAWER.
    constructor(showDrawer: Boolean): this(bundleOf(
        "BUNDLE_SHOW_DRAWER" to showDrawer
    ))

    override val layoutId: Int = R.layout.controller_account
    override val navBarId: Int = R.id.nav_account
    override val presenter = AccountPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): android.view.View {
        val view = super.onCreateView(inflater, container)

        setNavigationBarColor(view.color(R.color.primary_600))

        view.webView.setDefaultSettings()
        view.webView.addJavascriptInterface(WebKit(), "webkit")

        // The swipe-refresh spinner mirrors page loading.
        view.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                view.swipeRefresh.isRefreshing = true
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                view.swipeRefresh.isRefreshing = false
            }
        }

        view.webView.loadUrl(
            if (args.getBoolean("isOnboarding", false)) RestAdapter.profileCompleteOnboarding(user)
            else RestAdapter.profileUrl(user)
        )

        presenter.checkRateApp()

        return view
    }

    override fun onAttach(view: android.view.View) {
        super.onAttach(view)
        setCurrentScreen("account", "AccountController")
    }

    /**
     * The object the app's web pages (account, privacy, rules and FAQs) reach as "webkit". The app
     * itself calls nothing on it.
     */
    class WebKit
}
