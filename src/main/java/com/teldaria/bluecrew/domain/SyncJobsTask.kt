/*
 * Runs one sync for a user. It sets the API token, then does nothing more for demo users and
 * reports a blank external id. Otherwise it starts a manager chain or one of two worker chains,
 * and the calls in those chains receive the given database. A SplitManager flag, read at run time,
 * picks the worker chain.
 */
package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.log

class SyncJobsTask(val user: User, val db: AppDatabase) : Runnable {
    override fun run() {
        RestAdapter.updateApi(user.authToken)
        if (!user.isDemo) {
            // A blank id skips every request; the error goes to Crashlytics only when
            // isReportable() allows it, and nothing is thrown.
            if (user.externalId.isBlank()) {
                val ise = IllegalStateException("userId is blank during sync")
                if (ise.isReportable()) { RestAdapter.crashlytics.logException(ise) }
            } else if (user.isManager) {
                // Crews are fetched only after the jobs call emits; an error in either call goes
                // to SyncJobsReportableErrorConsumer.
                RestAdapter.mgrJobs(db, user.companyId)
                        .flatMap { RestAdapter.mgrCrews(db) }
                        .subscribe(
                                { RestAdapter.log("mgr sync complete") },
                                SyncJobsReportableErrorConsumer
                        )
            } else {
                if (SplitManager.isBrowseJobsReskinEnabled) {
                    // Each flatMap starts the next call only after the previous one emits: jobs,
                    // then scheduled jobs, then pipelines; the first error skips the rest.
                    RestAdapter.jobsFindV2(db, user.externalId)
                            .flatMap(SyncJobsV2ScheduledJobsFunction(db, user))
                            .flatMap(SyncJobsV2PipelineFunction(db, user))
                            .subscribe(
                                    SyncJobsCompleteConsumer,
                                    SyncJobsV2ReportableErrorConsumer
                            )
                } else {
                    RestAdapter.jobsFind(db, user.externalId)
                            .flatMap(SyncJobsScheduledJobsFunction(db, user))
                            .flatMap(SyncJobsPipelineFunction(db, user))
                            .subscribe(
                                    { RestAdapter.log("sync complete") },
                                    { e: Throwable ->
                                        if (e.isReportable()) { RestAdapter.crashlytics.logException(e) }
                                    }
                            )
                }
            }
        }
    }
}
