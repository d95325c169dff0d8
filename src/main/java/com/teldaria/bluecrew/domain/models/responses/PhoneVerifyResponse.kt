/*
 * Data holder pairing a code string with an Int status; equality uses both.
 */
package com.teldaria.bluecrew.domain.models.responses

data class PhoneVerifyResponse(
    val code: String,
    val status: Int
)
