/*
 * Wraps a nullable array of shift-based jobs and a recommended-job count.
 */
package com.teldaria.bluecrew.domain.models.responses

class ScheduledJobsResponse(val jobs : Array<JobResponse<ShiftResponse>>? = null, val numberOfRecommendedJobs : Int = 0)
