/*
 * Room access to the job table: Single queries read a snapshot once, Flowable queries re-emit
 * whenever the table changes, and both inserts replace a row that clashes on its key.
 */
package com.teldaria.bluecrew.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldaria.bluecrew.data.models.Job
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Date

@Dao
interface JobDao {
    /**
     * When no row has this jobId, Room fails the Single with an EmptyResultSetException.
     */
    @Query("SELECT * FROM job WHERE jobId = :jobId")
    fun get(jobId: String): Single<Job>

    @Query("SELECT * FROM job")
    fun getAll(): Single<List<Job>>

    /**
     * The comparison is strictly earlier, so a job that starts exactly at currentDate is not
     * returned.
     */
    @Query("SELECT * FROM job WHERE start_datetime < :currentDate")
    fun getPastJobs(currentDate: Date): Single<List<Job>>

    @Query("SELECT * FROM job WHERE jobId = :jobId")
    fun getJob(jobId: String): Single<Job>

    /**
     * The cutoff is SQLite's current UTC date, worked out each time the query runs; observeAll
     * below uses the same filter and recomputes it on every table change.
     */
    @Query("SELECT * FROM job WHERE is_recommended = :isRecommended AND start_datetime > (SELECT date(current_timestamp))")
    fun getAll(isRecommended: Boolean): Single<List<Job>>

    @Query("SELECT * FROM job WHERE is_recommended = :isRecommended AND start_datetime > (SELECT date(current_timestamp))")
    fun observeAll(isRecommended: Boolean): Flowable<List<Job>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(job: Job)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(jobs: List<Job>)

    @Query("DELETE FROM job")
    fun deleteAll()

    @Query("DELETE FROM job WHERE jobId = :jobId")
    fun delete(jobId: String)

    @Query("DELETE FROM job WHERE is_recommended = :isRecommended")
    fun deleteAll(isRecommended: Boolean)

    /**
     * Unlike the Single lookups above, this Flowable emits nothing while no row matches.
     */
    @Query("SELECT * FROM job WHERE jobId = :jobId")
    fun observe(jobId: String): Flowable<Job>

}
