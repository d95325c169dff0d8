/*
 * Holds mutable signup fields, mostly with snake_case names; referrerCode and source may be null.
 */
package com.teldaria.bluecrew.domain.models.bodies

class CreateUserBody2(
    var first_name: String,
    var last_name: String,
    var phone_number: String,
    var zipcode: String,
    var email: String,
    var password: String,
    var referrerCode: String?,
    var source: String?
)
