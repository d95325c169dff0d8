/*
 * Room access to mgr_job, read as live Flowable lists of either every row or the rows whose id is
 * in a given list.
 */
package com.teldaria.bluecrew.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldaria.bluecrew.data.models.MgrJob
import io.reactivex.Flowable

@Dao
interface MgrJobDao {
    @Query("SELECT * FROM mgr_job")
    fun observeAll(): Flowable<List<MgrJob>>

    @Query("SELECT * FROM mgr_job WHERE id IN (:jobIds)")
    fun observeAllWithJobIds(jobIds: List<Int>): Flowable<List<MgrJob>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(jobs: List<MgrJob>)

    @Query("DELETE FROM mgr_job")
    fun deleteAll()

    /**
     * Drops rows whose ids are missing from a fresh list; an empty list deletes every row.
     */
    @Query("DELETE FROM mgr_job WHERE id NOT IN (:ids)")
    fun deleteAllExcept(ids: List<Int>)
}
