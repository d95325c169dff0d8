/*
 * Holds a user's location, names, points, profile picture and status; coordinates default to 0.0
 * when not supplied.
 */
package com.teldaria.bluecrew.domain.models.responses

class UserStatusResponse(val latitude : Double = 0.0,
						 val longitude : Double = 0.0,
						 val firstName : String? = null,
						 val lastName : String? = null,
						 val pointsTotal: Int = 0,
						 val intercom: HashMap<String, Any>? = null,
						 val profilePic: String? = null,
						 val status : String? = null)
