/*
 * Shows a job's reviews in a swipe-to-refresh list and sends refresh and rating actions to a
 * ReviewsPresenter. The presenter is built during construction from job and company ids read out
 * of the bundle. When the controller attaches, it starts observing the stored reviews, and each
 * emission replaces the adapter's list through updateReviews. Clicks and ratings are matched to
 * list items by stableId before anything else happens. Each action is then handled locally or
 * passed to the presenter.
 */
package com.teldaria.bluecrew.ui.screens.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.WorkerController
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.cycleExpansion
import com.teldaria.bluecrew.ui.base.extensions.linear
import com.teldaria.bluecrew.ui.base.items.ReviewItem
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvAdapter

/**
 * Presents the reviews of a job.
 */
class ReviewsController(bundle: Bundle? = null) :
    WorkerController(bundle),
    ReviewsContract.View,
    View.OnClickListener,
    ReviewItem.RatingListener {

    val adapter = RvAdapter<ReviewItem>(this)
    override val layoutId = R.layout.controller_reviews
    override val presenter: ReviewsPresenter

    init {
        // Missing bundle values fall back to empty ids, so the presenter always receives non-null
        // strings.
        val jobId = bundle?.getString("BUNDLE_JOB_ID") ?: ""
        val companyId = bundle?.getString("BUNDLE_COMPANY_ID") ?: ""
        presenter = ReviewsPresenter(this, jobId, companyId)
    }

    constructor(
        jobId: String,
        companyId: String,
        companyName: String
    ) : this(
        bundleOf(
            "BUNDLE_JOB_ID" to jobId,
            "BUNDLE_COMPANY_ID" to companyId,
            "BUNDLE_COMPANY_NAME" to companyName
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): android.view.View {
        val view = super.onCreateView(inflater, container)
        // The navigation bar color is read from the inflated view's resources, so it can only be
        // set after super.onCreateView returns.
        setNavigationBarColor(view.color(R.color.primary_600))

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = "Reviews"

        view.findViewById<RecyclerView>(R.id.recyclerView)
            .linear(adapter)

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setOnRefreshListener { presenter.refresh() }

        return view
    }

    override fun onAttach(view: android.view.View) {
        super.onAttach(view)
        setCurrentScreen("reviews", "ReviewsController")
        // A new observation starts on every attach, and the presenter ties it to the view's
        // disposables. The controller passes itself as the rating listener carried by each mapped
        // item.
        presenter.observeReviews(this)
    }

    override fun onDestroyView(view: android.view.View) {
        // The RecyclerView reference is cleared before the base class tears down the view.
        clearRecyclerViewRef(view.findViewById(R.id.recyclerView))
        super.onDestroyView(view)
    }

    override fun onClick(v: android.view.View) {
        // A click is ignored unless the tag on the clicked view matches the stableId of an item
        // still in the list.
        adapter.list.find { it.stableId == v.tag } ?: return

        when (v.id) {
            com.teldaria.terminal.R.id.tvReviewMessage -> (v as TextView).cycleExpansion(4)
        }
    }

    /**
     * Updates views and reports to the backend.
     */
    override fun onReviewRated(stableId: Long, rating: Int) {
        // The rating is dropped if no item in the current list has this stableId.
        adapter.list.find { it.stableId == stableId }
            ?.let { review -> presenter.rateReview(review, rating) }
    }

    override fun updateReviews(reviews: List<ReviewItem>) {
        // The whole list is handed to the adapter on each emission from the observed query.
        adapter.updateList(reviews)
    }
}
