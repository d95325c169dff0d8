/*
 * Shows a web page in a WebView whose toolbar uses either the theme's default up indicator or a
 * back-arrow icon, chosen by which companion factory built the launching Intent. onCreate reads
 * the URL, arrow flag and optional title from the extras, configures the toolbar and colours, then
 * loads the page through setupWebView. The WebView client shows the swipe-refresh spinner while a
 * page loads, and the toolbar's home button behaves like back.
 */
package com.teldaria.bluecrew.ui.screens.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.setDefaultSettings

import dagger.android.AndroidInjection

import androidx.appcompat.app.AppCompatActivity

class WebViewActivity : AppCompatActivity() {

    companion object {
        const val URL = "url_to_load"
        const val USE_BACK_ARROW = "use_back_arrow"
        const val SCREEN_TITLE = "screen_title"

        /**
         * Sets the same extras as getWebViewWithBackArrow, except that USE_BACK_ARROW is false, so
         * onCreate keeps the default up indicator.
         */
        fun getWebViewWithX(context: Context?, url: String, windowTitle: String? = null): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(URL, url)
            intent.putExtra(USE_BACK_ARROW, false)
            intent.putExtra(SCREEN_TITLE, windowTitle)
            return intent
        }

        fun getWebViewWithBackArrow(context: Context?, url: String, windowTitle: String? = null): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(URL, url)
            intent.putExtra(USE_BACK_ARROW, true)
            intent.putExtra(SCREEN_TITLE, windowTitle)
            return intent
        }
    }

    lateinit var url: String
    var screenTitle: String? = null

    var useBackArrow: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // Throws if the URL extra is missing; both factories always set it.
        url = intent.getStringExtra(URL)!!
        useBackArrow = intent.getBooleanExtra(USE_BACK_ARROW, false)
        screenTitle = intent.getStringExtra(SCREEN_TITLE)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        // Only the icon changes here. The up button is enabled in both cases, so the home item is
        // always shown.
        if (useBackArrow) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_white_24)
        }
        // Unlike the interview screen, the title is set on the action bar itself. Because title
        // was cleared just above, a null screenTitle leaves the bar blank.
        screenTitle?.let {
            supportActionBar?.title = it
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeColors(color(R.color.primary))
        window.navigationBarColor = color(R.color.primary)
        setupWebView()
    }

    fun setupWebView() {
        val webView = findViewById<WebView>(R.id.webView)
        webView.setDefaultSettings()
        webView.webViewClient = object : WebViewClient() {
            // Shows the spinner for each page start, including redirects, and onPageFinished hides
            // it again.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            }
        }
        webView.loadUrl(url)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up button enabled in onCreate. Pressing it is routed to back
        // handling, and the result of super is still returned.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
