/*
 * Describes one shift's optional day, times, status and pay; only lunch is non-null, defaulting to
 * zero.
 */
package com.teldaria.bluecrew.domain.models.responses

import java.util.Date

class ShiftResponse(val day : String? = null,
					val `in` : Date? = null,
					val lunch : Int = 0,
					val out : Date? = null,
					val shift : Int? = null,
					val status : String? = null,
					val pay: String? = null,
					val startTime: Date? = null,
					val endTime: Date? = null,
					val isTimestampsConfirmed: Boolean? = null)
