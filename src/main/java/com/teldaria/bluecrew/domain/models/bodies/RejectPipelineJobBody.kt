/*
 * Immutable one-field holder of reason; not a data class, so equality is identity.
 */
package com.teldaria.bluecrew.domain.models.bodies

class RejectPipelineJobBody(val reason: String)
