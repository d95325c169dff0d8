/*
 * Carries one job review, with its ratings, up and down vote counts and an optional reason and
 * link, as a parcelable value.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class JobReviewItem(val age: String, val createdAt: Date, val down: Int, val reason: String? = null, val feedback: String, val jobId: String, val myRating: Int,
                         val name: String, val rating: Float, val reviewId: Int, val up: Int, val url: String? = null) : Parcelable
