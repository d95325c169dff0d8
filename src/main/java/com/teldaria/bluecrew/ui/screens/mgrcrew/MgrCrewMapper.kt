/*
 * Takes crew and worker lists at construction and turns them into sorted display data: crew titles
 * with one title left out, and one worker item built from each worker.
 */
package com.teldaria.bluecrew.ui.screens.mgrcrew

import com.teldaria.bluecrew.data.models.MgrCrew
import com.teldaria.bluecrew.data.models.MgrWorker
import com.teldaria.bluecrew.ui.screens.mgrcrew.edit.MgrCrewWorkerItem

class MgrCrewMapper(
    private val crews: List<MgrCrew>,
    private val workers: List<MgrWorker>
) {

    /**
     * Every title equal to exclude is dropped, including duplicates, and the remaining titles are
     * sorted in natural string order.
     */
    fun toMgrCrewTitles(exclude: String?): List<String> = crews.asSequence()
        // Exclude crew by title
        .map { it.title }.filterNot { it == exclude }.sorted().toList()

    fun toMgrCrewWorkerItems(cancelImageRes: (String) -> Int): List<MgrCrewWorkerItem> = workers.asSequence()
        .map {
            MgrCrewWorkerItem(
                cancelImageRes(it.externalId),
                it.externalId,
                it.id,
                it.profileUrl,
                it.name
            )
        }.sorted().toList()

}
