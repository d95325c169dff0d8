/*
 * Room access to the review table: live lists of every review or of one job's reviews, a one-shot
 * read by id that fails when the row is absent, and replacing inserts.
 */
package com.teldaria.bluecrew.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldaria.bluecrew.data.models.Review
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface ReviewDao {
    @Query("SELECT * FROM review")
    fun observeAll(): Flowable<List<Review>>

    /**
     * This re-emits on any change to the review table, not only on changes to this job's rows.
     */
    @Query("SELECT * FROM review WHERE job_id = :jobId")
    fun observeAllWithJobId(jobId: String): Flowable<List<Review>>

    @Query("SELECT * FROM review WHERE id = :id")
    fun get(id: Int): Single<Review>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(review: Review)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(reviews: List<Review>)

    @Query("DELETE FROM review")
    fun deleteAll()
}
