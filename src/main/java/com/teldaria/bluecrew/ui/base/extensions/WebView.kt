package com.teldaria.bluecrew.ui.base.extensions

import android.webkit.WebView

/**
 * Turns on JavaScript, DOM storage and file access.
 */
fun WebView.setDefaultSettings() {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.allowFileAccess = true
}
