package com.teldaria.bluecrew.ui.base.util

import com.teldaria.bluecrew.appContext

object DisplayMetrics {
    enum class ScreenSize {
        SMALL,
        NORMAL
    }

    private val dm by lazy { appContext.resources.displayMetrics }

    /**
     * Width in dp: 720 px at density 2.0 gives 360.
     */
    val smallestWidth: Float
        get() = dm.widthPixels / dm.density

    fun convertToReadableSize(): ScreenSize {
        val smallestWidth: Float = this.smallestWidth
        // 320 dp or less is SMALL, e.g. 640 px at density 2.0.
        return if (0.0 <= smallestWidth && smallestWidth <= 320.0) {
            // This device has a small screen size.
            ScreenSize.SMALL
        } else {
            // This device has a normal screen size.
            ScreenSize.NORMAL
        }
    }
}
