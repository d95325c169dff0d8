/*
 * Sends a confirmation of a shift's timestamps for a job through RestAdapter as a Completable.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.domain.RestAdapter

import io.reactivex.Completable

import java.util.Date

import javax.inject.Inject

class ConfirmTimestampsUseCase @Inject constructor() {

    /**
     * Since lunchDuration has no default yet follows defaulted parameters, callers that skip
     * shiftStart or shiftEnd must name it.
     */
    fun execute(jobId: String,
                shift: Int,
                shiftStart: Date? = null,
                shiftEnd: Date? = null,
                lunchDuration: Int?) : Completable {

        return RestAdapter.confirmTimestamps(jobId,
                shift,
                shiftStart,
                shiftEnd,
                lunchDuration)
    }
}
