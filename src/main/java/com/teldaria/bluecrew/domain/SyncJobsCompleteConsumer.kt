/*
 * Logs a fixed "sync complete" message through RestAdapter and ignores the contents of the emitted
 * pipeline list.
 */
package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.data.models.Pipeline
import com.teldaria.bluecrew.domain.extensions.log

import io.reactivex.functions.Consumer

internal object SyncJobsCompleteConsumer : Consumer<List<Pipeline>> {

    override fun accept(t: List<Pipeline>) {
        RestAdapter.log("sync complete")
    }

}
