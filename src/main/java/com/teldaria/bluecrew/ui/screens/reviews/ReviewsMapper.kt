/*
 * Converts stored Review records into display items, and each one gets a relative "time ago"
 * label. The instance path builds ReviewItems that carry a rating listener and takes its labels
 * from the view's formatAge. The companion path builds JobReviewItems and uses its own bucketed
 * formatter. All other fields are copied across in the same order on both paths.
 */
package com.teldaria.bluecrew.ui.screens.reviews

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.extensions.hoursFromDate
import com.teldaria.bluecrew.data.models.Review
import com.teldaria.bluecrew.domain.extensions.plural
import com.teldaria.bluecrew.domain.models.JobReviewItem
import com.teldaria.bluecrew.ui.base.WorkerContract
import com.teldaria.bluecrew.ui.base.items.ReviewItem
import java.util.Date

class ReviewsMapper(
    private val view: WorkerContract.View,
    private val reviews: List<Review>,
    val listener: ReviewItem.RatingListener
) {
    /**
     * Captured once per mapper, so every item in one mapping is aged against the same instant.
     */
    private val now = Date()

    /**
     * Order and count are preserved: one ReviewItem for each Review.
     */
    fun toReviewsItems() = reviews.map {
        ReviewItem(
            view.formatAge(now, it.createdAt),
            it.createdAt,
            it.down,
            it.reason,
            it.feedback,
            it.jobId,
            it.myRating,
            it.name,
            it.rating,
            it.id,
            it.up,
            it.url,
            listener
        )
    }

    companion object {
        /**
         * Maps reviews from a response to [JobReviewItem]s.
         */
        fun toReviewItemsFromResponse(reviewList: List<Review>) =
            reviewList.map {
                JobReviewItem(
                    formatAge(Date(), it.createdAt),
                    it.createdAt,
                    it.down,
                    it.reason,
                    it.feedback,
                    it.jobId,
                    it.myRating,
                    it.name,
                    it.rating,
                    it.id,
                    it.up,
                    it.url
                )
            }

        /**
         * ageHours picks the bucket, and the count is ageHours divided by that bucket's unit. For
         * example, 50 hours is 2 days, 200 hours is 1 week, and 743 hours is 4 weeks. From 744
         * hours the label is in months, 744/720 giving 1 month, and from 8760 hours it is in
         * years.
         */
        private fun formatAge(date1: Date, date2: Date): String {
            val ageHours = date1.hoursFromDate(date2)

            // Use the largest unit whose upper age limit is not yet reached.
            //
            val hoursPerDay = 24
            val hoursPerWeek = 7 * hoursPerDay
            val hoursPerMonth = 30 * hoursPerDay
            val maxMonthHours = 31 * hoursPerDay
            val hoursPerYear = 365 * hoursPerDay

            return when {
                ageHours < hoursPerDay -> {
                    // Negative ages clamp to 0 hours. The other buckets clamp to at least 1
                    // because integer division could otherwise yield 0.
                    ageHours.coerceAtLeast(0).let { count ->
                        plural(R.plurals.time_ago_hours, count, count)
                    }
                }
                ageHours < hoursPerWeek -> {
                    (ageHours / hoursPerDay).coerceAtLeast(1).let { count ->
                        plural(R.plurals.time_ago_days, count, count)
                    }
                }
                // The weeks bucket runs up to 31 days rather than 30. Without that, 720 to 743
                // hours would show as "1 month" while still in the first month.
                ageHours < maxMonthHours -> {
                    (ageHours / hoursPerWeek).coerceAtLeast(1).let { count ->
                        plural(R.plurals.time_ago_weeks, count, count)
                    }
                }
                ageHours < hoursPerYear -> {
                    (ageHours / hoursPerMonth).coerceAtLeast(1).let { count ->
                        plural(R.plurals.time_ago_months, count, count)
                    }
                }
                else -> {
                    (ageHours / hoursPerYear).coerceAtLeast(1).let { count ->
                        plural(R.plurals.time_ago_years, count, count)
                    }
                }
            }
        }
    }
}
