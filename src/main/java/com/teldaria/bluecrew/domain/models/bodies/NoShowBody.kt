/*
 * Identifies one shift of a job by integer, plus the user.
 */
package com.teldaria.bluecrew.domain.models.bodies

class NoShowBody(val jobId: String, val shift: Int, val userId: String)
