/*
 * Carries a job certification in a response, identified only by its integer id.
 */
package com.teldaria.bluecrew.domain.models.responses.browsejobs

data class CertificationResponse(val id: Int)
