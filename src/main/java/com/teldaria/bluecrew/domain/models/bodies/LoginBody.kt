/*
 * Holds the password and username pair sent for login.
 */
package com.teldaria.bluecrew.domain.models.bodies

class LoginBody(val password: String, val username: String)
