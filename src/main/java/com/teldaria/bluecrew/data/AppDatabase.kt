/*
 * Declares the app's single Room database at schema version 1, with ten entity tables and one DAO
 * accessor per table, split into a plain group and a Mgr-prefixed group. Room generates the class
 * body and the DAO implementations. Registering RoomTypeConverters at database level lets every
 * entity and DAO store dates, enums, lists and workshifts as column values.
 */
package com.teldaria.bluecrew.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.teldaria.bluecrew.data.dao.JobDao
import com.teldaria.bluecrew.data.dao.MgrCrewDao
import com.teldaria.bluecrew.data.dao.MgrJobDao
import com.teldaria.bluecrew.data.dao.MgrTimestampDao
import com.teldaria.bluecrew.data.dao.MgrWorkerDao
import com.teldaria.bluecrew.data.dao.MgrWorkshiftDao
import com.teldaria.bluecrew.data.dao.PipelineDao
import com.teldaria.bluecrew.data.dao.ReviewDao
import com.teldaria.bluecrew.data.dao.TimestampDao
import com.teldaria.bluecrew.data.dao.TimesheetDao
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.MgrCrew
import com.teldaria.bluecrew.data.models.MgrJob
import com.teldaria.bluecrew.data.models.MgrTimestamp
import com.teldaria.bluecrew.data.models.MgrWorker
import com.teldaria.bluecrew.data.models.MgrWorkshift
import com.teldaria.bluecrew.data.models.Pipeline
import com.teldaria.bluecrew.data.models.Review
import com.teldaria.bluecrew.data.models.Timesheet
import com.teldaria.bluecrew.data.models.Timestamp

/**
 * Room checks the stored schema against this version, so any change to an entity here needs a
 * higher version number and a migration or a destructive fallback.
 */
@Database(
  entities = [Timestamp::class, Job::class, Pipeline::class, Review::class, Timesheet::class,
    MgrTimestamp::class, MgrWorkshift::class, MgrJob::class, MgrCrew::class, MgrWorker::class],
  version = 1)
/**
 * Applied to the whole database, so any entity field or query parameter of a converted type goes
 * through the same text or integer form.
 */
@TypeConverters(RoomTypeConverters::class)
abstract class AppDatabase : RoomDatabase() {
  abstract fun timestampDao(): TimestampDao
  abstract fun jobDao(): JobDao
  abstract fun pipelineDao(): PipelineDao
  abstract fun reviewDao(): ReviewDao
  abstract fun timesheetDao(): TimesheetDao

  abstract fun mgrTimestampDao(): MgrTimestampDao
  abstract fun mgrWorkshiftDao(): MgrWorkshiftDao
  abstract fun mgrJobDao(): MgrJobDao
  abstract fun mgrCrewDao(): MgrCrewDao
  abstract fun mgrWorkerDao(): MgrWorkerDao
}
