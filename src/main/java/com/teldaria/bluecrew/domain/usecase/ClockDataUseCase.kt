/*
 * Sends a timesheet's clock data to the server and can refresh a worker's scheduled jobs and the
 * timestamps of one shift.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Timesheet
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.models.WorkshiftModel
import com.teldaria.bluecrew.domain.models.responses.ClockResponse

import io.reactivex.Maybe

import javax.inject.Inject

class ClockDataUseCase @Inject constructor() {

    val db: AppDatabase = DatabaseManager.db

    fun execute(timesheet: Timesheet) : Maybe<ClockResponse> {
        return RestAdapter.clockData(timesheet)
    }

    /**
     * A null user yields null; otherwise, with a workshift model, a scheduled-jobs request for the
     * user's externalId is chained by flatMap to a timestamps request for that job and shift.
     */
    fun refreshJob(user: User?, workshiftModel: WorkshiftModel?) = user?.let { user ->
        if (workshiftModel != null) {
            RestAdapter.jobsScheduled(db, user.externalId)
                    .flatMap {
                        RestAdapter.timestamps(db, workshiftModel.jobId, workshiftModel.shift, user.externalId)
                    }
        }
    }
}
