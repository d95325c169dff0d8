/*
 * Bitmap helpers that mask an image to a circle, either cropped to a fixed diameter or centred
 * inside a coloured ring.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.annotation.ColorInt
import kotlin.math.min

fun Bitmap.cropCircle(diameter: Int) = Bitmap.createBitmap(
    diameter,
    diameter,
    Bitmap.Config.ARGB_8888
).let { cropped ->
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Only the alpha of this opaque fill matters, because the SRC_IN draw below keeps source
        // pixels where the circle was painted.
        color = 0xff424242.toInt()
    }
    val rect = Rect(0, 0, diameter, diameter)

    Canvas(cropped).apply {
        drawARGB(0, 0, 0, 0)
        drawCircle(diameter / 2f, diameter / 2f, diameter / 2f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // Source and destination rects are the same, so the top-left diameter-by-diameter square
        // of the source is copied unscaled, not the whole image resized.
        drawBitmap(this@cropCircle, rect, rect, paint)
    }

    // The source bitmap is recycled, so callers must use only the returned bitmap afterwards.
    recycle()

    cropped
}

fun Bitmap.createBitmapWithBorder(borderSize: Float, @ColorInt borderColor: Int = Color.WHITE): Bitmap {
    val width = this.width + (borderSize * 2).toInt()
    val height = this.height + (borderSize * 2).toInt()
    // For a 100x80 image with borderSize 4, the output is 108x88, the centre is (54, 44) and the
    // radius is 40.
    val radius = min(this.width / 2, this.height / 2).toFloat()
    val outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    val centerX = this.width / 2 + borderSize
    val centerY = this.height / 2 + borderSize
    val paint = Paint()
    val canvas = Canvas(outputBitmap)
    canvas.drawARGB(0, 0, 0, 0)
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    canvas.drawCircle(centerX, centerY, radius, paint)

    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, borderSize, borderSize, paint)

    paint.xfermode = null
    paint.style = Paint.Style.STROKE
    paint.color = borderColor
    paint.strokeWidth = borderSize

    // The stroke is centred on the radius, so half of borderSize overlaps the image edge and half
    // lies outside it.
    canvas.drawCircle(centerX, centerY, radius, paint)

    return outputBitmap
}
