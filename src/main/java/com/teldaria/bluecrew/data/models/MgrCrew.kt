package com.teldaria.bluecrew.data.models

import java.util.Date

/**
 * Worker ids here are strings, unlike the Int workerId on MgrTimestamp.
 */
data class MgrCrew(
    val id: Int,
    val createdAt: Date,
    val title: String,
    val workerIds: List<String>
)
