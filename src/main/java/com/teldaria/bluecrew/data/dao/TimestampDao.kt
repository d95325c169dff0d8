/*
 * Room access to the timestamp table, built around one job's shift: live or one-shot reads of its
 * clocks in time order, and their removal, alongside whole-table reads, day-range reads and
 * replacing inserts.
 */
package com.teldaria.bluecrew.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldaria.bluecrew.data.models.Timestamp
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Date

@Dao
interface TimestampDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(timestamps: List<Timestamp>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(timestamp: Timestamp)

    @Query("SELECT * FROM timestamp")
    fun observeAll(): Flowable<List<Timestamp>>

    @Query("SELECT * FROM timestamp WHERE date(ts) BETWEEN date(:startDate) AND date(:endDate)")
    fun observeAllBetweenDates(
        startDate: Date,
        endDate: Date
    ): Flowable<List<Timestamp>>

    /**
     * A null jobId becomes job_id = NULL, which SQL never matches, so the list is empty;
     * getAllForShift behaves the same, and deleteAllFromShift then removes nothing.
     */
    @Query("SELECT * FROM timestamp WHERE job_id = :jobId AND shift = :shift ORDER BY ts ASC")
    fun observeAllForShift(jobId: String?, shift: Int): Flowable<List<Timestamp>>

    @Query("SELECT * FROM timestamp WHERE job_id = :jobId AND shift = :shift ORDER BY ts ASC")
    fun getAllForShift(
        jobId: String?,
        shift: Int
    ): Single<List<Timestamp>>

    @Query("DELETE FROM timestamp WHERE job_id = :jobId AND shift = :shift")
    fun deleteAllFromShift(jobId: String?, shift: Int)

    @Query("DELETE FROM timestamp")
    fun deleteAll()
}
