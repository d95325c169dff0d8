/*
 * Holds a profile picture as a single base64 string field.
 */
package com.teldaria.bluecrew.domain.models.bodies

class ProfilePicBody(val profilePicture_base64: String)
