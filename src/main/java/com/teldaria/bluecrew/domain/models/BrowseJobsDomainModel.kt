/*
 * Turns raw Job records into display rows for a browse-jobs screen, then reorders those rows and
 * groups them under day headings. toBrowseJobs fills sortedJobsList from jobsList, sortJobsBy
 * reorders that list in place and then calls generateSortedGroups to rebuild defaultSortJobGroups,
 * and generateSelectedList copies out the rows matching one external id. All state lives in the
 * mutable fields, so toBrowseJobs must run first; sorting, grouping and selecting before it only
 * see an empty list. Display text, colors and icons come from the string, color and drawable
 * resource helpers.
 */
package com.teldaria.bluecrew.domain.models

import android.location.Location
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.extensions.formatDate
import com.teldaria.bluecrew.data.extensions.formatDateWithFullDay
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.extensions.hourOfDay
import com.teldaria.bluecrew.data.extensions.isToday
import com.teldaria.bluecrew.data.extensions.isTomorrow
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortItem
import java.util.Calendar
import java.util.Locale

/**
 * Holds both the input jobs and every derived list, each replaced or mutated by the methods below
 * rather than recomputed on read.
 */
data class BrowseJobsDomainModel(
    var jobsList: List<Job> = emptyList(),
    var sortedJobsList: MutableList<BrowseJobsModel> = mutableListOf(),
    var defaultSortJobGroups: MutableList<BrowseJobsModelGroup> = mutableListOf(),
    var selectedSortType: SortItem.SortType? = null,
    var selectedJobsList: MutableList<BrowseJobsModel> = mutableListOf()
) {
    /**
     * Builds one row per job in jobsList order, but only while selectedSortType is null; with a
     * sort type set, the call does nothing and sortedJobsList keeps its previous contents.
     */
    fun toBrowseJobs(lastKnownLocation: Location?) {
        val jobList = mutableListOf<BrowseJobsModel>()
        if (selectedSortType == null) {
            jobsList.forEach { job ->
                var distance: Double? = null
                // Only the latitude and longitude of this Location are used, as the target of
                // distanceTo.
                val jobLocation = Location("JobLocation")
                jobLocation.latitude = job.address.latitude
                jobLocation.longitude = job.address.longitude
                val companyAndDistance = lastKnownLocation?.let {
                    // distance is set only inside this let, so with a null lastKnownLocation it
                    // stays null and the row shows the company with its city instead of a
                    // distance.
                    distance = jobLocation.distanceTo(lastKnownLocation) * 0.000612371192 // meters to miles

                    // "%.1f" rounds to one decimal using the default locale, so a distance of 2.46
                    // shows as "2.5".
                    string(
                        R.string.company_and_distance_template,
                        job.companyName,
                        "%.1f".format(distance?.toFloat())
                    )
                } ?: string(R.string.company_and_city_template, job.companyName, job.address.city)
                val shiftTimeAndNumShifts = string(
                    R.string.shift_time_num_shifts_template,
                    job.startTime.formatTime(job.endTime),
                    job.shiftsCount
                )
                // The tag line follows the first flag that matches, in this order: application,
                // VIP, standby, interview, then the default. A job flagged both VIP and standby
                // therefore gets only the VIP tag.
                val applicationProcess = SpannableStringBuilder()
                if (job.isApplication) {
                    applicationProcess.append(string(R.string.job_tag_application))
                    if (job.promoText.isNotEmpty()) {
                        // Two spaces are appended so the icon span can cover just the second one,
                        // at length - 1 to length, leaving one plain space before the icon.
                        applicationProcess.append("  ")

                        // If the drawable lookup returns null, the covered space stays as plain
                        // text and the promo text still follows. A top bound of 4 makes the drawn
                        // icon 4 pixels shorter than its intrinsic height.
                        drawable(R.drawable.ic_lightning_platinum)?.let { drawable ->
                            drawable.setBounds(0, 4, drawable.intrinsicWidth, drawable.intrinsicHeight)

                            applicationProcess.setSpan(
                                ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                                applicationProcess.length - 1,
                                applicationProcess.length,
                                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        applicationProcess.append(" ")
                        applicationProcess.append(job.promoText.uppercase(Locale.US))
                    }

                    // The color span is set last so it runs from 0 to the final length and covers
                    // the tag, the icon slot and the promo text.
                    applicationProcess.setSpan(
                        ForegroundColorSpan(color(R.color.platinum)),
                        0,
                        applicationProcess.length,
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (job.isVIP) {
                    // Same layout as the application branch, but with the red icon and the fuschia
                    // color.
                    applicationProcess.append(string(R.string.job_tag_direct_invite))
                    if (job.promoText.isNotEmpty()) {
                        applicationProcess.append("  ")

                        drawable(R.drawable.ic_lightning_red)?.let { drawable ->
                            drawable.setBounds(0, 4, drawable.intrinsicWidth, drawable.intrinsicHeight)

                            applicationProcess.setSpan(
                                ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                                applicationProcess.length - 1,
                                applicationProcess.length,
                                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        applicationProcess.append(" ")
                        applicationProcess.append(job.promoText.uppercase(Locale.US))
                    }

                    applicationProcess.setSpan(
                        ForegroundColorSpan(color(R.color.fuschia)),
                        0,
                        applicationProcess.length,
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (job.isStandby) {
                    // Same layout as the application branch, with the platinum icon and color.
                    applicationProcess.append(string(R.string.job_tag_waitlist))
                    if (job.promoText.isNotEmpty()) {
                        applicationProcess.append("  ")

                        drawable(R.drawable.ic_lightning_platinum)?.let { drawable ->
                            drawable.setBounds(0, 4, drawable.intrinsicWidth, drawable.intrinsicHeight)

                            applicationProcess.setSpan(
                                ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                                applicationProcess.length - 1,
                                applicationProcess.length,
                                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        applicationProcess.append(" ")
                        applicationProcess.append(job.promoText.uppercase(Locale.US))
                    }

                    applicationProcess.setSpan(
                        ForegroundColorSpan(color(R.color.platinum)),
                        0,
                        applicationProcess.length,
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (job.isInterview) {
                    // Same layout as the application branch, with the platinum icon and color.
                    applicationProcess.append(string(R.string.job_tag_interview))
                    if (job.promoText.isNotEmpty()) {
                        applicationProcess.append("  ")

                        drawable(R.drawable.ic_lightning_platinum)?.let { drawable ->
                            drawable.setBounds(0, 4, drawable.intrinsicWidth, drawable.intrinsicHeight)

                            applicationProcess.setSpan(
                                ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                                applicationProcess.length - 1,
                                applicationProcess.length,
                                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        applicationProcess.append(" ")
                        applicationProcess.append(job.promoText.uppercase(Locale.US))
                    }

                    applicationProcess.setSpan(
                        ForegroundColorSpan(color(R.color.platinum)),
                        0,
                        applicationProcess.length,
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    // Used when none of the flags match. It shares the red icon and fuschia color
                    // with the VIP branch.
                    applicationProcess.append(string(R.string.available_now_spots_template))
                    if (job.promoText.isNotEmpty()) {
                        applicationProcess.append("  ")

                        drawable(R.drawable.ic_lightning_red)?.let { drawable ->
                            drawable.setBounds(0, 4, drawable.intrinsicWidth, drawable.intrinsicHeight)

                            applicationProcess.setSpan(
                                ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                                applicationProcess.length - 1,
                                applicationProcess.length,
                                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        applicationProcess.append(" ")
                        applicationProcess.append(job.promoText.uppercase(Locale.US))
                    }

                    applicationProcess.setSpan(
                        ForegroundColorSpan(color(R.color.fuschia)),
                        0,
                        applicationProcess.length,
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // The arguments are positional, so their order must match the BrowseJobsModel
                // constructor. distance may be null here.
                val browseJob = BrowseJobsModel(
                    job.externalId,
                    job.companyId,
                    companyAndDistance,
                    job.title,
                    shiftTimeAndNumShifts,
                    applicationProcess,
                    job.startTime,
                    job.shiftsCount,
                    job.wage,
                    distance,
                    job.type,
                    job.address.latitude,
                    job.address.longitude
                )

                jobList.add(browseJob)
            }

            // Only the row list is replaced. defaultSortJobGroups stays as it was until sortJobsBy
            // or generateSortedGroups runs.
            sortedJobsList = jobList
        }
    }

    /**
     * sortedJobs is the same list object as sortedJobsList, so every branch reorders the field
     * itself. Kotlin's sortWith is stable, and each branch uses startDate as its tiebreaker.
     */
    fun sortJobsBy(sortType: SortItem.SortType) {
        val sortedJobs = sortedJobsList

        when (sortType) {
            SortItem.SortType.TYPE_DATE -> {
                // With zero or one row there is nothing to reorder.
                if (sortedJobs.size > 1) {
                    sortedJobs.sortWith(compareBy { it.startDate })
                }
            }
            // Compares hour of day first and the full start date second, so a 9 o'clock start
            // tomorrow comes before a 14 o'clock start today. Each comparison builds a Calendar in
            // the default time zone.
            SortItem.SortType.TYPE_SHIFT_TIME -> sortedJobs.sortWith(compareBy(
                {
                    Calendar.getInstance().run {
                        time = it.startDate
                        hourOfDay
                    }
                },
                { it.startDate }))
            // The list is sorted ascending by shift count and start date, then reversed. The
            // result puts the most shifts first, and among equal counts the later start date comes
            // first.
            SortItem.SortType.TYPE_NUM_SHIFTS -> {
                sortedJobs.sortWith(compareBy(
                    { it.numShifts },
                    { it.startDate }
                ))
                sortedJobs.reverse()
            }
            // compareBy places null before any value, so rows with no known distance come ahead of
            // the nearest one.
            SortItem.SortType.TYPE_DISTANCE -> sortedJobs.sortWith(compareBy(
                { it.distance },
                { it.startDate }
            ))
            // Lowest wage first; equal wages are ordered by start date.
            SortItem.SortType.TYPE_PAY -> sortedJobs.sortWith(compareBy(
                { it.wage },
                { it.startDate }
            ))
            else -> {}
        }

        // Groups are rebuilt for every sort type, including the ones the else branch leaves
        // unsorted.
        generateSortedGroups()
    }

    // Groups the sorted jobs by the day they start, keeping the sorted order
    fun generateSortedGroups() {
        // Rebuilt from scratch on each call, so the groups always reflect the current order of
        // sortedJobsList.
        val sortedGroups = mutableListOf<BrowseJobsModelGroup>()
        // mutableMapOf keeps insertion order, so groups appear in the order each day is first met
        // in the sorted list. For example, rows starting Tue, Mon, Tue give a Tue group holding
        // the first and third rows, then a Mon group.
        val groupedByDateList = mutableMapOf<Day, MutableList<BrowseJobsModel>>()

        sortedJobsList.forEach { job ->
            val jobCal = Calendar.getInstance().apply { time = job.startDate }
            // Two rows share a group only when their Day keys compare equal.
            val day = Day(jobCal)
            val shiftsForDateList = groupedByDateList[day]

            if (shiftsForDateList != null) {
                shiftsForDateList.add(job)
            } else {
                groupedByDateList[day] = mutableListOf(job)
            }
        }

        // The heading is "today" text, "tomorrow" text with a short date, or a full day-and-date.
        groupedByDateList.entries.forEach { it ->
            val title = it.key.toCalendar().time.let { date ->
                when {
                    date.isToday() -> string(R.string.starting_today)
                    date.isTomorrow() -> string(R.string.starting_tomorrow, date.formatDate(false))
                    else -> string(R.string.starting_on_date, date.formatDateWithFullDay())
                }
            }
            // The group takes the map's own list, not a copy.
            val jobs = it.value

            val group = BrowseJobsModelGroup(title, jobs)

            sortedGroups.add(group)
        }

        // Replaces the field in a single assignment after every group is built.
        defaultSortJobGroups = sortedGroups
    }

    /**
     * Keeps every row whose externalId equals selectedJobId, in sorted order. No match gives an
     * empty list, and duplicate ids are all kept.
     */
    fun generateSelectedList(selectedJobId: String) {
        selectedJobsList = mutableListOf<BrowseJobsModel>().also {
            sortedJobsList.forEach { job ->
                if (job.externalId == selectedJobId) it.add(job)
            }
        }
    }
}
