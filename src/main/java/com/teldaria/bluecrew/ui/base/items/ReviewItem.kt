/*
 * Binds one review to a recycler row: the reviewer's portrait, relative age, name, star rating and
 * feedback text, plus a thumbs-up/thumbs-down pair. The vote is stored in the item, not in the
 * view. It starts from myRating, changes on each tap, redraws the two icons and reports the new
 * value through RatingListener. Items sort newest first through compareTo.
 */
package com.teldaria.bluecrew.ui.base.items

import android.view.View
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.extensions.hoursFromDate
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.plural
import com.teldaria.bluecrew.ui.base.extensions.loadUrlWithBlueCrewPlaceholder
import com.teldaria.bluecrew.ui.base.widgets.CircleImageView
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

import java.util.Date

import kotlin.ranges.coerceAtLeast

data class ReviewItem(
    val age: String,
    val createdAt: Date,
    val down: Int,
    val reason: String?,
    val feedback: String,
    val jobId: String,
    val myRating: Int,
    val name: String,
    val rating: Float,
    val reviewId: Int,
    val up: Int,
    val url: String?,
    val listener: RatingListener
) : RvItem {
    companion object {
        /**
         * Resolved once when the companion object initialises and shared by every ReviewItem; each
         * bind only chooses among these four drawables.
         */
        private val drawableThumbDown = drawable(R.drawable.ic_thumbs_down)
        private val drawableThumbDownSelected = drawable(R.drawable.ic_thumbs_down_pressed)
        private val drawableThumbUp = drawable(R.drawable.ic_thumbs_up)
        private val drawableThumbUpSelected = drawable(R.drawable.ic_thumbs_up_pressed)
    }
    /**
     * Mutable vote for this item instance, seeded from myRating, and kept across rebinds of the
     * same instance. As a body property it is left out of the data class equals, hashCode and
     * copy, so a copy starts again from myRating.
     */
    private var localRating = myRating

    override val itemViewRes = R.layout.item_review
    /**
     * Derived from reviewId; the same value is passed to the listener with every vote.
     */
    override val stableId = reviewId.toLong()
    /**
     * Compares the other item's date against this one, which gives descending order so the newest
     * review sorts first; a non-ReviewItem compares as equal (0).
     */
    override fun compareTo(other: RvItem) = (other as? ReviewItem)?.createdAt?.compareTo(createdAt) ?: 0
    override fun bind(view: View, clickListener: View.OnClickListener?) = view.run {
        findViewById<CircleImageView>(R.id.ivReviewUser).loadUrlWithBlueCrewPlaceholder(url, R.dimen.portrait_review_size)
        findViewById<TextView>(R.id.tvReviewDate).text = formatAge(Date(), createdAt)
        findViewById<TextView>(R.id.tvReviewName).text = name
        findViewById<RatingBar>(R.id.ratingBarReview).rating = rating
        findViewById<TextView>(R.id.tvReviewMessage).text = feedback
        findViewById<TextView>(R.id.tvReviewMessage).maxLines = 4


        // 0 = no ranking, -1 = down, 1 = up
        when(localRating) {
            0 -> {
                findViewById<AppCompatImageView>(R.id.ivThumbsUp).setImageDrawable(drawableThumbUp)
                findViewById<AppCompatImageView>(R.id.ivThumbsDown).setImageDrawable(drawableThumbDown)
            }
            1 -> {
                findViewById<AppCompatImageView>(R.id.ivThumbsUp).setImageDrawable(drawableThumbUpSelected)
                findViewById<AppCompatImageView>(R.id.ivThumbsDown).setImageDrawable(drawableThumbDown)
            }
            -1 -> {
                findViewById<AppCompatImageView>(R.id.ivThumbsUp).setImageDrawable(drawableThumbUp)
                findViewById<AppCompatImageView>(R.id.ivThumbsDown).setImageDrawable(drawableThumbDownSelected)
            }
        }

        // Listeners are set anew on each bind, so the closure reads and writes this item's
        // localRating. Each up tap toggles: 0 becomes 1, 1 becomes 0, and -1 becomes 1 with the
        // down icon reset.
        findViewById<AppCompatImageView>(R.id.ivThumbsUp).setOnClickListener {
            when(localRating) {
                0 -> {
                    findViewById<AppCompatImageView>(R.id.ivThumbsUp).setImageDrawable(drawableThumbUpSelected)
                    localRating = 1
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.ivThumbsUp).setImageDrawable(drawableThumbUp)
                    localRating = 0
                }
                -1 -> {
                    findViewById<AppCompatImageView>(R.id.ivThumbsUp).setImageDrawable(drawableThumbUpSelected)
                    findViewById<AppCompatImageView>(R.id.ivThumbsDown).setImageDrawable(drawableThumbDown)
                    localRating = 1
                }
            }

            // Called after the icons and localRating have changed, so a withdrawn vote is reported
            // as 0.
            listener.onReviewRated(stableId, localRating)
        }

        // Mirror of the up handler: 0 becomes -1, 1 becomes -1 with the up icon reset, and -1
        // becomes 0.
        findViewById<AppCompatImageView>(R.id.ivThumbsDown).setOnClickListener {
            when(localRating) {
                0 -> {
                    findViewById<AppCompatImageView>(R.id.ivThumbsDown).setImageDrawable(drawableThumbDownSelected)
                    localRating = -1
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.ivThumbsUp).setImageDrawable(drawableThumbUp)
                    findViewById<AppCompatImageView>(R.id.ivThumbsDown).setImageDrawable(drawableThumbDownSelected)
                    localRating = -1
                }
                -1 -> {
                    findViewById<AppCompatImageView>(R.id.ivThumbsDown).setImageDrawable(drawableThumbDown)
                    localRating = 0
                }
            }

            listener.onReviewRated(stableId, localRating)
        }
    }

    /**
     * Turns the hours between now and date into one localized "ago" string. The range picks the
     * unit, and the count is passed both as plural quantity and as format argument. For example,
     * 30 h gives 1 day, 200 h gives 1 week (200/168), 800 h gives 1 month (800/720) and 9000 h
     * gives 1 year.
     */
    private fun formatAge(now: Date, date: Date): String {
        val hoursPast = now.hoursFromDate(date)
        return when {
            // A date in the future gives negative hours, which the clamp shows as 0 hours.
            hoursPast < 24 -> hoursPast.coerceAtLeast(0).let { plural(R.plurals.time_ago_hours, it, it) }
            hoursPast < 24 * 7 -> (hoursPast / 24).coerceAtLeast(1).let { plural(R.plurals.time_ago_days, it, it) }
            // Weeks stop at 31 days, but months divide by 30 days. So 744 h enters the month
            // branch as 744/720 = 1, and the coerce keeps every month count at 1 or more.
            hoursPast < 24 * 31 -> (hoursPast / (24 * 7)).coerceAtLeast(1).let { plural(R.plurals.time_ago_weeks, it, it) }
            hoursPast < 24 * 365 -> (hoursPast / (24 * 30)).coerceAtLeast(1).let { plural(R.plurals.time_ago_months, it, it) }
            else -> (hoursPast / (24 * 365)).coerceAtLeast(1).let { plural(R.plurals.time_ago_years, it, it) }
        }
    }

    /**
     * Receives the stableId and the new vote, -1, 0 or 1, after each thumbs tap.
     */
    interface RatingListener {
        fun onReviewRated(stableId: Long, rating: Int)
    }
}
