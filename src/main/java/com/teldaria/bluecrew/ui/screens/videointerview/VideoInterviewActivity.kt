/*
 * Shows a video interview or scheduling page in a WebView. The page is launched through an Intent
 * built by getIntent, which carries the page URL, an optional toolbar title and a flag choosing
 * which analytics event to send. onCreate reads those extras into fields, sets up the toolbar and
 * colours, then calls setupWebView and reportScreenViewEvent in that order. The WebView client
 * drives the swipe-refresh spinner from page start and finish events. When a finished URL matches
 * the questionnaire people path, it saves the trailing segment to preferences, and a close menu
 * item leaves the screen.
 */
package com.teldaria.bluecrew.ui.screens.videointerview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.appContext
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.ui.base.extensions.setDefaultSettings
import com.segment.analytics.Analytics

import dagger.android.AndroidInjection

import androidx.appcompat.app.AppCompatActivity

class VideoInterviewActivity : AppCompatActivity() {

    companion object {
        const val URL = "url_to_load"
        const val SCREEN_TITLE = "screen_title"
        const val IS_VIDCRUITER = "is_vidcruiter"

        /**
         * Nullable context and title are passed straight into the Intent; a null windowTitle
         * leaves the custom toolbar title unchanged in onCreate.
         */
        fun getIntent(context: Context?, url: String, windowTitle: String? = null, isVidcruiter: Boolean = false): Intent {
            val intent = Intent(context, VideoInterviewActivity::class.java)
            intent.putExtra(URL, url)
            intent.putExtra(SCREEN_TITLE, windowTitle)
            intent.putExtra(IS_VIDCRUITER, isVidcruiter)
            return intent
        }
    }

    lateinit var url: String
    var screenTitle: String? = null
    var isVidcruiter: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // Throws if the Intent lacks the URL extra, which getIntent always sets.
        url = intent.getStringExtra(URL)!!
        screenTitle = intent.getStringExtra(SCREEN_TITLE)
        isVidcruiter = intent.getBooleanExtra(IS_VIDCRUITER, false)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        // This later call overrides the one above, so no up arrow is shown and the close menu item
        // is the way out.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        screenTitle?.let {
            findViewById<TextView>(R.id.toolbar_title).text = it
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeColors(color(R.color.primary))
        window.navigationBarColor = color(R.color.primary)
        setupWebView()
        reportScreenViewEvent()
    }

    fun setupWebView() {
        val webView = findViewById<WebView>(R.id.webView)
        webView.setDefaultSettings()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The spinner stays on for every page load, including redirects, until
                // onPageFinished clears it.
                findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                // The interview page URL ends with the candidate id, which is stored for later use
                if (url != null && url.startsWith("https://careers.example/questionnaires/137288/people/")) {
                    // For ".../people/abc" the split yields two parts and "abc" is saved. A suffix
                    // that itself contains "/people/" yields more than two parts, and then nothing
                    // is stored.
                    val split = url.split("/people/")
                    if (split.size == 2) {
                        val distribution = split.last()
                        prefs.save("VIDEO_INTERVIEW_USER_ID" to distribution)
                    }
                }
            }
        }
        webView.loadUrl(url)
    }

    fun reportScreenViewEvent() {
        // This runs on every onCreate, so a recreated activity, for example after rotation, sends
        // the event again.
        if (isVidcruiter) {
            Analytics.with(appContext).track("onboarding_vidcruiter_opened")
        } else {
            Analytics.with(appContext).track("onboarding_calendly_opened")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.interview_webview, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Close acts like a back press, and the result of super is still returned.
        if (item.itemId == R.id.action_close) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
