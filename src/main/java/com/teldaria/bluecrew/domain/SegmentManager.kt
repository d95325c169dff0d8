/*
 * Keeps one Segment Analytics instance and links it to the logged-in user, along with the event
 * names and property keys used for tracking. registerSegment creates the instance if needed and
 * then takes one of two paths. With no stored user, it resets the identity and clears the
 * identified flag in preferences. With a user, it asks RestAdapter for a session and identifies
 * the user only after that succeeds, then sets the flag so later calls skip this unless forced.
 */
package com.teldaria.bluecrew.domain

import com.segment.analytics.Analytics
import com.teldaria.bluecrew.appContext
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.domain.extensions.DID_IDENTIFY_SEGMENT_USER
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save

object SegmentManager {
    /**
     * Stays null until initSegment runs, and registerSegment calls it first when needed, so the
     * safe calls below do nothing before then.
     */
    private var segmentAnalytics: Analytics? = null

    const val VIEW_BROWSEJOBS_V2_SCREEN = "view_browsejobs_v2_screen"
    const val VIEW_BROWSEJOBS_V1_SCREEN = "view_browsejobs_v1_screen"

    const val CALL_TO_ACTION = "call_to_action"
    const val CLICKED_BROWSEJOBS_V2_JOB = "clicked_browsejobs_v2_job"
    const val CLICKED_BROWSEJOBS_V1_JOB = "clicked_browsejobs_v1_job"
    const val CLICKED_SNEAK_PEEK_JOB = "clicked_sneak_peek_job"

    const val ONBOARDING_CALENDLY_OPENED = "onboarding_calendly_opened"
    const val ONBOARDING_VIDCRUITER_OPENED = "onboarding_vidcruiter_opened"

    const val JOB_TITLE = "job_title"
    const val COMPANY = "company"
    const val JOB_ID = "job_id"
    const val JOB_TYPE = "job_type"
    const val WAGE = "wage"
    const val NUM_OF_JOBS_SHOWN = "num_of_jobs_shown"
    const val JOB_CLICK_TYPE = "job_click_type"
    const val SNEAK_PEEK_TYPE = "sneak_peek_type"

    fun initSegment() {
        segmentAnalytics = Analytics.with(appContext)
    }

    private fun logoutSegment() {
        segmentAnalytics?.reset()
        // Clearing the flag makes the next registerSegment for a user identify again even without
        // forcing.
        prefs.save(DID_IDENTIFY_SEGMENT_USER to false)
    }

    /**
     * Identifies the stored user once, or again when forced; with no user the identity is reset.
     */
    fun registerSegment(isForce: Boolean) {
        if (segmentAnalytics == null) initSegment()
        // logoutSegment returns Unit, so this both resets and leaves the method when UserManager
        // has no user.
        val user = UserManager.user ?: return logoutSegment()
        if (isForce || !prefs.getBoolean(DID_IDENTIFY_SEGMENT_USER, false)) {
            getSession(user.externalId, user.internal_id)
        }
    }

    private fun getSession(externalId: String, internalId: Int) {
        // The flag is set only on success, so a failed session request leaves it false and the
        // next unforced call retries.
        RestAdapter.userGetSession(internalId)
                .observeOnMain()
                .subscribe({
                    // The identity is the external id; the internal id is used only for the
                    // session request.
                    segmentAnalytics?.identify(externalId)
                    prefs.save(DID_IDENTIFY_SEGMENT_USER to true)
                }, { if (it.isReportable()) CrashlyticsWrapper().recordException(it) })
    }

}
