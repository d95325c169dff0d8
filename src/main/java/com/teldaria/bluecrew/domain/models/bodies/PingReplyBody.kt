package com.teldaria.bluecrew.domain.models.bodies

import java.util.Date

/**
 * Every field may be null; nulls are left out of the request.
 */
class PingReplyBody(
    val accuracy: Float?,
    val lastUpdateAt: Date?,
    val latitude: Double?,
    val longitude: Double?,
    val pingId: String?,
    val response: String?,
    val transportType: String?
)
