/*
 * Replaces stored pipelines by calling deleteAll and then inserting the given list, in that order.
 */
package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Pipeline

object PipelineStore : (AppDatabase, List<Pipeline>) -> Unit {
    override fun invoke(sql: AppDatabase, pipelines: List<Pipeline>) {
        sql.pipelineDao().deleteAll()
        sql.pipelineDao().insertAll(pipelines)
    }
}
