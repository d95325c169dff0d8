/*
 * Passes a failure to RestAdapter's crashlytics logger when isReportable says so; non-reportable
 * failures are ignored here.
 */
package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.domain.extensions.isReportable

import io.reactivex.functions.Consumer

internal object SyncJobsV2ReportableErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        if (throwable.isReportable()) {
            RestAdapter.crashlytics.logException(throwable)
        }
    }

}
