/*
 * Carries a job id, two boolean flags and an optional, nullable reason.
 */
package com.teldaria.bluecrew.domain.models.bodies

class CancelJobBody(
    val allowOverride: Boolean,
    val jobId: String,
    val isManagerNotified: Boolean,
    val reason: String?
)
