/*
 * Reads usable and full physical display sizes and infers a navigation bar from their difference.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.util.DisplayMetrics
import android.view.Display

val Display.metrics: DisplayMetrics
    get() {
        val metrics = DisplayMetrics()
        getMetrics(metrics)
        return metrics
    }

val Display.realMetrics: DisplayMetrics
    get() {
        val metrics = DisplayMetrics()
        getRealMetrics(metrics)
        return metrics
    }

val Display.hasNavigationBar: Boolean
    get() {
        val (realHeight, realWidth) = realMetrics.run { heightPixels to widthPixels }
        val (displayHeight, displayWidth) = metrics.run { heightPixels to widthPixels }

        // For example, real height 2340 against usable height 2214 leaves 126 pixels, so the
        // result is true.
        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0
    }
