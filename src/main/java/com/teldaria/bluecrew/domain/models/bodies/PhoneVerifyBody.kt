/*
 * Immutable holder of verificationCode; not a data class, so equality is identity.
 */
package com.teldaria.bluecrew.domain.models.bodies

class PhoneVerifyBody(val verificationCode: String)
