package com.teldaria.bluecrew.domain.models.bodies

import java.util.Date

/**
 * A class to represent the body for the Clock request for a job.
 */
class ClockBody(
    val accuracy: Float?,
    val isOffline: Boolean?,
    val isUserInput: Boolean?,
    val jobId: String,
    val lastUpdateAt: Date?,
    val latitude: Double?,
    val longitude: Double?,
    val noPhoneClock: String?,
    val shift: Int,
    val time: Date,
    val type: String,
    val userId: String?,
    val verificationCode: Int?
)
