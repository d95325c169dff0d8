/*
 * Pairs an integer crew id with an array of user strings.
 */
package com.teldaria.bluecrew.domain.models.bodies

class CrewUsersBody(val crewId: Int, val users: Array<String>)
