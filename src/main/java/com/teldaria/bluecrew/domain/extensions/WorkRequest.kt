/*
 * Provides builder-style helpers for WorkManager requests. The worker class comes from the reified
 * type parameter, and the init lambda configures the platform builder before build() runs.
 * setConstraints builds a Constraints object from its own lambda and sets it on the builder, so it
 * is meant to be called inside one of those init blocks.
 */
package com.teldaria.bluecrew.domain.extensions

import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest
import java.util.concurrent.TimeUnit

inline fun <reified W : ListenableWorker> OneTimeWorkRequest(
    init: OneTimeWorkRequest.Builder.() -> Unit
): OneTimeWorkRequest {
    return OneTimeWorkRequest.Builder(W::class.java)
        .apply(init)
        .build()
}

inline fun <reified W : ListenableWorker> PeriodicWorkRequest(
    repeatInterval: Long,
    repeatIntervalTimeUnit: TimeUnit,
    flexInterval: Long,
    flexIntervalTimeUnit: TimeUnit,
    init: PeriodicWorkRequest.Builder.() -> Unit
): PeriodicWorkRequest {
    return PeriodicWorkRequest.Builder(
        W::class.java, repeatInterval, repeatIntervalTimeUnit, flexInterval, flexIntervalTimeUnit
    ).apply(init).build()
}

fun WorkRequest.Builder<*, *>.setConstraints(
    init: Constraints.Builder.() -> Unit
) {
    setConstraints(Constraints.Builder().apply(init).build())
}
