/*
 * Converts an array of review responses into Review models for one job, keeping their order and
 * attaching the job id given at call time.
 */
package com.teldaria.bluecrew.domain.mappers

import com.teldaria.bluecrew.data.models.Review
import com.teldaria.bluecrew.domain.models.responses.ReviewResponse

class ReviewMapper(private val reviewResponses: Array<ReviewResponse>) {

    /**
     * my_rating is recoded: 0 becomes -1, 1 stays 1, and any other value, such as 2, becomes 0.
     */
    fun toReviews(jobId: String): List<Review> = reviewResponses.map { reviewResponse ->
        val myRating = if (reviewResponse.my_rating == 0) {
            -1
        } else {
            if (reviewResponse.my_rating == 1) {
                1
            } else {
                0
            }
        }

        val name = "${reviewResponse.first_name} ${reviewResponse.last_name}"

        Review(
            id = reviewResponse.id,
            jobId = jobId,
            createdAt = reviewResponse.created_at,
            down = reviewResponse.down_votes,
            feedback = reviewResponse.feedback,
            name = name,
            rating = reviewResponse.rating,
            reason = reviewResponse.reason,
            up = reviewResponse.up_votes,
            url = reviewResponse.url,
            myRating = myRating,
        )
    }
}
