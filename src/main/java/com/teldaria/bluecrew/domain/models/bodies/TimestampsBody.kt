/*
 * Identifies a job by its id and an integer shift number.
 */
package com.teldaria.bluecrew.domain.models.bodies

class TimestampsBody(val jobId: String, val shift: Int)
