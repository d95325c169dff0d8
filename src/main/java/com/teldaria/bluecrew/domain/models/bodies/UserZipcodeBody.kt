/*
 * Wraps a single zipcode string for the user.
 */
package com.teldaria.bluecrew.domain.models.bodies

class UserZipcodeBody(val zipcode: String)
