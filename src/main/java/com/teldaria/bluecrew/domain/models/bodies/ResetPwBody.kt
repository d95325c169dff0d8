/*
 * Immutable one-field holder of email; not a data class, so equality is identity.
 */
package com.teldaria.bluecrew.domain.models.bodies

class ResetPwBody(val email: String)
