/*
 * Room entity for a job in table "mgr_job", with its company, date range, staffing need and
 * minimum lunch length. The lunch calculation reads MgrTimestamp rows for one job, worker and
 * shift, and pairs each lunch start with a later lunch end. A companion factory builds demo jobs
 * with defaults for most fields.
 */
package com.teldaria.bluecrew.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.extensions.minutesFromDate
import java.util.Date

@Entity(tableName = "mgr_job")
data class MgrJob(
    @PrimaryKey val id: Int,
    val companyName: String,
    val endDate: Date,
    val externalId: String,
    val jobTitle: String,
    val minLunch: Int,
    val startDate: Date,
    val supervisor: String,
    val workersNeeded: Int
) {
    // Minutes of the required lunch still owed for this worker's shift; a lunch without an end counts until now.
    fun calcLunchRemaining(timestamps: List<MgrTimestamp>, workerId: Int, shift: Int) : Int{
        var minLunchRemaining = minLunch

        // A zero or negative minimum means no lunch is required, so nothing is owed.
        if(minLunchRemaining <= 0){
            return 0
        }

        timestamps.filter { it.jobId == id && it.workerId == workerId && it.shift == shift }.let {
            if(it.isNotEmpty()){
                for(lsTs in it.filter{ ts -> ts.type == ClockType.LUNCH_START }){
                    // Takes the first entry in list order that is a LUNCH_END dated after this
                    // start; with date-sorted input that is the nearest end.
                    val leTs = it.firstOrNull{ ts -> (ts.date.after(lsTs.date) && ts.type == ClockType.LUNCH_END) }
                    val endDate = leTs?.date ?: Date()
                    // With a 30-minute minimum and a 20-minute break, 10 minutes stay owed.
                    minLunchRemaining -= endDate.minutesFromDate(lsTs.date)
                    // Returns early once the minimum is met, since later breaks cannot raise the
                    // result above zero.
                    if(minLunchRemaining <= 0){
                        return 0
                    }
                }
            }
        }

        return minLunchRemaining.coerceAtLeast(0)
    }

    companion object {
        /**
         * Only id, dates and externalId must be given, and lunch defaults to 30 minutes.
         */
        fun createDemo(
            id: Int,
            companyName: String = "DemoCompany",
            endDate: Date,
            externalId: String,
            jobTitle: String = "",
            minLunch: Int = 30,
            startDate: Date,
            supervisor: String = "",
            workersNeeded: Int = 0
        ) : MgrJob{
            return MgrJob(
                id = id,
                companyName = companyName,
                endDate = endDate,
                externalId = externalId,
                jobTitle = jobTitle,
                minLunch = minLunch,
                startDate = startDate,
                supervisor = supervisor,
                workersNeeded = workersNeeded
            )
        }
    }
}
