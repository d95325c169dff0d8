/*
 * Builds the privacy screen as a controller whose view holds a WebView inside a swipe-refresh
 * layout. After the base class inflates the layout, the WebView gets default settings, a
 * JavaScript bridge and a client that ties the refresh spinner to page loading. It is then pointed
 * at the privacy URL. The presenter is created with this controller as its view.
 */
package com.teldaria.bluecrew.ui.screens.privacy

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.ui.base.WorkerController
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.setDefaultSettings
import com.teldaria.bluecrew.ui.screens.account.AccountController
import kotlinx.android.synthetic.main.controller_privacy.view.*

class PrivacyController(bundle: Bundle? = null): WorkerController(bundle), PrivacyContract.View {

    // Lets callers pass the drawer flag directly; it goes into the bundle under
    // "BUNDLE_SHOW_DRAWER" for the primary constructor.
    @Suppress("unused")
    constructor(showDrawer: Boolean): this(bundleOf(
        "BUNDLE_SHOW_DRAWER" to showDrawer
    ))

    override val layoutId: Int = R.layout.controller_privacy
    override val navBarId: Int = R.id.nav_privacy
    // Built eagerly with this controller, which the presenter keeps as its contract view.
    override val presenter = PrivacyPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): android.view.View {
        val view = super.onCreateView(inflater, container)

        // Set navigation bar color
        setNavigationBarColor(view.color(R.color.primary_600))

        view.webView.setDefaultSettings()
        // Exposes an AccountController.WebKit instance to page scripts under the global name
        // "webkit".
        view.webView.addJavascriptInterface(AccountController.WebKit(), "webkit")

        view.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                view.swipeRefresh.isRefreshing = true
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                view.swipeRefresh.isRefreshing = false
            }

            // cancel() stops the load instead of proceeding, so the spinner is cleared here as
            // well.
            override fun onReceivedSslError(webView: WebView?, errorHandler: SslErrorHandler, error: SslError) {
                errorHandler.cancel()
                view.swipeRefresh.isRefreshing = false
            }

            override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(webView, errorCode, description, failingUrl)
                Log.e("Error", description ?: "")
            }
        }

        // Loaded only after the client is attached, so onPageStarted for this first load turns the
        // spinner on.
        view.webView.loadUrl(RestAdapter.privacyUrl())

        return view
    }
}
