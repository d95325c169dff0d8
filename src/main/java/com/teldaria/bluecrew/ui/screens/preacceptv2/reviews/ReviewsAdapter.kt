/*
 * Feeds a RecyclerView of job reviews, each row showing the reviewer photo, name, relative age,
 * star rating, feedback text and thumbs-up/down vote buttons. updateItems swaps in the whole list
 * and triggers a full rebind, and onBindViewHolder passes each item with the shared
 * VoteClickListener to ReviewsViewHolder.bind. Voting is handled per row: bind seeds a local
 * rating from the item's myRating, and each click flips the icons and that local value, then
 * reports the new value to the listener without changing the item itself.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.reviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.extensions.hoursFromDate
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.plural
import com.teldaria.bluecrew.domain.models.JobReviewItem
import com.teldaria.bluecrew.ui.base.extensions.loadUrlWithBlueCrewPlaceholder
import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptEpoxyController

import kotlinx.android.synthetic.main.item_review.view.*

import java.util.Date

class ReviewsAdapter(private val voteClickListener: PreAcceptEpoxyController.VoteClickListener) :
    RecyclerView.Adapter<ReviewsAdapter.ReviewsViewHolder>() {
    /**
     * Replaced as a whole by updateItems and never changed in place, so votes made in rows do not
     * show up here until a new list arrives.
     */
    private  var items: List<JobReviewItem> = listOf()

    fun updateItems(newList: List<JobReviewItem>) {
        items = newList
        // Every visible row rebinds, which also resets each row's vote state to the new items'
        // myRating.
        notifyDataSetChanged()
    }

    inner class ReviewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(reviewItem: JobReviewItem,voteClickListener: PreAcceptEpoxyController.VoteClickListener) {
            itemView.ivReviewUser.loadUrlWithBlueCrewPlaceholder(
                reviewItem.url,
                R.dimen.portrait_review_size
            )
            itemView.tvReviewName.text = reviewItem.name
            itemView.tvReviewDate.text = formatAge(Date(), reviewItem.createdAt)
            itemView.ratingBarReview.rating = reviewItem.rating.toFloat()
            itemView.tvReviewMessage.text = reviewItem.feedback
            // Local vote state for this binding, shared by both click listeners: 1 is up, -1 is
            // down and 0 is no vote. It starts from myRating and lasts until the row is bound
            // again, because the listeners are replaced on every bind.
            var rating = reviewItem.myRating
            // Sets the icons to match the stored vote; the pressed drawable marks the active side.
            when (reviewItem.myRating) {
                0 -> { //No vote
                    itemView.ivThumbsUp.setImageDrawable(drawable(R.drawable.ic_thumbs_up))
                    itemView.ivThumbsDown.setImageDrawable(drawable(R.drawable.ic_thumbs_down))
                } 1 -> { //Thumbs Up
                    itemView.ivThumbsUp.setImageDrawable(drawable(R.drawable.ic_thumbs_up_pressed))
                    itemView.ivThumbsDown.setImageDrawable(drawable(R.drawable.ic_thumbs_down))
                }
                -1 -> {
                    itemView.ivThumbsUp.setImageDrawable(drawable(R.drawable.ic_thumbs_up))
                    itemView.ivThumbsDown.setImageDrawable(drawable(R.drawable.ic_thumbs_down_pressed))
                }
            }
            // Thumbs up cycles down→up (swapping both icons), none→up and up→none; for example, a
            // rating of -1 becomes 1 and voteClicked receives 1.
            itemView.ivThumbsUp.setOnClickListener {
               when(rating){
                   -1 -> {
                       itemView.ivThumbsDown.setImageDrawable(drawable(R.drawable.ic_thumbs_down))
                       itemView.ivThumbsUp.setImageDrawable(drawable(R.drawable.ic_thumbs_up_pressed))
                       rating = 1
                   }
                   0->{
                       itemView.ivThumbsUp.setImageDrawable(drawable(R.drawable.ic_thumbs_up_pressed))
                       rating  = 1
                   }
                   1->{//Clear vote
                       itemView.ivThumbsUp.setImageDrawable(drawable(R.drawable.ic_thumbs_up))
                       rating =0
                   }
               }
                // Reported after every click, including clears, so the listener receives 0 when a
                // vote is removed.
                voteClickListener.voteClicked(reviewItem, rating)

            }
            // Mirrors thumbs up: up→down swaps both icons, none→down, and down→none clears the
            // vote to 0.
            itemView.ivThumbsDown.setOnClickListener {
                when(rating){
                    1->{
                        itemView.ivThumbsUp.setImageDrawable(drawable(R.drawable.ic_thumbs_up))
                        itemView.ivThumbsDown.setImageDrawable(drawable(R.drawable.ic_thumbs_down_pressed))
                        rating = -1
                    }
                    0->{
                        itemView.ivThumbsDown.setImageDrawable(drawable(R.drawable.ic_thumbs_down_pressed))
                        rating  = -1
                    }
                    -1->{//Clear vote
                        itemView.ivThumbsDown.setImageDrawable(drawable(R.drawable.ic_thumbs_down))
                        rating =0
                    }
                }
                 voteClickListener.voteClicked(reviewItem, rating)

            }
        }

        /**
         * Picks the unit by hour thresholds: under 24 hours, 168 (a week), 744 (31 days) and 8760
         * (365 days). Months divide by 720, so 8000 hours gives 11 months, 50 hours gives 2 days
         * and 200 hours gives 1 week.
         */
        private fun formatAge(now: Date, date: Date): String {
            val hours = now.hoursFromDate(date)
            return when {
                hours < 24 -> {
                    // Clamped at 0, so a negative hour difference shows as zero hours instead of a
                    // negative count.
                    hours.coerceAtLeast(0).let {
                        plural(R.plurals.time_ago_hours, it, it)
                    }
                }

                // From 24 up to 167 hours the count is whole days rounded down; for example, 47
                // hours gives 1 day.
                hours < 168 -> {
                    (hours / 24).coerceAtLeast(1).let {
                        plural(R.plurals.time_ago_days, it, it)
                    }
                }

                hours < 744 -> {
                    (hours / 168).coerceAtLeast(1).let {
                        plural(R.plurals.time_ago_weeks, it, it)
                    }
                }

                hours < 8760 -> {
                    (hours / 720).coerceAtLeast(1).let {
                        plural(R.plurals.time_ago_months, it, it)
                    }
                }

                else -> {
                    (hours / 8760).coerceAtLeast(1).let {
                        plural(R.plurals.time_ago_years, it, it)
                    }
                }
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType:Int): ReviewsViewHolder {
        // Inflated without attaching, because RecyclerView adds the view to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_review, parent, false)
        return ReviewsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ReviewsViewHolder, position: Int) {
        holder.bind(items[position],voteClickListener)
    }
}
