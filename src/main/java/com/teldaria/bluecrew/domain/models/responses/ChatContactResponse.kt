/*
 * Pairs a status string with an optional array of contacts, each holding a user id, name, integer
 * status, image link and email, all nullable.
 */
package com.teldaria.bluecrew.domain.models.responses

class ChatContactResponse (
        val status: String? =null,
        val response: Array<ContactResponse>? = null) {

    class ContactResponse(
            val userId: String? = null,
            val userName: String? = null,
            val status: Int? = null,
            val imageLink: String? = null,
            val email: String? = null
    )

}
