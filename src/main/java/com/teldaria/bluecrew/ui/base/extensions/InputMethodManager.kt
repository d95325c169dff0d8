/*
 * Below API level M and with a non-null window token, calls the hidden windowDismissed method of
 * this manager through reflection and passes it the token. Otherwise it does nothing. Reflection
 * failures are caught and recorded when isReportable accepts them.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.os.Build
import android.os.IBinder
import android.view.inputmethod.InputMethodManager
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.domain.extensions.isReportable

/**
 * Fix an InputMethodManager memory leak on API levels < M
 */
fun InputMethodManager.fixMemoryLeak(windowToken: IBinder?) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && windowToken != null) {
        try {
            val dismissMethod = InputMethodManager::class.java.getDeclaredMethod("windowDismissed", IBinder::class.java)
            dismissMethod.isAccessible = true
            dismissMethod.invoke(this, windowToken)
        } catch (throwable: Exception) {
            val crashlytics = CrashlyticsWrapper()
            if (throwable.isReportable()) {
                crashlytics.recordException(throwable)
            }
        }
    }
}
