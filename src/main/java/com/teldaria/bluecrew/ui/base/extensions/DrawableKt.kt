/*
 * Tints a drawable through DrawableCompat so one call covers every API level.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.tint(@ColorInt color: Int) = DrawableCompat.setTint(this, color)
