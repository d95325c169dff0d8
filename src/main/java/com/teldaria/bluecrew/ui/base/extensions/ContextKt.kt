/*
 * Extension helpers on Context that fetch system services with unchecked casts, resolve colors,
 * build activity PendingIntents, preload a URL in a hidden WebView, toggle the soft keyboard and
 * check location access. The keyboard helpers both go through inputMethodManager.
 * hasLocationAvailable adds a permission check on top of hasLocationEnabled, which reads the
 * locationManager property.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import java.util.Random

/**
 * Loads the label through the package manager from applicationInfo, so a label given as a string
 * resource comes back resolved.
 */
val Context.appName: String get() = applicationInfo.loadLabel(packageManager).toString()

/**
 * Each read calls getSystemService again, and the `as` cast throws rather than yielding null if
 * the service is missing.
 */
val Context.audioManager: AudioManager get() = getSystemService(Context.AUDIO_SERVICE) as AudioManager

val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

val Context.locationManager: LocationManager get() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

val Context.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

@ColorInt
fun Context.color(@ColorRes resId: Int): Int = ContextCompat.getColor(this, resId)

/**
 * The reified T lets the Intent target the Activity class directly; the lambda can add extras to
 * the Intent before it is wrapped.
 */
inline fun <reified T : Activity> Context.pendingIntent(
    flags: Int = PendingIntent.FLAG_UPDATE_CURRENT,
    intent: (Intent) -> Unit
): PendingIntent {
    // A random code from 0 to 9999 means separate calls mostly yield distinct PendingIntents
    // instead of updating one shared entry.
    val requestCode = Random().nextInt(10000)
    val launchIntent = Intent(this, T::class.java)
    intent(launchIntent)
    // FLAG_IMMUTABLE is always OR'd in, so the default flags become FLAG_UPDATE_CURRENT or
    // FLAG_IMMUTABLE.
    return PendingIntent.getActivity(this, requestCode, launchIntent, flags or PendingIntent.FLAG_IMMUTABLE)
}

/**
 * The WebView is never added to a layout; it only loads the URL and is then torn down.
 */
fun Context.prefetchWebContent(url: String) {
    WebView(this).apply {
        visibility = View.GONE
        setDefaultSettings()
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, finishedUrl: String?) {
                // Destroying via a post to the main looper runs after onPageFinished has returned,
                // not inside the callback.
                Handler(Looper.getMainLooper()).post { view.destroy() }
            }
        }
        loadUrl(url)
    }
}

fun Context.hideKeyboard() {
    // When the context is not an Activity or nothing has focus, a new View attached to no window
    // supplies the token.
    inputMethodManager.hideSoftInputFromWindow(((this as? Activity)?.currentFocus
        ?: View(this)).windowToken, 0)
}

fun Context.showKeyboard(v: View?) {
    inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.hasLocationAvailable(): Boolean {
    val isLocationPermissionGranted = ActivityCompat.checkSelfPermission(this,
        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    // The permission check comes first, so the provider lookup is skipped when permission is
    // missing.
    return isLocationPermissionGranted && hasLocationEnabled()
}

fun Context.hasLocationEnabled(): Boolean {
    val locationManager = locationManager

    val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    // Either the GPS or the network provider being on is enough.
    return isGpsEnabled || isNetworkEnabled
}
