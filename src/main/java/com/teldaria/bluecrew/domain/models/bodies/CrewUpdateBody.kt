/*
 * Holds a crew's integer id together with its new name and user array.
 */
package com.teldaria.bluecrew.domain.models.bodies

class CrewUpdateBody(val crewId: Int, val name: String, val users: Array<String>)
