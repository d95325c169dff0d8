package com.teldaria.bluecrew.domain.models.responses

/**
 * Only zipcode_eligible is read: false means the zipcode is outside every served area.
 */
data class UserZipcodeResponse(val zipcode_eligible: Boolean)
