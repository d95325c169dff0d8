/*
 * Replaces any rating listener with one that runs f, with the bar as receiver, on every rating
 * change.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.widget.RatingBar

fun RatingBar.onChange(f: RatingBar.(Float) -> Unit) {
    onRatingBarChangeListener = object: RatingBar.OnRatingBarChangeListener {
        override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
            ratingBar.f(rating)
        }
    }
}
