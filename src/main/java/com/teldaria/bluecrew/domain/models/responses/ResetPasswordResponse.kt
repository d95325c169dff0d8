/*
 * As a data class, its equals, hashCode, copy and toString derive from these four fields; only
 * reject_reason may be null.
 */
package com.teldaria.bluecrew.domain.models.responses

data class ResetPasswordResponse(
    val _id: String,
    val email: String,
    val reject_reason: String?,
    val status: String
)
