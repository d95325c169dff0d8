/*
 * Holds a crew's creation time, id, title and worker ids, and orders itself against MgrCrewItem
 * values by case-sensitive title comparison.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.ui.screens.mgrcrew.MgrCrewItem

import java.util.Date

data class MgrWorkforceCrewItem(
    val createdAt: Date,
    val id: Int,
    val title: String,
    val workerIds: List<String>
) : Comparable<MgrCrewItem> {
    override fun compareTo(other: MgrCrewItem): Int {
        return this.title.compareTo(other.title)
    }
}
