/*
 * Thin wrapper that forwards log messages, exception reports, the user id and custom keys to the
 * shared FirebaseCrashlytics instance, which it fetches again on every call.
 */
package com.teldaria.bluecrew.common

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Wrapper class for FirebaseCrashlytics
 */
class CrashlyticsWrapper {
    fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    /**
     * Does the same as recordException below; both send the throwable to recordException.
     */
    fun logException(t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
    }

    fun recordException(t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
    }
    
    fun setUserId(id: String) {
        FirebaseCrashlytics.getInstance().setUserId(id)
    }
    
    fun setCustomKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
}
