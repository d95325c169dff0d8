/*
 * Immutable one-field holder of id; not a data class, so equality is identity.
 */
package com.teldaria.bluecrew.domain.models.bodies

class CrewDeleteBody(val id: Int)
