/*
 * Describes a crew (creation time, id, name) and the workers in it, each with ids, name and
 * picture URL.
 */
package com.teldaria.bluecrew.domain.models.responses

import java.util.Date

class MgrCrewResponse(
    val createdAt: Date? = null,
    val id: Int = 0,
    val name: String? = null,
    val users: Array<WorkerResponse>? = null
) {
    /**
     * user_id defaults to -1 when no value is given.
     */
    class WorkerResponse(
        val user_id: Int = -1,
        val external_id: String? = null,
        val first_name: String? = null,
        val last_name: String? = null,
        val profile_picture_url: String? = null
    )
}
