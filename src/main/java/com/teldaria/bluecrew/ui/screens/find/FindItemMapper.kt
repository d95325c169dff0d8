/*
 * Turns raw jobs into the find screen's UI model. The jobs are first sorted by a key that depends
 * on the sort type. Each job then becomes a FindItem with display-ready text, drawables and
 * colors, and a ButtonItem footer may be appended. Strings, plurals and colors come from the
 * domain extension helpers. The wage text depends on the view's current user, so the result
 * reflects that user's state at the moment of mapping.
 */
package com.teldaria.bluecrew.ui.screens.find

import android.view.View

import com.teldaria.bluecrew.R.color.black_t87
import com.teldaria.bluecrew.R.color.white
import com.teldaria.bluecrew.R.drawable.bg_outline
import com.teldaria.bluecrew.R.drawable.bg_outline_fill
import com.teldaria.bluecrew.R.drawable.bg_outline_thick
import com.teldaria.bluecrew.R.plurals.duration_days
import com.teldaria.bluecrew.R.plurals.duration_months
import com.teldaria.bluecrew.R.plurals.duration_weeks
import com.teldaria.bluecrew.R.string.browse_future_jobs
import com.teldaria.bluecrew.R.string.browse_no_jobs_liked
import com.teldaria.bluecrew.R.string.day_today
import com.teldaria.bluecrew.R.string.day_tomorrow
import com.teldaria.bluecrew.R.string.per_hour
import com.teldaria.bluecrew.data.enums.JobSortType
import com.teldaria.bluecrew.data.enums.JobSortType.DATE
import com.teldaria.bluecrew.data.enums.JobSortType.DISTANCE
import com.teldaria.bluecrew.data.enums.JobSortType.DURATION_ASC
import com.teldaria.bluecrew.data.enums.JobSortType.DURATION_DESC
import com.teldaria.bluecrew.data.enums.JobSortType.PAY
import com.teldaria.bluecrew.data.enums.JobSortType.TIME
import com.teldaria.bluecrew.data.extensions.SDF
import com.teldaria.bluecrew.data.extensions.daysFromDate
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.extensions.isToday
import com.teldaria.bluecrew.data.extensions.isTomorrow
import com.teldaria.bluecrew.data.extensions.toCalendar
import com.teldaria.bluecrew.data.extensions.hourOfDay
import com.teldaria.bluecrew.data.models.Coordinates
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.plural
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.ui.base.items.ButtonItem
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

import kotlin.math.roundToInt

class FindItemMapper(
    private val view: FindContract.View
) {

    /**
     * The items come out in sorted order, and the optional footer is always placed last.
     */
    fun mapJobs(
        jobs: List<Job>,
        sortType: JobSortType,
        coords: Coordinates?,
        hasPipeline: Boolean
    ): FindPresenter.FindUiModel {
        val list = mutableListOf<RvItem>()
        jobs.asSequence()
            .sortedWith(compareBy {
                // sortType and coords are fixed for the whole call, so every key in one sort has
                // the same kind and compareBy can compare them.
                when (sortType) {
                    DATE -> it.startTime
                    // Only the hour of day is compared, so jobs that start in the same hour on
                    // different dates keep their input order, because the sort is stable.
                    TIME -> it.startTime.toCalendar().hourOfDay
                    // With no coordinates, jobs fall back to alphabetical order by city.
                    DISTANCE -> coords?.distanceTo(
                        it.address.latitude,
                        it.address.longitude
                    ) ?: it.address.city
                    // Keeps only digits and dots, negated so the highest pay comes first
                    PAY -> it.wage.filter { c -> c.isDigit() || c == '.' }.let { s -> if (s.isEmpty()) 0F else -s.toFloat() }
                    // The key is the length in milliseconds, so the shortest job comes first.
                    DURATION_ASC -> it.endTime.time - it.startTime.time
                    // Subtracting in reverse negates the length, so the longest job comes first.
                    DURATION_DESC -> it.startTime.time - it.endTime.time
                }
            })
            .forEach { job ->
                val duration = job.endTime.daysFromDate(job.startTime).coerceAtLeast(1)
                // isTomorrow is checked only when the job is not today, so exactly one of the
                // three flags is true.
                val isToday = job.startTime.isToday()
                val isTomorrow = !isToday && job.startTime.isTomorrow()
                val isLaterDay = !isToday && !isTomorrow
                // Duration is measured in whole days, at least 1. Below 7 days, the label counts
                // shifts rather than days. Below 70 days it rounds to weeks, so 20 days gives
                // 2.86, which becomes 3 weeks. Otherwise it rounds to months, so 100 days gives
                // 3.33, which becomes 3 months. Today and tomorrow get a filled background with
                // white text. Later days get an outline, thick when sorting by date. The wage is
                // empty when it is blank or the user is on interview. The job-type flags are
                // checked in a fixed order, and the first match wins.
                list += FindItem(
                    city = job.address.city,
                    companyLogoUrl = job.logo,
                    duration = if (duration < 7) plural(duration_days, job.shifts.size, job.shifts.size)
                    else if (duration < 70) (duration.div(7F).roundToInt()).let { value ->
                        plural(duration_weeks, value, value)
                    } else (duration.div(30F).roundToInt()).let { value ->
                        plural(duration_months, value, value)
                    },
                    hours = job.startTime.formatTime(job.endTime),
                    jobId = job.externalId,
                    companyId = job.companyId,
                    sortType = sortType,
                    startDate = if (isToday) string(day_today) else if (isTomorrow) string(day_tomorrow) else SDF.dateWithDayAbbrev.format(
                        job.startTime
                    ),
                    startDateDrawable = if (isLaterDay) if (sortType == DATE) bg_outline_thick else bg_outline else bg_outline_fill,
                    startDateTextColor = color(if (isLaterDay) black_t87 else white),
                    title = job.title,
                    vipVisibility = if (job.isVIP) View.VISIBLE else View.GONE,
                    wage = (!job.wage.isNullOrBlank()).takeIf { (it && !view.user.isOnInterview) }
                        ?.let { string(per_hour, job.wage) }.orEmpty(),
                    jobTypeString = job.run { if (isStandby) "WAITLIST" else if (isApplication) "APPLICATION" else if (isInterview) "INTERVIEW" else if (isVIP) "DIRECTINVITE" else "INSTANTACCEPT" }
                )
            }
        // The sort type and pipeline flag go back with the list, so the screen can show which sort
        // is active.
        return FindPresenter.FindUiModel(
            jobs = list.apply {
                // The footer is added only when there is a pipeline and at least one job, so an
                // empty result stays empty.
                if (hasPipeline && list.isNotEmpty())
                    add(ButtonItem(
                        id = -1,
                        iconStartRes = 0,
                        text = "${string(browse_no_jobs_liked)} ${string(browse_future_jobs)}",
                        tintColor = color(black_t87)
                    ))
            },
            sortType = sortType,
            hasPipelines = hasPipeline
        )
    }

}
