package com.teldaria.bluecrew.data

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

/**
 * All converters in RoomTypeConverters apply to every entity and DAO of this database. Room
 * generates the implementations of the abstract DAO getters below.
 */
@TypeConverters(RoomTypeConverters::class)
abstract class AppDatabase : RoomDatabase() {
  abstract fun timestampDao(): TimestampDao
  abstract fun jobDao(): JobDao
  abstract fun pipelineDao(): PipelineDao
  abstract fun reviewDao(): ReviewDao

  abstract fun mgrTimestampDao(): MgrTimestampDao
  abstract fun mgrWorkshiftDao(): MgrWorkshiftDao
  abstract fun mgrJobDao(): MgrJobDao
  abstract fun mgrCrewDao(): MgrCrewDao
  abstract fun mgrWorkerDao(): MgrWorkerDao
}
