/*
 * Room access to the crew table: observeAll streams the whole list on every change, get reads one
 * row once by id, inserts replace rows that clash on key, and update changes only rows already
 * stored.
 */
package com.teldaria.bluecrew.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.teldaria.bluecrew.data.models.MgrCrew
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface MgrCrewDao {
    @Query("SELECT * FROM crew")
    fun observeAll(): Flowable<List<MgrCrew>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(crew: MgrCrew)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(crews: List<MgrCrew>)

    @Update
    fun update(crew: MgrCrew)

    @Query("DELETE FROM crew WHERE id = :id")
    fun delete(id: Int)

    @Query("DELETE FROM crew")
    fun deleteAll()

    @Query("SELECT * FROM crew WHERE id = :id")
    fun get(id: Int): Single<MgrCrew>
}
