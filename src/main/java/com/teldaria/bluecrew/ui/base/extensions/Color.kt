package com.teldaria.bluecrew.ui.base.extensions

fun Int.isDark(): Boolean {
    // Weighted luminance of the RGB channels, inverted so higher means darker
    val darkness = 1 - (0.299 * (this shr 16 and 0xFF) + 0.587 * (this shr 8 and 0xFF) + 0.114 * (this and 0xFF)) / 255

    // Masking each channel ignores alpha, and anything under 78% luminance counts as dark.
    return darkness > 0.22
}
