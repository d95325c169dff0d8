/*
 * Mappers here turn question API response items into domain models. For the sneak peek, the user's
 * coordinates become a Location. Both the available and the recent job lists go through
 * mapJobResponseToSneakPeekJobs, which works out each job's distance from that point. It also
 * builds the display strings, and each list is tagged with the label passed in.
 */
package com.teldaria.bluecrew.domain.models

import android.location.Location
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.models.responses.JobResponse
import com.teldaria.bluecrew.domain.models.responses.QuestionResponse

fun List<QuestionResponse.SkillItem>.toModel(): List<SkillModel> =
    map { it.toModel() }

fun QuestionResponse.SkillItem.toModel(): SkillModel = SkillModel(id, name)

fun QuestionResponse.ChoiceItem.toModel() = ChoiceModel(id, answer, isSelected)

fun QuestionResponse.SneakpeekJobsResponse.toModels(): SneakpeekModel {
    val userCoordinateModel = UserCoordinateModel(
        userCoordinates.latitude,
        userCoordinates.longitude
    )
    // The provider string is only a label. Just latitude and longitude are set, and those are all
    // distanceTo uses.
    val location = Location("UserLocation")
    userCoordinateModel.let {
        location.latitude = it.latitude
        location.longitude = it.longitude
    }
    return SneakpeekModel(
        UserCoordinateModel(
            userCoordinates.latitude,
            userCoordinates.longitude
        ),
        mapJobResponseToSneakPeekJobs(availableJobs.toList(), location, "Available"),
        mapJobResponseToSneakPeekJobs(recentJobs.toList(), location, "Recent")
    )
}

/**
 * Jobs keep their input order, and each one becomes one SneakpeekJobModel.
 */
fun mapJobResponseToSneakPeekJobs(
    unmappedJobs: List<JobResponse<String>>,
    userLocation: Location,
    typeString: String,
): List<SneakpeekJobModel> {
    val jobs = ArrayList<SneakpeekJobModel>()
    unmappedJobs.forEach {
        val location = Location("JobLocation")
        // Distance in miles with one decimal, or empty when the job has no address
        val formattedString = it.addressDetails?.let { address ->
            location.latitude = address.lat ?: 0.0
            location.longitude = address.long ?: 0.0
            // distanceTo returns metres as a Float.
            val distanceTo = location.distanceTo(userLocation)
            // The factor converts metres to miles. For example, 1609.34 m × 0.000621371192 ≈ 1.0,
            // which formats as "1.0" using the default locale's decimal separator.
            val distanesInMile = distanceTo.times(0.000621371192)
            "%.1f".format(distanesInMile.toFloat())
        } ?: ""
        jobs.add(
            SneakpeekJobModel(
                jobId = it.jobId.toString(),
                jobInternalId = it.jobInternalId,
                companyId = "${it.companyId}",
                logo = it.largeLogo.toString(),
                companyName = it.companyName.toString(),
                nameAndDistanceString =
                string(
                    R.string.company_and_distance_template,
                    it.companyName.toString(),
                    formattedString
                ),
                title = it.title.toString(),
                wagePreview = it.wagePreview.toString(),
                popularityString = it.popularityStatus.takeIf { !it.isNullOrEmpty() },
                sneakPeekType = typeString
            )
        )
    }
    return jobs
}
