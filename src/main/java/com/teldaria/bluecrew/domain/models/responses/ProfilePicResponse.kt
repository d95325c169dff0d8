/*
 * Holds two optional strings, each defaulting to null when omitted.
 */
package com.teldaria.bluecrew.domain.models.responses

class ProfilePicResponse(
    val id: String? = null,
    val url: String? = null
)
