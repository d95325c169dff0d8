/*
 * Shared typefaces, each built lazily on first access; MEDIUM requests the sans-serif-medium
 * family.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.graphics.Typeface

object Typefaces {
    val REGULAR: Typeface by lazy { Typeface.DEFAULT }
    val REGULAR_BOLD: Typeface by lazy { Typeface.DEFAULT_BOLD }
    val MEDIUM: Typeface by lazy { Typeface.create("sans-serif-medium", Typeface.NORMAL) }
}
