/*
 * Carries a numeric code and its optional expiry date.
 */
package com.teldaria.bluecrew.domain.models.responses

import java.util.Date

class VerificationCodeResponse(val code: Int = 0, val expires : Date? = null)
