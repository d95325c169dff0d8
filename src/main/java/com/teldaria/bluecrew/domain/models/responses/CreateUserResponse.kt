/*
 * Holds an auth token, an external id and an int id defaulting to 0.
 */
package com.teldaria.bluecrew.domain.models.responses

class CreateUserResponse(

        val authToken: String? = null,
        val externalId: String? = null,
        val id: Int = 0
)
