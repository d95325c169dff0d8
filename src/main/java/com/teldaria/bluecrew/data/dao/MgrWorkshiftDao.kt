/*
 * Room access to mgr_workshift: read live within a time window or once by id and shift, pruned by
 * a list of ids to keep, and written by replacing inserts.
 */
package com.teldaria.bluecrew.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldaria.bluecrew.data.models.MgrWorkshift
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Date

@Dao
interface MgrWorkshiftDao {
    @Query("DELETE FROM mgr_workshift")
    fun deleteAll()

    @Query("DELETE FROM mgr_workshift WHERE id NOT IN (:ids)")
    fun deleteAllExcept(ids: List<Long>)

    /**
     * datetime() compares to the second and BETWEEN includes both cutoffs; rows come with the
     * newest ts_id first.
     */
    @Query("SELECT * FROM mgr_workshift WHERE datetime(ts) BETWEEN datetime(:startCutoff) AND datetime(:endCutoff) ORDER BY ts_id DESC")
    fun observeAll(startCutoff: Date, endCutoff: Date): Flowable<List<MgrWorkshift>>

    /**
     * The jobId argument is matched against the id column; when no row matches, the Single fails.
     */
    @Query("SELECT * FROM mgr_workshift WHERE id = :jobId AND shift = :shift")
    fun get(jobId: Int, shift: Int): Single<MgrWorkshift>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(workshift: MgrWorkshift)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(workshifts: List<MgrWorkshift>)
}
