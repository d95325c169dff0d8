/*
 * Builds the display state for a job before the user accepts it, from a Job, the User and the
 * job's review items. fromResult creates the model, and generateFields must be called next to fill
 * in the derived fields: company/city line, wage, tag, dates, shift time, rating, workday flags
 * and accept button. generateTag sets infoModalType as a side effect, and generateJobTypeSpan
 * builds the styled label each tag carries. The extension functions at the end return copies with
 * one input swapped. A copy carries over every derived value already computed, because those
 * values are constructor properties.
 */
package com.teldaria.bluecrew.domain.models

import android.location.Location
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.extensions.dayOfWeek
import com.teldaria.bluecrew.data.extensions.formatDateWithYear
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.SplitManager
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.ui.base.models.MapInitObject
import java.util.Date
import java.util.Locale

/**
 * Every var except reviewsList keeps its default until generateFields runs. Because jobTag and
 * acceptButton use identity equality, two models are equal only when they share the same tag and
 * button instances.
 */
data class PreAcceptModel(
    val job: Job,
    var formattedCompanyCity: String? = null,
    var isWageHidden: Boolean = false,
    var wage: String? = null,
    val user: User,
    var reviewsList: List<JobReviewItem>?,
    var isFilled: Boolean = false,
    var mapInitObject: MapInitObject? = null,
    var jobTag: JobTag? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var shiftTime: String? = null,
    var avgRating: Float = 0f,
    var listWorkDays: List<Boolean> = arrayListOf(),
    var infoModalType: InfoModalType = InfoModalType.INFO_MODAL_TYPE_NONE,
    var acceptButton: AcceptButton? = null,
    var isUsingBrowseJobsReskin: Boolean = false,
) {
    companion object {
        /**
         * isFilled is taken from job.isStandby, so a standby job is treated as filled in both the
         * tag and the accept button.
         */
        fun fromResult(job: Job, reviewItems: List<JobReviewItem>, user: User): PreAcceptModel {
            return PreAcceptModel(
                job = job,
                user = user,
                reviewsList = reviewItems,
                isFilled = job.isStandby
            )
        }
    }

    /**
     * Fills every derived field from job, user and reviewsList. A null lastKnownLocation falls
     * back to the company-and-city wording instead of a distance.
     */
    fun generateFields(
        lastKnownLocation: Location?
    ) {

        // The provider string only labels this Location. Only its coordinates are used, for
        // distanceTo.
        val jobLocation = Location("JobLocation")
        jobLocation.latitude = job.address.latitude
        jobLocation.longitude = job.address.longitude

        val formattedCompanyCity: String =
            if (lastKnownLocation != null) {
                // distanceTo returns metres, and the factor converts to miles. For example,
                // 8046.72 m times 0.000621371192 gives about 5.0.
                val distance =
                    jobLocation.distanceTo(lastKnownLocation) * .000621371192 // Metres to Miles
                // Formats to one decimal place using the default locale, so some devices show a
                // comma as the decimal separator.
                val formattedDistance = String.format(
                    "%.1f", distance.toFloat()
                )
                string(R.string.company_and_distance_template, job.companyName, formattedDistance)
            } else {
                string(R.string.company_and_city_template, job.companyName, job.address.city)
            }

        // The distance-based text is used only when the reskin flag is on. Otherwise the city
        // template is used even when a location is known.
        isUsingBrowseJobsReskin = SplitManager.isBrowseJobsReskinEnabled

        if (isUsingBrowseJobsReskin) {
            this@PreAcceptModel.formattedCompanyCity = formattedCompanyCity
        } else {
            this@PreAcceptModel.formattedCompanyCity = string(R.string.company_and_city_template, job.companyName, job.address.city)
        }

        // An interviewing user gets the wage hidden and the wage string set to an empty string
        // rather than null.
        isWageHidden = user.isOnInterview

        wage = if (user.isOnInterview) "" else job.wage

        // Must run after isFilled is set, because the filled case takes priority. It also
        // overwrites infoModalType.
        jobTag = generateTag()

        startDate = job.startTime.formatDateWithYear()
        endDate = job.endTime.formatDateWithYear()
        shiftTime =
            job.startTime.formatTime(true) + " - " + job.endTime.formatTime(true)

        // Depends on reviewsList, so a later change to the reviews needs this call again to update
        // avgRating.
        avgRating = calculateAverageRating()

        if (SplitManager.isBrowseJobsReskinEnabled) {
            // With the reskin on, the job's own workdays are used as given, and a null workdays
            // becomes an empty list.
            listWorkDays = job.workdays?.toList() ?: emptyList()
        } else {
            // Otherwise seven flags are built and indexed by dayOfWeek - 1, so a dayOfWeek of 1
            // sets index 0.
            if (user.isOnInterview) {
                val defaultList = mutableListOf(
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false
                )
                // Only the first shift's day is marked for an interview. first() throws if shifts
                // is empty.
                defaultList[job.shifts.first().day.toCalendar().dayOfWeek - 1] = true
                listWorkDays = defaultList
            } else {
                val defaultList = mutableListOf(
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false
                )
                // Looks at no more than the first seven shifts. Two shifts on the same weekday set
                // the same flag, so fewer than seven days may be marked.
                job.shifts.take(7).forEach { shift ->
                    defaultList[shift.day.toCalendar().dayOfWeek - 1] = true
                }
                listWorkDays = defaultList
            }
        }

        acceptButton = generateAcceptButton()
    }

    /**
     * Averages the ratings and rounds to one decimal place. For example, ratings 4, 5 and 4 give
     * 13 / 3 = 4.333, then 43.33 rounds to 43, which returns 4.3. A null or empty list divides 0
     * by 0, giving NaN, and Math.round(NaN) is 0, so the result is 0.0.
     */
    private fun calculateAverageRating(): Float {
        var ratingTotal = 0f
        reviewsList?.forEach {
            ratingTotal += it.rating
        }
        return Math.round(
            (ratingTotal / (reviewsList?.size ?: 0)) * 10
        ).toFloat() / 10
    }

    /**
     * Picks the first matching case in this order: filled, interviewing user, application, VIP,
     * otherwise instant accept. infoModalType is set to match. Only VIP gets a drawable background
     * and an expiresAt. The others pass 0 as the background.
     */
    private fun generateTag(): JobTag? {
        return when {
            isFilled -> {
                infoModalType = InfoModalType.INFO_MODAL_TYPE_WAITLIST
                JobTag(
                    tagText = string(R.string.job_tag_waitlist),
                    textColor = R.color.slate,
                    background = 0,
                    tagSpan = generateJobTypeSpan()
                )
            }
            user.isOnInterview -> {
                infoModalType = InfoModalType.INFO_MODAL_TYPE_NONE
                JobTag(
                    tagText = string(R.string.attend_an_interview),
                    textColor = R.color.brand_blue,
                    background = 0,
                    tagSpan = generateJobTypeSpan()
                )
            }
            job.isApplication -> {
                infoModalType = InfoModalType.INFO_MODAL_TYPE_APPLICATION
                JobTag(
                    tagText = string(R.string.job_tag_application),
                    textColor = R.color.slate,
                    background = 0,
                    tagSpan = generateJobTypeSpan()
                )
            }
            job.isVIP -> {
                infoModalType = InfoModalType.INFO_MODAL_TYPE_VIP
                JobTag(
                    tagText = string(R.string.direct_invite),
                    textColor = R.color.white,
                    background = R.drawable.bg_rounded_brand_blue,
                    expiresAt = job.expiresAt,
                    tagSpan = generateJobTypeSpan()
                )
            }
            else -> {
                infoModalType = InfoModalType.INFO_MODAL_TYPE_INSTANT_ACCEPT
                JobTag(
                    tagText = string(R.string.job_tag_instant_accept),
                    textColor = R.color.brand_blue,
                    background = 0,
                    tagSpan = generateJobTypeSpan()
                )
            }
        }
    }

    /**
     * The order differs from generateTag: application wins over filled here. The VIP and default
     * branches give the same text and drawable.
     */
    private fun generateAcceptButton(): AcceptButton {
        return when {
            job.isApplication -> AcceptButton(
                buttonText = string(R.string.btn_apply_now),
                background = R.drawable.btn_solid_slate
            )
            isFilled -> AcceptButton(
                buttonText = string(R.string.btn_join_the_waitlist),
                background = R.drawable.btn_solid_slate
            )
            job.isVIP -> AcceptButton(
                buttonText = string(R.string.btn_accept_this_position),
                background = R.drawable.btn_solid_blue
            )
            else -> AcceptButton(
                buttonText = string(R.string.btn_accept_this_position),
                background = R.drawable.btn_solid_blue
            )
        }
    }

    /**
     * Picks a label in the order application, VIP, standby, interview, otherwise the default
     * template. When promoText is non-empty, it appends two spaces, lets an icon replace the
     * second space, then adds a space and the promo text in capitals. For example, promoText
     * "bonus" gives label + space + icon + " BONUS". Platinum colour is used for application,
     * standby and interview, and fuschia for VIP and the default.
     */
    fun generateJobTypeSpan(): SpannableStringBuilder {
        val spanBuilder = SpannableStringBuilder()
        when {
            job.isApplication -> {
                spanBuilder.append(string(R.string.job_tag_application))
                if (job.promoText.length > 0) {
                    spanBuilder.append("  ")
                    val drawable = drawable(R.drawable.ic_lightning_platinum)
                    drawable?.let {
                        // With top set to 4, the icon is drawn in a box from 4 to its intrinsic
                        // height, so it is 4 pixels shorter than its natural size.
                        drawable.setBounds(
                            0,
                            4,
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight
                        )
                        // Covers only the last character, the second space just appended, so the
                        // image takes that character's place. A null drawable leaves a plain space
                        // there.
                        spanBuilder.setSpan(
                            ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                            spanBuilder.length - 1,
                            spanBuilder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    spanBuilder.append(" ")
                    // Locale.US keeps the uppercasing the same on every device, whatever the
                    // device language.
                    spanBuilder.append(job.promoText.uppercase(Locale.US))
                }
                // Applied after all appends so the colour spans the whole text, promo included.
                spanBuilder.setSpan(
                    ForegroundColorSpan(color(R.color.platinum)),
                    0,
                    spanBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            job.isVIP -> {
                spanBuilder.append(string(R.string.job_tag_direct_invite))
                if (job.promoText.length > 0) {
                    spanBuilder.append("  ")
                    val drawable = drawable(R.drawable.ic_lightning_red)
                    drawable?.let {
                        drawable.setBounds(
                            0,
                            4,
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight
                        )
                        spanBuilder.setSpan(
                            ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                            spanBuilder.length - 1,
                            spanBuilder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    spanBuilder.append(" ")
                    spanBuilder.append(job.promoText.uppercase(Locale.US))
                }
                // Same construction as the application branch, but with the red icon and fuschia
                // colour.
                spanBuilder.setSpan(
                    ForegroundColorSpan(color(R.color.fuschia)),
                    0,
                    spanBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            job.isStandby -> {
                spanBuilder.append(string(R.string.job_tag_waitlist))
                if (job.promoText.length > 0) {
                    spanBuilder.append("  ")
                    val drawable = drawable(R.drawable.ic_lightning_platinum)
                    drawable?.let {
                        drawable.setBounds(
                            0,
                            4,
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight
                        )
                        spanBuilder.setSpan(
                            ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                            spanBuilder.length - 1,
                            spanBuilder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    spanBuilder.append(" ")
                    spanBuilder.append(job.promoText.uppercase(Locale.US))
                }
                // Standby uses the same platinum icon and colour as applications and interviews.
                spanBuilder.setSpan(
                    ForegroundColorSpan(color(R.color.platinum)),
                    0,
                    spanBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            job.isInterview -> {
                spanBuilder.append(string(R.string.job_tag_interview))
                if (job.promoText.length > 0) {
                    spanBuilder.append("  ")
                    val drawable = drawable(R.drawable.ic_lightning_platinum)
                    drawable?.let {
                        drawable.setBounds(
                            0,
                            4,
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight
                        )
                        spanBuilder.setSpan(
                            ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                            spanBuilder.length - 1,
                            spanBuilder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    spanBuilder.append(" ")
                    spanBuilder.append(job.promoText.uppercase(Locale.US))
                }
                // Same platinum styling as standby, with the interview label.
                spanBuilder.setSpan(
                    ForegroundColorSpan(color(R.color.platinum)),
                    0,
                    spanBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            else -> {
                spanBuilder.append(string(R.string.available_now_spots_template))
                if (job.promoText.length > 0) {
                    spanBuilder.append("  ")
                    val drawable = drawable(R.drawable.ic_lightning_red)
                    drawable?.let {
                        drawable.setBounds(
                            0,
                            4,
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight
                        )
                        spanBuilder.setSpan(
                            ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                            spanBuilder.length - 1,
                            spanBuilder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    spanBuilder.append(" ")
                    spanBuilder.append(job.promoText.uppercase(Locale.US))
                }
                // The default branch shares the VIP styling: red icon and fuschia text.
                spanBuilder.setSpan(
                    ForegroundColorSpan(color(R.color.fuschia)),
                    0,
                    spanBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spanBuilder
    }

    /**
     * An inner class, so each tag holds a reference to the PreAcceptModel that created it.
     */
    inner class JobTag(
        val tagText: String = "",
        val textColor: Int,
        val background: Int,
        val expiresAt: Date? = null,
        val tagSpan: SpannableStringBuilder? = null
    ) {
        /**
         * Delegates to Any, so two tags with identical values still compare unequal unless they
         * are the same instance.
         */
        override fun equals(other: Any?) = super.equals(other)

        override fun hashCode(): Int = super.hashCode()
    }

    /**
     * A plain inner class with default identity equality, holding the label and drawable resource
     * for the accept button.
     */
    inner class AcceptButton(
        val buttonText: String,
        val background: Int,
    )

    /**
     * Set only by generateTag, and stays NONE until generateFields has run.
     */
    enum class InfoModalType {
        INFO_MODAL_TYPE_WAITLIST,
        INFO_MODAL_TYPE_VIP,
        INFO_MODAL_TYPE_APPLICATION,
        INFO_MODAL_TYPE_INSTANT_ACCEPT,
        INFO_MODAL_TYPE_NONE
    }
}

/**
 * avgRating and the other derived fields keep their old values until generateFields runs on the
 * copy.
 */
fun PreAcceptModel.toStateWithReviews(newReviewList: List<JobReviewItem>) = this.copy(
    reviewsList = newReviewList
)

/**
 * Swaps only the map init object. No derived field depends on it.
 */
fun PreAcceptModel.toStateWithMapInitObj(mapObj: MapInitObject) = this.copy(mapInitObject = mapObj)

/**
 * The copy keeps the tag, wage, dates and workdays computed from the previous job until
 * generateFields is called on it.
 */
fun PreAcceptModel.toStateWithUpdatedJob(newJob: Job) = this.copy(job = newJob)
