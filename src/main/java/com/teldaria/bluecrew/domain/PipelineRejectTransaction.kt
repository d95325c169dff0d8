/*
 * Deletes the pipeline with the constructor's id from the local database, like the accept
 * transaction.
 */
package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.data.AppDatabase

class PipelineRejectTransaction(private val pipelineId: String) : (AppDatabase) -> Unit {
    override fun invoke(asyncTransaction: AppDatabase) {
        asyncTransaction.pipelineDao().delete(pipelineId)
    }
}
