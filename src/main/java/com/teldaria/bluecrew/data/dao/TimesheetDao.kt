package com.teldaria.bluecrew.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.teldaria.bluecrew.data.models.Timesheet

/**
 * Clocks kept on the device while they could not be sent.
 */
@Dao
interface TimesheetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(timesheet: Timesheet)
}
