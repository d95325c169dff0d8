/*
 * Sets a Chip icon from a possibly null URL. The BlueCrew logo is shown when the URL is null and
 * while Picasso loads. The loaded bitmap is cropped to a circle of the computed diameter and
 * wrapped as a drawable. Exceptions thrown while starting the request are recorded only when
 * isReportable accepts them. All others are dropped.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.ui.base.widgets.drawables.BlueCrewLogo
import com.google.android.material.chip.Chip
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.squareup.picasso.Transformation

fun Chip.loadUrlWithBlueCrewPlaceholder(url: String?, size: Int) {
    // The same diameter sizes the placeholder and the circular crop, so the icon keeps its size
    // when the image arrives.
    val dia = dimen(size)
    val placeholder = BlueCrewLogo.getDrawable(context, dia, true)
    val crashlytics = CrashlyticsWrapper()

    if (url == null) {
        chipIcon = placeholder
    } else {
        try {
            Picasso
                .get()
                .load(url)
                .placeholder(placeholder)
                .transform(object : Transformation {
                    override fun key(): String {
                        // The diameter is in the key, so Picasso caches a separate result for each
                        // crop size of the same URL.
                        return "circle$dia"
                    }

                    override fun transform(source: Bitmap?): Bitmap? {
                        // cropCircle recycles the source and returns a new bitmap of the crop
                        // diameter.
                        return source?.cropCircle(dia)
                    }
                })
                .into(object : Target {
                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                        // Picasso passes the placeholder set above, so the logo shows during the
                        // load.
                        chipIcon = placeHolderDrawable
                    }

                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        // A null bitmap clears the icon instead of keeping the placeholder.
                        chipIcon = bitmap?.let { BitmapDrawable(resources, it) }
                    }

                    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {

                    }
                })
        } catch (e: Exception) {
            // Exceptions that isReportable rejects are swallowed, and the icon stays as it was.
            if (e.isReportable()) {
                crashlytics.recordException(e)
            }
        }
    }
}
