/*
 * Drops the job list it is given and switches to RestAdapter.pipeline, called with the database
 * and the user's external id, yielding the user's pipeline list instead.
 */
package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.Pipeline
import com.teldaria.bluecrew.data.models.User

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class SyncJobsV2PipelineFunction(
    private val db: AppDatabase,
    private val user: User
) : Function<List<Job>, SingleSource<List<Pipeline>>> {

    override fun apply(it: List<Job>): SingleSource<List<Pipeline>> {
        return RestAdapter.pipeline(db, user.externalId)
    }

}
