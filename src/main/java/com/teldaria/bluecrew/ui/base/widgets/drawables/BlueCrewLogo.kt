/*
 * Draws a ten-dot logo into bitmaps and wraps them in BitmapDrawables. getDrawable caches square
 * results by pixel size, with separate caches for white and transparent backgrounds, while
 * getCroppedDrawable fits the dots into a rectangle with custom colors and caches nothing. Both
 * pass a radius to create, which lays the dots on a grid and rotates it by -15 degrees using the
 * cos and sin set up in init. The two paints are shared object state, and create sets their colors
 * on each call before drawing.
 */
package com.teldaria.bluecrew.ui.base.widgets.drawables

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.ColorInt
import androidx.annotation.Px
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.util.SparseArray
import com.teldaria.bluecrew.ui.base.extensions.color
import kotlin.math.min

/**
 * A square logo and helper drawable creator for easy instantiation of the circles logo.
 */
object BlueCrewLogo {
  private val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val accentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val bgPaint = Paint().apply { color = Color.WHITE }
  private val cos: Float
  private val sin: Float
  private val sqrt3 = Math.sqrt(3.0).toFloat()
  private val maxRadiusTopRatio: Float
  private val maxRadiusBottomRatio: Float
  private val maxRadiusSideRatio: Float

  private val drawables = SparseArray<BitmapDrawable>()
  private val transparentDrawables = SparseArray<BitmapDrawable>()

  /**
   * With the angle at -15 degrees, cos ≈ 0.966 and sin ≈ -0.259. This gives ratios of about -25.60
   * for top, -20.77 for bottom and 32.77 for side.
   */
  init {
    val angleRadians = Math.toRadians(-15.0)
    cos = Math.cos(angleRadians).toFloat()
    sin = Math.sin(angleRadians).toFloat()
    maxRadiusTopRatio = (12 * sin - sqrt3 * 4 * cos - 3) * 2
    maxRadiusBottomRatio = 6 - sqrt3 * 16 * cos
    maxRadiusSideRatio = cos * 24 + sin * (-sqrt3 * 8) + 6
  }

  /**
   * Returns a cached [BitmapDrawable] of the circles icon as an absolute square of [sizePx]. If
   * a matching [BitmapDrawable] is not already in the internal cache, a new one is created.
   */
  fun getDrawable(context: Context, @Px sizePx: Int, isBackgroundTransparent: Boolean = false): BitmapDrawable {
    // The lookup is keyed on sizePx alone, so equal sizes reuse one bitmap whatever the context.
    val cachedDrawable =
      (if (isBackgroundTransparent) transparentDrawables else drawables).get(sizePx)

    if (cachedDrawable != null) return cachedDrawable
    // The radius is one fourteenth of the side, so a 140px logo has 10px dots.
    val circleRadius = sizePx / 14f
    // No density is passed, so the bitmap keeps its default density and the colors come from
    // R.color.primary and R.color.accent.
    val drawable = create(context, sizePx, sizePx, circleRadius, isBackgroundTransparent = isBackgroundTransparent)
    (if (isBackgroundTransparent) transparentDrawables else drawables).put(sizePx, drawable)

    return drawable
  }

  /**
   * Returns a non-cached [BitmapDrawable] of the logo that fits the rectangular bounds
   * of [width] x [height].
   */
  fun getCroppedDrawable(
    context: Context,
    width: Int,
    height: Int,
    @ColorInt primaryDotColor: Int,
    @ColorInt secondaryDotColor: Int,
    isBackgroundTransparent: Boolean = false
  ): BitmapDrawable {
    // Because top and bottom ratios are negative, they are negated to get positive limits. For
    // 300x200, scaledSize = 600 and the limits are 18.31 (side), 23.44 (top) and 28.89 (bottom),
    // so the radius is 18.31.
    val scaledSize = min(width, height) * 3f
    val maxRadius = min(
      scaledSize / maxRadiusSideRatio,
      min(-scaledSize / maxRadiusTopRatio, -scaledSize / maxRadiusBottomRatio)
    )

    return create(
      context, width, height, maxRadius,
      context.resources.displayMetrics.densityDpi,
      primaryDotColor, secondaryDotColor, isBackgroundTransparent
    )
  }

  private fun create(
    context: Context,
    width: Int,
    height: Int,
    radius: Float,
    density: Int = 0,
    @ColorInt primaryDotColor: Int = context.color(R.color.primary),
    @ColorInt secondaryDotColor: Int = context.color(R.color.accent),
    isBackgroundTransparent: Boolean
  ): BitmapDrawable {
    // ARGB_8888 keeps alpha, so the transparent variant stays clear wherever no dot is drawn.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    if (density != 0) bitmap.density = density
    val canvas = Canvas(bitmap)

    if (!isBackgroundTransparent) {
      canvas.drawPaint(bgPaint)
    }

    val diameter = radius * 2f
    // Both cx and cy start from this one value, so on a non-square bitmap the dots center on the
    // top-left square, not the whole rectangle.
    val center = min(width, height) / 2f

    primaryPaint.color = primaryDotColor
    accentPaint.color = secondaryDotColor

    // Place the ten dots on a grid, rotated by the logo angle; dot 6 uses the accent color.
    for (pos in 0..9) {
      // The column offset is in units of diameter / 6, so pos 0 (-12) sits two diameters left of
      // center.
      val columnMult = when (pos) {
        0 -> -12
        1, 7 -> -4
        2, 8 -> 4
        3 -> 12
        4 -> -8
        5, 9 -> 0
        6 -> 8
        else -> throw IndexOutOfBoundsException("Expecting pos in 0..9 and was $pos")
      }
      val xAdjust = columnMult * diameter / 6

      // The row offset is in diameters, so pos 9 sits about 2.31 diameters below center before
      // rotation.
      val diagonalMult = when (pos) {
        0, 1, 2, 3 -> -sqrt3 + 1 / sqrt3
        4, 5, 6 -> 0f
        7, 8 -> 2 / sqrt3
        9 -> sqrt3 + 1 / sqrt3
        else -> throw IndexOutOfBoundsException("Expecting pos in 0..9 and was $pos")
      }
      val yAdjust = diameter * diagonalMult

      // This is a standard 2D rotation of (xAdjust, yAdjust) around (center, center).
      val cx = center + xAdjust * cos - yAdjust * sin
      val cy = center + xAdjust * sin + yAdjust * cos

      canvas.drawCircle(cx, cy, radius, if (pos == 6) accentPaint else primaryPaint)
    }

    return BitmapDrawable(context.resources, bitmap)
  }
}
