/*
 * Room access to the pipeline table, read once or as a live list, written by replacing inserts,
 * and cleared whole or by one id.
 */
package com.teldaria.bluecrew.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldaria.bluecrew.data.models.Pipeline
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface PipelineDao {
    @Query("SELECT * FROM pipeline")
    fun getAll(): Single<List<Pipeline>>

    @Query("SELECT * FROM pipeline")
    fun observeAll(): Flowable<List<Pipeline>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(pipelines: List<Pipeline>)

    @Query("DELETE FROM pipeline")
    fun deleteAll()

    /**
     * The pipelineId argument is matched against the jobId column.
     */
    @Query("DELETE FROM pipeline WHERE jobId = :pipelineId")
    fun delete(pipelineId: String)

}
