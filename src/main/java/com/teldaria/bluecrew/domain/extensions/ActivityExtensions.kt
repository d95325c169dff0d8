/*
 * Extensions that block and restore touch input by setting and clearing the window's not-touchable
 * flag, and that record the current screen name both as a crash-report key and as an analytics
 * screen.
 */
package com.teldaria.bluecrew.domain.extensions

import android.app.Activity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.teldaria.bluecrew.analytics
import com.teldaria.bluecrew.common.CrashlyticsWrapper

fun FragmentActivity.blockInput() = window.setFlags(
    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
)

fun FragmentActivity.unblockInput() = window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

fun Activity.setCurrentScreen(screenName: String, screenClass: String) {
    CrashlyticsWrapper().setCustomKey("Screen", screenName)
    analytics.setCurrentScreen(this, screenName, screenClass)
}
