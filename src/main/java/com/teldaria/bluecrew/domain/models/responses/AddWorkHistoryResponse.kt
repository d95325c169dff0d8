package com.teldaria.bluecrew.domain.models.responses

/**
 * insertId is the id the server gave the new work history entry.
 */
data class AddWorkHistoryResponse(val insertId: Int)
