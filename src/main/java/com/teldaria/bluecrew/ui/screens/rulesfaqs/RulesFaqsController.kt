/*
 * Shows a web page in a WebView, with the swipe-refresh spinner following page loading.
 * onCreateView inflates through the superclass, tints the navigation bar, configures the WebView
 * and then starts loading the URL from RestAdapter. The presenter is created once with the
 * controller, receiving this controller as its view.
 */
package com.teldaria.bluecrew.ui.screens.rulesfaqs

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.ui.base.WorkerController
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.setDefaultSettings
import com.teldaria.bluecrew.ui.screens.account.AccountController

class RulesFaqsController(
    bundle: Bundle? = null
) : WorkerController(bundle), RulesFaqsContract.View {

    /**
     * Stores the drawer flag under the BUNDLE_SHOW_DRAWER key in the bundle passed to the primary
     * constructor.
     */
    constructor(showDrawer: Boolean) :
        this(
            bundleOf(
                "BUNDLE_SHOW_DRAWER" to showDrawer
            )
        )

    override val layoutId = R.layout.controller_rules_faqs
    override val navBarId = R.id.nav_rules_faqs
    override val presenter = RulesFaqsPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)

        setNavigationBarColor(view.color(R.color.primary_600))

        /* Set up */
        with(view.findViewById<WebView>(R.id.webView)) {
            setDefaultSettings()
            // Page scripts can call the AccountController.WebKit instance under the name webkit.
            addJavascriptInterface(AccountController.WebKit(), "webkit")
            webViewClient = object: WebViewClient() {
                override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                    // The layout is looked up on every callback, so the spinner turns on at each
                    // page start and off at each finish, including redirects.
                    view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
                }

                override fun onPageFinished(webView: WebView?, url: String?) {
                    view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                }
            }
            // The client is set before loading, so the first page start already shows the spinner.
            loadUrl(RestAdapter.rulesFaqsUrl())
        }

        return view
    }
}
