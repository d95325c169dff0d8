/*
 * Renders a single review: the reviewer's picture and name, a relative age for the review date,
 * stars, the message and thumbs up and down icons. The caller supplies the vote state through
 * voteIcon and the click handling through the two listener setters; the view does not update its
 * icons when tapped. formatAge turns the gap between now and the review date into a localized
 * plural string, using the largest unit whose bucket the hour count falls into.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.extensions.hoursFromDate
import com.teldaria.bluecrew.domain.extensions.plural
import com.teldaria.bluecrew.ui.base.extensions.loadUrlWithBlueCrewPlaceholder
import com.teldaria.bluecrew.ui.base.extensions.drawable

import kotlinx.android.synthetic.main.item_reviewv2.view.*

import java.util.Date

class ReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.item_reviewv2, this)
    }

    fun reviewerPicture(url: String) {
        with(ivReviewUser) {
            this.loadUrlWithBlueCrewPlaceholder(url, R.dimen.portrait_review_size)
        }
    }

    fun reviewerName(name: String) {
        tvReviewName.text = name
    }

    fun reviewDate(date: Date) {
        // The age is measured against the current time at the moment of the call, so the text does
        // not refresh later on its own.
        val reviewDate = formatAge(java.util.Date(), date)
        tvReviewDate.text = reviewDate
    }

    fun ratingStars(rating: Float) {
        ratingBarReview.rating = rating
    }

    fun reviewMessage(message: String) {
        tvReviewMessage.text = message
        // Long messages are cut off at four lines.
        tvReviewMessage.maxLines = 4
    }

    fun setDownvoteClickListener(clickListener: OnClickListener?) {
        ivThumbsDown.setOnClickListener(clickListener)
    }

    fun setUpvoteClickListener(clickListener: OnClickListener?) {
        ivThumbsUp.setOnClickListener(clickListener)
    }

    // -1 = downvoted, 1 = upvoted, 0 = no vote
    fun voteIcon(rating: Int) {
        // Any value other than -1, 1 or 0 matches no branch and leaves both icons as they were.
        when (rating) {
            -1 -> {
                ivThumbsUp.setImageDrawable(drawable(R.drawable.ic_thumbs_up))
                ivThumbsDown.setImageDrawable(drawable(R.drawable.ic_thumbs_down_pressed))
            }
            1 -> {
                ivThumbsUp.setImageDrawable(drawable(R.drawable.ic_thumbs_up_pressed))
                ivThumbsDown.setImageDrawable(drawable(R.drawable.ic_thumbs_down))
            }
            0 -> {
                ivThumbsUp.setImageDrawable(drawable(R.drawable.ic_thumbs_up))
                ivThumbsDown.setImageDrawable(drawable(R.drawable.ic_thumbs_down))
            }
        }
    }

    fun shouldShowVoteIcons(shouldShowVoteIcons: Boolean) {
        // GONE removes the icons from the layout instead of only hiding them.
        ivThumbsUp.visibility = if (shouldShowVoteIcons) View.VISIBLE else View.GONE
        ivThumbsDown.visibility = if (shouldShowVoteIcons) View.VISIBLE else View.GONE
    }

    /**
     * The bucket limits are 24 hours, 168 (7 days), 744 (31 days) and 8760 (365 days); integer
     * division truncates, so 100 hours gives 4 days and 743 hours gives 4 weeks.
     */
    private fun formatAge(now: java.util.Date, date: java.util.Date): String {
        val hours = now.hoursFromDate(date)
        return when {
            hours < 24 -> {
                // A negative hour count is shown as 0 hours.
                val reviewHours = hours.coerceAtLeast(0)
                plural(R.plurals.time_ago_hours, reviewHours, reviewHours)
            }
            hours < 168 -> {
                val reviewDays = (hours / 24).coerceAtLeast(1)
                plural(R.plurals.time_ago_days, reviewDays, reviewDays)
            }
            hours < 744 -> {
                val reviewWeeks = (hours / 168).coerceAtLeast(1)
                plural(R.plurals.time_ago_weeks, reviewWeeks, reviewWeeks)
            }
            hours < 8760 -> {
                // Months are counted as 720 hours (30 days), so 744 hours gives 1 month and 8759
                // hours gives 12 months.
                val reviewMonths = (hours / 720).coerceAtLeast(1)
                plural(R.plurals.time_ago_months, reviewMonths, reviewMonths)
            }
            else -> {
                // For example 20000 hours divided by 8760 gives 2 years.
                val reviewYears = (hours / 8760).coerceAtLeast(1)
                plural(R.plurals.time_ago_years, reviewYears, reviewYears)
            }
        }
    }
}
