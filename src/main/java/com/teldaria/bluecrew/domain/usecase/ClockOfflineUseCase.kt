/*
 * Saves a clock timestamp straight into the local database's timestamp table.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Timestamp
import com.teldaria.bluecrew.domain.DatabaseManager

import javax.inject.Inject

class ClockOfflineUseCase @Inject constructor() {

    val db: AppDatabase = DatabaseManager.db

    fun execute(timestamp: Timestamp) {
        // Runs synchronously on the calling thread, with no Rx wrapping.
        db.timestampDao().insert(timestamp)
    }
}
