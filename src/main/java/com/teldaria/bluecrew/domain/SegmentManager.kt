package com.teldaria.bluecrew.domain

import com.segment.analytics.Analytics

object SegmentManager {
    private var segmentAnalytics: Analytics? = null

    /**
     * Event names. The v1 and v2 constants keep the two browse-jobs screens apart.
     */
    const val VIEW_BROWSEJOBS_V2_SCREEN = "view_browsejobs_v2_screen"
    const val VIEW_BROWSEJOBS_V1_SCREEN = "view_browsejobs_v1_screen"

    const val CALL_TO_ACTION = "call_to_action"
    const val CLICKED_BROWSEJOBS_V2_JOB = "clicked_browsejobs_v2_job"
    const val CLICKED_BROWSEJOBS_V1_JOB = "clicked_browsejobs_v1_job"
    const val CLICKED_SNEAK_PEEK_JOB = "clicked_sneak_peek_job"

    const val ONBOARDING_CALENDLY_OPENED = "onboarding_calendly_opened"
    const val ONBOARDING_VIDCRUITER_OPENED = "onboarding_vidcruiter_opened"

    /**
     * These are keys for event properties, not event names. Changing a value changes the key
     * recorded.
     */
    const val JOB_TITLE = "job_title"
    const val COMPANY = "company"
    const val JOB_ID = "job_id"
    const val JOB_TYPE = "job_type"
    const val WAGE = "wage"
    const val NUM_OF_JOBS_SHOWN = "num_of_jobs_shown"
    const val JOB_CLICK_TYPE = "job_click_type"
    const val SNEAK_PEEK_TYPE = "sneak_peek_type"

    fun initSegment() {}

    private fun logoutSegment() {}

    fun registerSegment(isForce: Boolean) {}

    private fun getSession(externalId: String, internalId: Int) {}

}
