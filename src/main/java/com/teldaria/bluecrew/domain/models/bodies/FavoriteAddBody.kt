/*
 * Pairs a job id with a user id, both given as strings.
 */
package com.teldaria.bluecrew.domain.models.bodies

class FavoriteAddBody(val jobId: String, val userId: String)
