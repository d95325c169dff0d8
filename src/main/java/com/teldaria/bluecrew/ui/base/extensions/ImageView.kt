/*
 * Extension functions that load images into an ImageView: static map images and remote URLs
 * through Picasso, and fitted or circular images through Glide. loadMap works out a request size
 * from the view's size and screen density, builds a static-map URL and passes it to loadUrl. If
 * the view has no size yet, it waits for a layout pass. loadUrlWithBlueCrewPlaceholder also ends
 * in loadUrl. The URL and fit loaders catch exceptions and send those that isReportable accepts to
 * a new CrashlyticsWrapper.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.ViewCompat
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.models.Coordinates
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.log
import com.teldaria.bluecrew.ui.base.widgets.drawables.BlueCrewLogo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.squareup.picasso.Picasso

/**
 * Load a static Google map with a marker at the given coordinates.
 * Map URL scheme:
 * https://maps.google.com/maps/api/staticmap?scale=2&format=jpg&markers=color:0x3246F0|LAT,LNG&zoom=11&size=SIZE&key=API_KEY
 *
 * And makes sure the max image size is 640*640
 */


fun ImageView.loadMap(coordinates: Coordinates?, targetWidth: Int = 0, targetHeight: Int = 0) {
    // A null position clears whatever image the view showed and requests nothing.
    if (coordinates == null) {
        setImageDrawable(null)
        return
    }

    // Device density is scaled by idealDensity and capped at maxDensity, and apiRequestDimension
    // caps each side of the requested image.
    val idealDensity = 0.75f
    val maxDensity = 2f
    val apiRequestDimension = 640

    // Sizes are used at once only after a layout with no layout pending. Otherwise the request
    // waits for the next layout pass.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        // A nonzero target overrides the measured size for each axis separately.
        val width = if (targetWidth != 0) targetWidth else width
        val height = if (targetHeight != 0) targetHeight else height
        // The size math below divides by width, so a zero size drops the request after logging.
        if (width == 0 || height == 0) {
            log("loadMap has invalid size: $height, $width")
            return
        }
        // Example: at density 3, 3 × 0.75 = 2.25, which is capped to 2. A 1080×600 view then gives
        // wDensityLimit 540 and a height of 600×540/1080 = 300, so size is 540x300.
        val correctedDensity = (resources.displayMetrics.density * idealDensity).coerceAtMost(maxDensity)
        // New width for density-corrected and max-size-limited requests
        val wDensityLimit = (width / correctedDensity).toInt().coerceAtMost(apiRequestDimension)
        // If needed, shrink wDensityLimit and new height according to the max API actual size.
        val deltaMax = height * wDensityLimit / width > apiRequestDimension
        // Final dimensions
        val w = if (deltaMax) width * apiRequestDimension / height else wDensityLimit
        // When the scaled height would pass the cap, height is pinned to apiRequestDimension and
        // width follows the view's aspect ratio. For example, 400×1600 at density 2 (corrected to
        // 1.5) gives 266 wide and 1064 high, which is over 640, so size becomes 160x640.
        val h = if (deltaMax) apiRequestDimension else height * wDensityLimit / width
        val base = "https://maps.google.com/maps/api/staticmap"
        val scale = "scale=2"
        val format = "format=jpg"
        val center = "markers=color:0x3246F0|${coordinates.latitude},${coordinates.longitude}"
        val zoom = "zoom=11"
        val size = "size=${w}x${h}"
        val key = "key=GOOGLE_MAPS_API_KEY_PLACEHOLDER"
        // The URL goes through loadUrl with no placeholder or error image, so it gets the same
        // exception handling.
        loadUrl("$base?$scale&$format&$center&$zoom&$size&$key")
    } else {
        // Wait until we can have a size
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // The listener removes itself first, so it runs once. If that layout still reports
                // a zero size, nothing is retried.
                view.removeOnLayoutChangeListener(this)
                // Repeats the sizing of the immediate branch, so any change to one branch must be
                // made in the other too.
                val width = if (targetWidth != 0) targetWidth else width
                val height = if (targetHeight != 0) targetHeight else height
                if (width == 0 || height == 0) {
                    this@loadMap.log("loadMap has invalid size: $height, $width")
                    return
                }
                val correctedDensity = (resources.displayMetrics.density * idealDensity).coerceAtMost(maxDensity)
                // New width for density-corrected and max-size-limited requests
                val wDensityLimit = (width / correctedDensity).toInt().coerceAtMost(apiRequestDimension)
                // If needed, shrink wDensityLimit and new height according to the max API actual size.
                val deltaMax = height * wDensityLimit / width > apiRequestDimension
                // Final dimensions
                val w = if (deltaMax) width * apiRequestDimension / height else wDensityLimit
                val h = if (deltaMax) apiRequestDimension else height * wDensityLimit / width
                val base = "https://maps.google.com/maps/api/staticmap"
                val scale = "scale=2"
                val format = "format=jpg"
                val center = "markers=color:0x3246F0|${coordinates.latitude},${coordinates.longitude}"
                val zoom = "zoom=11"
                val size = "size=${w}x${h}"
                val key = "key=GOOGLE_MAPS_API_KEY_PLACEHOLDER"
                loadUrl("$base?$scale&$format&$center&$zoom&$size&$key")

            }
        })
    }
}


fun ImageView.loadUrlWithBlueCrewPlaceholder(imageUrl: String?, size: Int, errorResId: Int = 0) {
    // Shows the app logo, sized from size through dimen, while the image loads.
    val placeholder = BlueCrewLogo.getDrawable(context, dimen(size))
    loadUrl(imageUrl, placeholder, errorResId)
}


fun ImageView.loadUrl(imageUrl: String?, placeholder: Drawable? = null, errorResId: Int = 0) {
    val crashlytics = CrashlyticsWrapper()
    // Picasso throws on an empty path, but a null path only cancels any request on the view and
    // shows the placeholder. Empty strings are therefore turned into null.
    val url = if (imageUrl.isNullOrEmpty()) null else imageUrl
    try {
        val i = Picasso.get()
                .load(url)

        if (placeholder != null) {
            i.placeholder(placeholder)
        }
        // Picasso rejects a zero resource id in error, so 0 means no error image.
        if (errorResId != 0) {
            i.error(errorResId)
        }
        i.into(this)
    } catch (throwable: Exception) {
        // Exceptions never propagate, and only those that isReportable accepts are recorded.
        if (throwable.isReportable()) {
            crashlytics.recordException(throwable)
        }
    }
}


fun ImageView.loadUrlFit(imageUrl: String) {
    val crashlytics = CrashlyticsWrapper()
    try {
        // fitCenter scales the whole image to fit inside the view and keeps its aspect ratio.
        Glide.with(this.context).load(imageUrl).fitCenter().into(this)
    } catch (throwable: Exception) {
        if (throwable.isReportable()) {
            crashlytics.recordException(throwable)
        }
    }
}


/**
 * Glide loads model as a bitmap and crops it to a circle. It can add a border, then shows the
 * result as a circular drawable. placeholder is applied as the default request option.
 */
fun <T> ImageView.loadCircularImage(
    model: T,
    @Dimension borderSize: Float = 0f,
    @ColorRes borderColor: Int = R.color.avatar_border,
    placeholder: Int = R.drawable.ic_avatar_placeholder
) {
    val options = RequestOptions().placeholder(placeholder)

    Glide.with(context)
        .setDefaultRequestOptions(options)
        .asBitmap()
        .load(model)
        .apply(RequestOptions.circleCropTransform())
        .into(object : BitmapImageViewTarget(this) {
            override fun setResource(resource: Bitmap?) {
                val result = resource?.let {
                    // A border is drawn only for a positive borderSize, and only after the circle
                    // crop.
                    val croppedBitmap = if (borderSize > 0) {
                        it.createBitmapWithBorder(borderSize, borderColor)
                    } else {
                        it
                    }
                    RoundedBitmapDrawableFactory.create(resources, croppedBitmap).apply { isCircular = true }
                }

                // A null bitmap leaves result null, which clears the view.
                setImageDrawable(result)
            }
        })
}
