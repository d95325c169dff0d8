/*
 * Shows the review summary: the average as stars, the same average as text, and the total number
 * of reviews.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R

import kotlinx.android.synthetic.main.item_reviews_v2.view.*

class ReviewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.item_reviews_v2, this)
    }

    fun averageRatingBar(rating: Float) {
        rbReviews.rating = rating
    }

    fun averageRatingText(rating: Float) {
        // The Float is printed as is, so a whole number keeps its decimal, for example 4f becomes
        // "4.0 of 5".
        tvAverageRating.text = "$rating of 5"
    }

    fun reviewsTotal(total: Int) {
        tvReviewsTotal.text = "$total reviews"
    }
}
