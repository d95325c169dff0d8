package com.teldaria.bluecrew.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Equality and copying cover all eleven fields, id included.
 */
@Entity(tableName = "review")
data class Review(
    /**
     * Review ID
     */
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "job_id") val jobId: String,
    val createdAt: Date,
    val down: Int,
    val feedback: String,
    val myRating: Int,
    val name: String,
    val rating: Float,
    val reason: String?,
    val up: Int,
    val url: String?
) {

    companion object {

        /**
         * Builds a demo/empty review model object
         * @param id Review ID
         * @param createdAt The date a review was created
         * @return A demo review model object
         */
        @Suppress("unused")
        fun createDemo(
            id: Int = 0,
            jobId: String = "",
            createdAt: Date = Date(),
            down: Int = 0,
            feedback: String = "",
            myRating: Int = 0,
            name: String = "",
            rating: Float = 0f,
            reason: String? = null,
            up: Int = 0,
            url: String? = null
        ): Review {
            // Arguments go in constructor order; createdAt defaults to the time of the call, and
            // every other field to zero, empty or null.
            return Review(
                id, jobId, createdAt, down, feedback,
                myRating, name, rating, reason, up, url
            )
        }
    }
}
