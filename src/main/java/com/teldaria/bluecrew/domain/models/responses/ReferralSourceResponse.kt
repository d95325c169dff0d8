/*
 * Holds an id, name and source_code, all required and non-nullable.
 */
package com.teldaria.bluecrew.domain.models.responses

class ReferralSourceResponse(
    val id: Int,
    val name: String,
    val source_code: String
)
