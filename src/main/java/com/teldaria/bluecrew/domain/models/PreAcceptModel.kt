package com.teldaria.bluecrew.domain.models

import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.ui.base.models.MapInitObject

/**
 * Each helper returns a copy with one field replaced, leaving the receiver and its other fields
 * unchanged.
 */
fun PreAcceptModel.toStateWithReviews(newReviewList: List<JobReviewItem>) = this.copy(
    reviewData = newReviewList
)

fun PreAcceptModel.toStateWithMapInitObj(mapObj: MapInitObject) = this.copy(mapInitData = mapObj)

fun PreAcceptModel.toStateWithUpdatedJob(newJob: Job) = this.copy(jobDetails = newJob)
