/*
 * Room entity for the "crew" table: a titled, dated group of worker ids.
 */
package com.teldaria.bluecrew.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "crew")
data class MgrCrew(
    @PrimaryKey val id: Int,
    val createdAt: Date,
    val title: String,
    val workerIds: List<String>
)
