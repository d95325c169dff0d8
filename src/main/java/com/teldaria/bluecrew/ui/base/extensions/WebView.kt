package com.teldaria.bluecrew.ui.base.extensions

import android.webkit.WebView

/**
 * Turns on JavaScript, DOM storage and file access. The app cache lives under filesDir.
 */
fun WebView.setDefaultSettings() {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.setAppCachePath(context.filesDir.path)
    settings.setAppCacheEnabled(true)
    settings.allowFileAccess = true
}
