/*
 * Room access to mgr_worker: live lists of every worker or of an id set, a one-shot read by id
 * that the operator modifier lets callers write as dao[id], replacing inserts, and a bulk update
 * of rows already stored.
 */
package com.teldaria.bluecrew.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.teldaria.bluecrew.data.models.MgrWorker
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface MgrWorkerDao {
    @Query("DELETE FROM mgr_worker")
    fun deleteAll()

    @Query("SELECT * FROM mgr_worker")
    fun observeAllWorkers(): Flowable<List<MgrWorker>>

    @Query("SELECT * FROM mgr_worker WHERE id IN (:ids)")
    fun observeAllWorkersWithIds(ids: List<Int>): Flowable<List<MgrWorker>>

    @Query("SELECT * FROM mgr_worker WHERE id = :id")
    operator fun get(id: Int): Single<MgrWorker>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(workers: List<MgrWorker>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(worker: MgrWorker)

    @Update
    fun update(workers: List<MgrWorker>)
}
