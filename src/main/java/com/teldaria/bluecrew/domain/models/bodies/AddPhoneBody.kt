/*
 * Immutable one-field holder of phone; not a data class, so equality is identity.
 */
package com.teldaria.bluecrew.domain.models.bodies

class AddPhoneBody(val phone: String)
