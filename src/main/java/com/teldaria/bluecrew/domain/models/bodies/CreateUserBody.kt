/*
 * Holds the fields for creating a user account with an integer verification code; branchParams,
 * referrerCode and source may be null.
 */
package com.teldaria.bluecrew.domain.models.bodies

class CreateUserBody(
    val branchParams: String?,
    val firstName: String,
    val lastName: String,
    val password: String,
    val phone: String,
    val referrerCode: String?,
    val signups: String,
    val source: String?,
    val username: String,
    val verificationCode: Int,
    val zipcode: String
)
