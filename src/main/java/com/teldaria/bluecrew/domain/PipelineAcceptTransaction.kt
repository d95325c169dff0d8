/*
 * Deletes the pipeline whose id was given at construction from the local database.
 */
package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.data.AppDatabase

class PipelineAcceptTransaction(private val pipelineId: String) : (AppDatabase) -> Unit {
    override fun invoke(asyncTransaction: AppDatabase) {
        asyncTransaction.pipelineDao().delete(pipelineId)
    }
}
