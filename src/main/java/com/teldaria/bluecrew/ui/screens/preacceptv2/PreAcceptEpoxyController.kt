/*
 * Turns one PreAcceptModel into the ordered Epoxy rows of the pre-accept screen. In order, these
 * are a job banner, a schedule row, an about section, an optional dress code section and an
 * optional reviews block. TypedEpoxyController calls buildModels with each new data value, and
 * each row gets a fixed or review-derived string id so Epoxy can diff successive builds. Taps are
 * not handled here. They are forwarded through the five listener interfaces given to the
 * constructor, each passing what the host needs, such as the info modal type, or the review plus
 * vote direction.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2

import com.airbnb.epoxy.TypedEpoxyController
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.models.Address
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.models.JobReviewItem
import com.teldaria.bluecrew.domain.models.PreAcceptModel
import com.teldaria.bluecrew.ui.views.infoView
import com.teldaria.bluecrew.ui.views.preAcceptJobBannerView
import com.teldaria.bluecrew.ui.views.preAcceptJobBannerViewV2
import com.teldaria.bluecrew.ui.views.reviewView
import com.teldaria.bluecrew.ui.views.reviewsView
import com.teldaria.bluecrew.ui.views.textHeaderView
import com.teldaria.bluecrew.ui.views.weekView

/**
 * The listeners are held for the controller's lifetime and invoked from click lambdas that are
 * recreated on every build.
 */
class PreAcceptEpoxyController(
    private val backArrowClickListener: BackArrowClickListener,
    private val infoClickListener: InfoClickListener,
    private val mapClickListener: MapClickListener,
    private val voteClickListener: VoteClickListener,
    private val readAllReviewsClickListener: ReadAllReviewsClickListener,
) :
    TypedEpoxyController<PreAcceptModel>() {

    interface BackArrowClickListener {
        fun onBackArrowClicked()
    }

    interface InfoClickListener {
        fun onInfoClicked(infoModalType: PreAcceptModel.InfoModalType)
    }

    interface MapClickListener {
        fun onMapClicked(address: Address)
    }

    interface VoteClickListener {
        fun voteClicked(review: JobReviewItem, rating: Int)
    }

    interface ReadAllReviewsClickListener {
        fun onReadAllClicked()
    }

    override fun buildModels(data: PreAcceptModel) {

        // Both banner variants get identical fields and the same id, so the flag only picks the
        // view class. Sharing the id is harmless because exactly one banner is added per build.
        if (data.isUsingBrowseJobsReskin) {
            preAcceptJobBannerViewV2 {
                id("jobBannerView")
                title(data.job.title)
                companyAndCity(data.formattedCompanyCity.toString())
                wage(data.wage)
                tag(data.jobTag)
                map(data.mapInitObject)
                logo(data.job.logo.toString())
                backClickListener { _ ->
                    backArrowClickListener.onBackArrowClicked()
                }
                // The lambda captures data from this build, so a tap reports the infoModalType of
                // the model that was current when the row was built.
                infoClickListener { _ ->
                    infoClickListener.onInfoClicked(data.infoModalType)
                }
            }
        } else {
            preAcceptJobBannerView {
                id("jobBannerView")
                title(data.job.title)
                companyAndCity(data.formattedCompanyCity.toString())
                wage(data.wage)
                tag(data.jobTag)
                map(data.mapInitObject)
                logo(data.job.logo.toString())
                backClickListener { _ ->
                    backArrowClickListener.onBackArrowClicked()
                }
                infoClickListener { _ ->
                    infoClickListener.onInfoClicked(data.infoModalType)
                }
            }
        }

        weekView {
            id("weekView")
            // isOnInterview switches the heading from job wording to interview wording, both here
            // and in the about section below.
            title(if (data.user.isOnInterview) string(R.string.when_text) else string(R.string.when_youll_work))
            startDate(data.startDate.toString())
            endDate(data.endDate.toString())
            shiftTime(data.shiftTime.toString())
            weekItem(data.listWorkDays)
        }

        infoView {
            id("aboutThisPositionView")
            title(if (data.user.isOnInterview) string(R.string.about_this_interview) else string(R.string.about_this_position))
            icon(R.drawable.ic_about_position)
            body(data.job.description)
        }

        // isNotBlank drops the row for empty or whitespace-only dress codes, so no heading appears
        // with an empty body.
        if (data.job.dressCode.isNotBlank()) {
            infoView {
                id("dressCodeView")
                title(string(R.string.dress_code))
                icon(R.drawable.ic_dress_code)
                body(data.job.dressCode)
            }
        }

        // A null list and an empty list both skip the whole block, including the summary row and
        // the read-all row.
        if (!data.reviewsList.isNullOrEmpty()) {
            reviewsView {
                id("reviewsView")
                averageRatingBar(data.avgRating)
                averageRatingText(data.avgRating)
                // The total counts the whole list, not only the rows previewed below.
                reviewsTotal(data.reviewsList?.size ?: 0)
            }

            // At most three reviews are shown inline; for example, a list of 5 shows the first 3,
            // followed by the read-all row.
            data.reviewsList
                ?.take(3)
                ?.forEach { item ->
                    reviewView {
                        // Appending reviewId keeps the review row ids distinct from each other for
                        // as long as the reviewIds differ.
                        id("reviewView${item.reviewId}")
                        reviewerPicture(item.url.toString())
                        reviewerName(item.name)
                        reviewDate(item.createdAt)
                        ratingStars(item.rating)
                        reviewMessage(item.feedback)
                        voteIcon(item.myRating)
                        // -1 reports a downvote and 1 an upvote, and the host receives the whole
                        // item along with the direction.
                        downvoteClickListener { _ ->
                            voteClickListener.voteClicked(item, -1)
                        }
                        upvoteClickListener { _ ->
                            voteClickListener.voteClicked(item, 1)
                        }
                        shouldShowVoteIcons(true)
                    }
                }

            data
                .reviewsList
                ?.takeIf {
                    // The read-all row appears only when some reviews are hidden. With exactly 3
                    // everything is already shown, while with 7 the label is formatted with 7.
                    it.size > 3
                }
                ?.let { reviewItems ->
                    textHeaderView {
                        id("textView")
                        text(string(R.string.read_all_num_reviews, reviewItems.size))
                        readAllListener { _ -> readAllReviewsClickListener.onReadAllClicked() }
                    }
                }
        }
    }
}
