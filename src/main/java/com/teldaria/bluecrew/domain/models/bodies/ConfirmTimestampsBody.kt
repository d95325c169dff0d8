/*
 * Carries a job id and shift number, plus nullable start, end and lunch duration.
 */
package com.teldaria.bluecrew.domain.models.bodies

import java.util.Date

class ConfirmTimestampsBody(
    val jobId: String,
    val shift: Int,
    val shiftStart: Date?,
    val shiftEnd: Date?,
    val lunchDuration: Int?
)
