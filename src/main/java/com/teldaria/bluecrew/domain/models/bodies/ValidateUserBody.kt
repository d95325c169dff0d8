/*
 * Holds credentials, phone and zipcode; useLinkVerification defaults to false.
 */
package com.teldaria.bluecrew.domain.models.bodies

class ValidateUserBody(val password: String, val phone: String, val username: String, val zipcode: String, val useLinkVerification: Boolean = false)
