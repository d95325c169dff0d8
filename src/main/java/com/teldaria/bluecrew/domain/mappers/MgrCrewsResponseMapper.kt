/*
 * Converts an array of crew responses into crew models and into one flat list of worker models,
 * and drops entries that lack required fields. Each public method reads the same array on its own
 * and builds a new list, so they can be called in any order.
 */
package com.teldaria.bluecrew.domain.mappers

import com.teldaria.bluecrew.data.enums.Favorite
import com.teldaria.bluecrew.data.models.MgrCrew
import com.teldaria.bluecrew.data.models.MgrWorker
import com.teldaria.bluecrew.domain.models.responses.MgrCrewResponse
import java.util.Date

class MgrCrewsResponseMapper(private val mgrCrewResponses: Array<MgrCrewResponse>) {

    fun toMgrCrews(): List<MgrCrew> = mgrCrewResponses.mapNotNull {
        it.toMgrCrew()
    }

    /**
     * Each crew's workers are concatenated without removing duplicates, so a user who is in two
     * crews appears twice.
     */
    fun toMgrWorkers(): List<MgrWorker> = mgrCrewResponses.flatMap {
        it.toMgrWorkers()
    }

    private fun MgrCrewResponse.toMgrCrew() : MgrCrew? {
        // A crew with no name is dropped entirely. A missing creation time falls back to the
        // current time.
        val name = name ?: return null
        return MgrCrew(
            id = id,
            createdAt = createdAt ?: Date(),
            title = name,
            workerIds = users?.mapNotNull {
                // Users without an external id are left out, so workerIds can hold fewer entries
                // than users.
                it.external_id
            }.orEmpty()
        )
    }

    private fun MgrCrewResponse.toMgrWorkers(): List<MgrWorker> =
        users.orEmpty().mapNotNull {
            val external_id = it.external_id
            // A user_id of -1 or a null external id skips that user; for example, three users
            // where one has user_id -1 yield two workers. Every worker gets an empty phone and
            // DEFAULT favorite.
            if(it.user_id == -1 || external_id == null) return@mapNotNull null
            MgrWorker(
                id = it.user_id,
                externalId = external_id,
                favorite = Favorite.DEFAULT,
                firstName = it.first_name.orEmpty(),
                lastName = it.last_name.orEmpty(),
                phone = "",
                profileUrl = it.profile_picture_url
            )
        }
}
