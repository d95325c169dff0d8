/*
 * Rates one user for a job; reason defaults to null.
 */
package com.teldaria.bluecrew.domain.models.bodies

class RatingsItemBody(val userId: String, val rating: Int, val jobId: String, val reason: String? = null)
