/*
 * Room access to mgr_timestamp: live lists over all rows or a range of days, bulk replace and
 * pruning, and a clock written straight into the table from external ids. insertDemoClock stamps
 * the current time and passes it to insertClock, whose SQL turns the job and worker external ids
 * into their local ids.
 */
package com.teldaria.bluecrew.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.models.MgrTimestamp
import io.reactivex.Flowable
import java.util.Date

@Dao
interface MgrTimestampDao {
    @Query("SELECT * FROM mgr_timestamp")
    fun observeAll(): Flowable<List<MgrTimestamp>>

    /**
     * date() cuts both bounds to calendar days and BETWEEN includes both ends, so a range from
     * Monday 18:00 to Wednesday 09:00 returns all of Monday through Wednesday.
     */
    @Query("SELECT * FROM mgr_timestamp WHERE date(ts) BETWEEN date(:startDate) AND date(:endDate)")
    fun observeAllBetweenDates(startDate: Date, endDate: Date): Flowable<List<MgrTimestamp>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(timestamps: List<MgrTimestamp>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(timestamp: MgrTimestamp)

    @Query("DELETE FROM mgr_timestamp")
    fun deleteAll()

    @Query("DELETE FROM mgr_timestamp WHERE id NOT IN (:ids)")
    fun deleteAllExcept(ids: List<Int>)

    @Query("DELETE FROM mgr_timestamp WHERE worker_id = :workerId AND job_id = :jobId AND shift= :shift")
    fun deleteAllFromWorkerOnShift(workerId: Int, jobId: Int, shift: Int)

    /**
     * A demo account's clock, made without the server: stamped now and marked no-phone like the
     * terminal's other clocks. Nothing is written unless both the job and the worker are stored.
     */
    fun insertDemoClock(jobExternalId: String, shift: Int, workerExternalId: String, type: ClockType) =
        Date().let { now -> insertClock(now.hashCode(), now, jobExternalId, shift, workerExternalId, type) }

    /**
     * The cross join gives one source row for each matching job and worker pair, and none when
     * either external id is unknown. insertDemoClock passes the time's hash as the id, so two
     * clocks made in the same millisecond share an id and the later one replaces the earlier.
     */
    @Query("INSERT OR REPLACE INTO mgr_timestamp (id, ts, job_id, isNoPhone, shift, type, worker_id) SELECT :id, :date, mgr_job.id, 1, :shift, :type, mgr_worker.id FROM mgr_job, mgr_worker WHERE mgr_job.externalId = :jobExternalId AND mgr_worker.externalId = :workerExternalId")
    fun insertClock(id: Int, date: Date, jobExternalId: String, shift: Int, workerExternalId: String, type: ClockType)
}
