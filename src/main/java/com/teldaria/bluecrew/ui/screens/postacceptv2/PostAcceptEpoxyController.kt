/*
 * Turns one PostAcceptModel into the ordered list of Epoxy rows for the screen shown after a job
 * is accepted, and sends row taps back to the two listeners given to the constructor. Each setData
 * call on the TypedEpoxyController reruns buildModels, so the screen is always rebuilt from the
 * whole model. The flags isApplication, isStandby, the user's account status and the shouldShow
 * values choose which rows are added. The order of the builder calls is the order the rows appear
 * on screen.
 */
package com.teldaria.bluecrew.ui.screens.postacceptv2

import com.airbnb.epoxy.TypedEpoxyController
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.AccountStatus
import com.teldaria.bluecrew.data.models.Address
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.models.PostAcceptModel
import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptEpoxyController
import com.teldaria.bluecrew.ui.views.actionItemView
import com.teldaria.bluecrew.ui.views.buttonView
import com.teldaria.bluecrew.ui.views.infoView
import com.teldaria.bluecrew.ui.views.postAcceptJobBannerView
import com.teldaria.bluecrew.ui.views.requirementsView
import com.teldaria.bluecrew.ui.views.reviewView
import com.teldaria.bluecrew.ui.views.reviewsView
import com.teldaria.bluecrew.ui.views.shiftScheduleView
import com.teldaria.bluecrew.ui.views.textHeaderView
import com.teldaria.bluecrew.ui.views.weekView
import com.teldaria.bluecrew.ui.views.whereView

/**
 * Click lambdas only hold these listeners and the data of the current build, so a rebuild with new
 * data also replaces every click target.
 */
class PostAcceptEpoxyController(private val postAcceptClickListener:
                                PostAcceptClickListener, private val readAllReviewsClickListener:
                                PreAcceptEpoxyController.ReadAllReviewsClickListener)
    : TypedEpoxyController<PostAcceptModel>() {
    /**
     * Rows are added in top-to-bottom order. Within one build each id must be unique, which is why
     * the two week rows use "weekView" and "weekScheduleView": an application build adds both.
     */
    override fun buildModels(data: PostAcceptModel) {
        postAcceptJobBannerView {
            id("postAcceptJobBannerView")
            data.let {
                // A null statusText leaves the status unset instead of passing null to the banner.
                data.statusText?.let { status(it) }
                title(data.jobTitle)
                companyAndAddress(data.companyAndAddress)
                wage(data.wage)
                instructions(data.instructions)
                // Inside this let, `it` and `data` are the same object, so the banner reads the
                // logo and clocksheets from the same model as the other fields.
                logo(it.logo)
                map(data.mapInitObject)
                clocksheets(it)
                backClickListener { _ ->
                    postAcceptClickListener.onBackArrowClicked()
                }
                // Standby builds get no map click listener, so tapping the map does nothing and
                // onMapClicked is never called for them.
                if (!data.isStandby) {
                    mapClickListener { _ ->
                        postAcceptClickListener.onMapClicked(data.address)
                    }
                }
            }
        }
        data.let {
            // Applications get the week summary with the interview flag. Every other case gets the
            // single-shift date and time instead.
            if (data.isApplication) {
                weekView {
                    id("weekView")
                    title(it.aboutThisPositionTitle)
                    interviewDisplay(it.userIsOnInterview)
                    startDate(data.startDate.toString())
                    endDate(data.endDate.toString())
                    shiftTime(data.shiftTime.toString())
                    weekItem(it.listWorkDays)
                }
            } else {
                shiftScheduleView {
                    id("shiftScheduleView")
                    shiftDate(data.shiftStartDate.toString())
                    shiftTime(data.shiftTime.toString())
                }
            }
            // The address row and arrival instructions appear only when the job is neither standby
            // nor an application.
            if (!data.isStandby && !data.isApplication) {
                whereView {
                    id("whereView")
                    title(string(R.string.where))
                    text(data.displayAddress)
                    if (!data.isStandby) {
                        clickListener { _ ->
                            postAcceptClickListener.onWhereClicked(data.address)
                        }
                    }
                }
                // Blank or whitespace-only instructions skip this row entirely rather than showing
                // an empty card.
                if (data.job.arrivalInstructions.isNotBlank()) {
                    infoView {
                        id("arrivalInstructionsView")
                        title(it.arrivalInstructionsTitle)
                        icon(R.drawable.ic_about_position)
                        body(data.job.arrivalInstructions)
                    }
                }
            }
            // The crew chat entry appears only for ELIGIBLE accounts; any other AccountStatus
            // hides it.
            if (data.user.status == AccountStatus.ELIGIBLE) {
                actionItemView {
                    id("crewChatView")
                    title(data.crewChatTitle)
                    subtitle(data.crewChatSubtitle)
                    icon(data.crewChatIcon)
                    clickListener { _ ->
                        postAcceptClickListener.onCrewChatClicked()
                    }
                }
            }
            if (data.shouldShowCallSupervisor) {
                actionItemView {
                    id("callSupervisorItem")
                    title(data.callSupervisorTitle)
                    subtitle(data.supervisor)
                    icon(data.callSupervisorIcon)
                    clickListener { _ ->
                        postAcceptClickListener.onCallSupervisorClicked(data.supervisorNumber)
                    }
                }
            }
            // The callback receives the company name and the shift time as text, taken from the
            // same model that drew the row.
            if (data.shouldShowRequestDayOff) {
                actionItemView {
                    id("requestDayOffView")
                    title(data.requestDayOffTitle)
                    subtitle(data.requestDayOffSubtitle)
                    icon(data.shiftOffIcon)
                    clickListener { _ ->
                        postAcceptClickListener.onRequestShiftOffClicked(data.job.companyName,
                                data.shiftTime.toString())
                    }
                }
            }
            // A blank dress code hides its card, unlike the position description below, which is
            // always added.
            if (data.dressCode.isNotBlank()) {
                infoView {
                    id("dressCodeView")
                    title(it.dressCodeTitle)
                    icon(it.dressCodeIcon)
                    body(data.dressCode)
                }
            }
            infoView {
                id("aboutThisPositionView")
                title(it.aboutThisPositionTitle)
                icon(it.aboutPositionIcon)
                body(it.description)
            }
            // Reviews appear only for applications or standby jobs that have at least one review;
            // an empty list adds no summary row.
            if ((data.isApplication || data.isStandby) && data.reviewsList.isNotEmpty()) {
                reviewsView {
                    id("reviewsView")
                    averageRatingBar(data.avgRating)
                    averageRatingText(data.avgRating)
                    reviewsTotal(data.reviewsList.size)
                }
                // Only the first three reviews become rows, with ids built from reviewId, so two
                // reviews with the same reviewId would clash. Vote icons are turned off for every
                // row.
                data.reviewsList.take(3).forEach {
                    reviewView {
                        id("reviewView${it.reviewId}")
                        reviewerPicture(it.url.toString())
                        reviewerName(it.name)
                        reviewDate(it.createdAt)
                        ratingStars(it.rating)
                        reviewMessage(it.feedback)
                        shouldShowVoteIcons(false)
                    }
                }
                // For example, with 5 reviews the screen shows three review rows, then a "read
                // all" header that is given the count 5.
                if (data.reviewsList.size > 3) {
                    textHeaderView {
                        id("textView")
                        text(string(R.string.read_all_num_reviews, data.reviewsList.size))
                        readAllListener { _ ->
                            readAllReviewsClickListener.onReadAllClicked()
                        }
                    }
                }
            }
            // Requirements and the weekly schedule are added in every build, whatever the flags.
            requirementsView {
                id("requirementsView")
                requirements(data.requirements)
            }
            weekView() {
                id("weekScheduleView")
                title(it.weekTitle)
                startDate(data.startDate.toString())
                endDate(data.endDate.toString())
                shiftTime(data.shiftTime.toString())
                weekItem(it.listWorkDays)
            }
            // The leave button is the last row and is added only when the model allows it.
            if (data.shouldShowLeavePositionButton) {
                buttonView {
                    id("leavePositionView")
                    title(data.leaveButtonText)
                    clickListener { _ ->
                        postAcceptClickListener.onLeavePositionClicked()
                    }
                }
            }
        }
    }

    /**
     * Implemented by the screen that owns this controller. Each method matches one tappable row,
     * and the arguments come from the model of the build in which the row was created.
     */
    interface PostAcceptClickListener {
        fun onLeavePositionClicked()
        fun onRequestShiftOffClicked(companyName: String?, startTime: String?)
        fun onBackArrowClicked()
        fun onCallSupervisorClicked(number: String)
        fun onCrewChatClicked()
        fun onMapClicked(address: Address)
        fun onWhereClicked(address: Address)
    }
}
