/*
 * Keeps one shared Room database and runs work on it without waiting for the result. Failures are
 * sent to the crash logger only when isReportable accepts them, and are otherwise dropped.
 */
package com.teldaria.bluecrew.domain

import androidx.room.Room
import com.teldaria.bluecrew.appContext
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.extensions.subscribeIo
import com.teldaria.bluecrew.domain.extensions.isReportable
import io.reactivex.Completable

object DatabaseManager {

  /**
   * Built once, the first time the object is used. If a schema version has no migration, Room
   * drops and recreates the tables, losing stored data.
   */
  val db = Room.databaseBuilder(
      appContext,
      AppDatabase::class.java,
      "BlueCrew")
      .fallbackToDestructiveMigration()
      .build()

  val crashlytics = CrashlyticsWrapper()

  fun asyncTransaction(f: AppDatabase.() -> Unit) {
    // f runs with db as its receiver inside one transaction. Callers cannot see when it finishes
    // or whether it failed.
    Completable.fromAction { db.runInTransaction { f(db) } }.subscribeIo()
        .subscribe(
            { },
            { if (it.isReportable()) crashlytics.logException(it) })
  }

  fun clearAllTablesAsync() {
    Completable.fromAction { db.clearAllTables() }.subscribeIo()
        .subscribe(
            { },
            { if (it.isReportable()) crashlytics.logException(it) })
  }
}
