/*
 * Drives the reviews screen from the local review database. Stored reviews for one job are
 * observed, mapped to ReviewItems and delivered to the view on the main thread. Ratings are sent
 * to the backend for non-demo users, and the stored up/down counts are always adjusted locally.
 * Refresh either fetches remotely or, for demo users, plays a brief spinner. Every subscription is
 * disposed with the view's disposables, and only reportable errors are recorded.
 */
package com.teldaria.bluecrew.ui.screens.reviews

import android.os.Handler
import android.os.Looper
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.ui.base.UserPresenter
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.base.extensions.refresh
import com.teldaria.bluecrew.ui.base.extensions.update
import com.teldaria.bluecrew.ui.base.items.ReviewItem

class ReviewsPresenter(
    controller: ReviewsController,
    val jobId: String,
    val companyId: String
) : UserPresenter(), ReviewsContract.Presenter {

    override val view: ReviewsContract.View = controller

    val crashlytics = CrashlyticsWrapper()

    fun observeReviews(listener: ReviewItem.RatingListener) {
        db.reviewDao()
            .observeAllWithJobId(jobId)
            .map { ReviewsMapper(view, it, listener).toReviewsItems() }
            .observeOnMain()
            .subscribe({ view.updateReviews(it) }, { if (it.isReportable()) crashlytics.recordException(it) })
            .disposeBy(view.disposables)
    }

    fun rateReview(review: ReviewItem, rating: Int) {
        // Only update remote if not demo.
        //
        if (!user.isDemo) {
            RestAdapter.reviewRate(review.reviewId, rating)
                .subscribe({ }, { if (it.isReportable()) crashlytics.recordException(it) })
                .disposeBy(view.disposables)
        }

        // Adjust the up and down counts for the change from the previous rating.
        //
        var upChange = 0
        // Counts move only when the rating crosses into or out of a value. For example, changing
        // myRating from 1 to -1 gives upChange -1 and downChange +1, and changing from 0 to 0
        // changes neither.
        if (review.myRating == 1 && rating != 1) upChange = -1
        else if (review.myRating != 1 && rating == 1) upChange = 1

        var downChange = 0
        if (review.myRating == -1 && rating != -1) downChange = -1
        else if (review.myRating != -1 && rating == -1) downChange = 1

        db.reviewDao().update(review.reviewId) {
            // The new counts are computed from the item's own up/down values, not from the stored
            // row.
            it.copy(down = review.down + downChange, myRating = rating, up = review.up + upChange)
        }.disposeBy(view.disposables)
    }

    fun refresh() {
        // Demo users only get a short refresh animation.
        //
        if (user.isDemo) {
            val swipeRefresh = view.swipeRefresh
            swipeRefresh?.isRefreshing = true
            // The 150 ms delay clears the spinner on the main looper without any network call.
            Handler(Looper.getMainLooper()).postDelayed({ swipeRefresh?.isRefreshing = false }, 150)
        } else {
            RestAdapter.reviews(db, jobId, companyId)
                .refresh { view.swipeRefresh }
                .subscribe({ }, { if (it.isReportable()) crashlytics.recordException(it) })
                .disposeBy(view.disposables)
        }
    }
}
