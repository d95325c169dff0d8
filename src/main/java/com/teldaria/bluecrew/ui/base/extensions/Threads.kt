/*
 * Helpers for running blocks on the main thread. mainThread runs the block inline when already on
 * the main thread and posts it otherwise. wait and waitRefresh always post after delayMs, and they
 * record a caught Exception only when isReportable() holds.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.os.Handler
import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.domain.extensions.isReportable

fun isOnMainThread() = Looper.myLooper() == Looper.getMainLooper()

/**
 * Off the main thread the block runs later, so callers can't assume it has finished when this
 * returns.
 */
fun mainThread(f: () -> Unit) {
    if (isOnMainThread()) {
        f()
    } else {
        val handler = Handler(Looper.getMainLooper())
        handler.post {  f()  }
    }
}

fun wait(delayMs: Long = 0L, f: () -> Unit) {
    val h = Handler(Looper.getMainLooper())
    h.postDelayed({
        try {
            f()
        } catch (e: Exception) {
            CrashlyticsWrapper().run { if (e.isReportable()) recordException(e) }
        }
    }, delayMs)
}

fun waitRefresh(delayMs: Long = 0L,
                swipeRefresh: SwipeRefreshLayout?,
                f: () -> Unit) {
    swipeRefresh?.isRefreshing = true
    val h = Handler(Looper.getMainLooper())
    h.postDelayed({
        // The spinner is cleared before f runs, so it stops even if f throws.
        swipeRefresh?.isRefreshing = false
        try {
            f()
        } catch (e: Exception) {
            CrashlyticsWrapper().run { if (e.isReportable()) recordException(e) }
        }
    }, delayMs)
}
