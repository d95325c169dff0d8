/*
 * Read-modify-write helpers for four DAOs. Each one subscribes to the DAO's get for one record
 * through subscribeIo, passes each emitted value to the caller's transform, and inserts the
 * result. The caller owns the returned Disposable and must dispose it to stop the work. Errors are
 * recorded only when isReportable accepts them; all other errors are dropped silently.
 */
package com.teldaria.bluecrew.ui.base.extensions

import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.dao.JobDao
import com.teldaria.bluecrew.data.dao.MgrWorkerDao
import com.teldaria.bluecrew.data.dao.MgrWorkshiftDao
import com.teldaria.bluecrew.data.dao.ReviewDao
import com.teldaria.bluecrew.data.extensions.subscribeIo
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.MgrWorker
import com.teldaria.bluecrew.data.models.MgrWorkshift
import com.teldaria.bluecrew.data.models.Review
import com.teldaria.bluecrew.domain.extensions.isReportable
import io.reactivex.disposables.Disposable

fun JobDao.update(jobId: String, f: (Job) -> Job): Disposable {
    return (get(jobId)).subscribeIo()
        .subscribe({
            // The transform gets the stored record and must return the full record to write back,
            // not only the changed fields.
            insert(f.invoke(it))
        }, { throwable ->
            val crashlytics = CrashlyticsWrapper()
            if (throwable.isReportable()) {
                crashlytics.recordException(throwable)
            }
        })
}

fun MgrWorkerDao.update(workerId: Int, f: (MgrWorker) -> MgrWorker): Disposable {
    return get(workerId).subscribeIo()
        .subscribe({
            insert(f.invoke(it))
        }, { throwable ->
            val crashlytics = CrashlyticsWrapper()
            if (throwable.isReportable()) {
                crashlytics.recordException(throwable)
            }
        })
}

/**
 * The record is found by the pair of jobId and shift, not by a single id.
 */
fun MgrWorkshiftDao.update(jobId: Int, shift: Int, f: (MgrWorkshift) -> MgrWorkshift): Disposable {
    return get(jobId, shift).subscribeIo()
        .subscribe({
            insert(f.invoke(it))
        }, { throwable ->
            val crashlytics = CrashlyticsWrapper()
            if (throwable.isReportable()) {
                crashlytics.recordException(throwable)
            }
        })
}

fun ReviewDao.update(id: Int, f: (Review) -> Review): Disposable {
    return get(id).subscribeIo()
        .subscribe({
            insert(f.invoke(it))
        }, { throwable ->
            val crashlytics = CrashlyticsWrapper()
            if (throwable.isReportable()) {
                crashlytics.recordException(throwable)
            }
        })
}
