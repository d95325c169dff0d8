/*
 * Carries phone, username and zipcode, and all three are required non-null strings.
 */
package com.teldaria.bluecrew.domain.models.bodies

class CreateLeadBody(
    val phone: String,
    val username: String,
    val zipcode: String
)
