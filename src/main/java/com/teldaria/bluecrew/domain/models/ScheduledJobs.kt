/*
 * Bundles a list of jobs with a count of recommended jobs.
 */
package com.teldaria.bluecrew.domain.models

import com.teldaria.bluecrew.data.models.Job

class ScheduledJobs(
    val jobs: List<Job>,
    val numberOfRecommendedJobs: Int
)
