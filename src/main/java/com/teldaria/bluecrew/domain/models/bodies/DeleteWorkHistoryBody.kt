/*
 * Immutable one-field holder of jobId; not a data class, so equality is identity.
 */
package com.teldaria.bluecrew.domain.models.bodies

class DeleteWorkHistoryBody(val jobId: Int)
