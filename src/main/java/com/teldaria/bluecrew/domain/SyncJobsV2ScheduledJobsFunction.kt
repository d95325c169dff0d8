/*
 * Throws away the incoming jobs and returns the Single from RestAdapter.jobsScheduled for this
 * database and the user's external id as the next chained step.
 */
package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.User

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class SyncJobsV2ScheduledJobsFunction(
    private val db: AppDatabase,
    private val user: User
) : Function<List<Job>, SingleSource<List<Job>>> {

    override fun apply(it: List<Job>): SingleSource<List<Job>> {
        return RestAdapter.jobsScheduled(db, user.externalId)
    }

}
