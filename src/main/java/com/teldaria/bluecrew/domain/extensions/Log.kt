/*
 * Sends debug messages to Logcat or Crashlytics and forwards analytics events to Crashlytics,
 * Firebase and Facebook on the main thread. Calls made off the main thread are posted to the main
 * looper, which repeats the same steps there. Both paths skip forwarding for demo users, while a
 * null user still gets its events logged.
 */
package com.teldaria.bluecrew.domain.extensions

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.os.bundleOf

import com.teldaria.bluecrew.analytics
import com.teldaria.bluecrew.facebookLogger
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.ui.base.extensions.isOnMainThread

val crashlytics = CrashlyticsWrapper()

fun Any.log(message: String) {
    Log.d(this.javaClass.simpleName, message)
}

fun Any.logCrashlytics(message: String) {
    crashlytics.log("3: ${javaClass.simpleName}: $message: ${javaClass.simpleName}")
}

/**
 * Event and param keys are passed on by their enum names, so both overloads share one
 * implementation.
 */
fun logEvent(event: FirebaseEvent, vararg params: Pair<FirebaseParam, Any?>) =
    logEvent(event.name, *params.map { Pair(it.first.name, it.second) }.toTypedArray())

fun logEvent(event: String, vararg params: Pair<String, Any?>) {
    if (isOnMainThread()) {
        if (UserManager.user?.isDemo != true) {
            // Set the last UI action for crashlytics
            val lastUiActionBuilder = StringBuilder()
                .append(event)
            params.forEach { param -> lastUiActionBuilder.append(", ${param.first}: ${param.second}") }
            // Each call overwrites this key, so Crashlytics keeps only the most recent event and
            // its params.
            crashlytics.setCustomKey("LastUiAction", lastUiActionBuilder.toString())

            // Forward event to Firebase
            val bundle = bundleOf(
                "USER_ID" to UserManager.user?.externalId,
                *params
            )
            // The bundle always carries USER_ID next to the passed params, and its value is null
            // when no user is set.
            analytics.logEvent(event, bundle)

            // Forward event to Facebook
            facebookLogger.logEvent(event, bundle)
        }
    } else {
        // The posted block runs later, so the demo check sees the user at that moment, not at call
        // time.
        Handler(Looper.getMainLooper()).post {
            if (UserManager.user?.isDemo != true) {
                // Set the last UI action for crashlytics
                val lastUiActionBuilder = StringBuilder()
                    .append(event)
                params.forEach { param -> lastUiActionBuilder.append(", ${param.first}: ${param.second}") }
                crashlytics.setCustomKey("LastUiAction", lastUiActionBuilder.toString())

                // Forward event to Firebase
                val bundle = bundleOf(
                    "USER_ID" to UserManager.user?.externalId,
                    *params
                )
                analytics.logEvent(event, bundle)

                // Forward event to Facebook
                facebookLogger.logEvent(event, bundle)
            }
        }
    }
}
