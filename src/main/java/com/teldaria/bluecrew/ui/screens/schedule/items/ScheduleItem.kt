/*
 * A shared contract for schedule rows: each row belongs to a day, rows sort by stableId, and each
 * row accepts distance updates.
 */
package com.teldaria.bluecrew.ui.screens.schedule.items

import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

interface ScheduleItem : RvItem {

    val day: Day

    override fun compareTo(other: RvItem) = stableId.compareTo(other.stableId)

    fun updateDistance(distance: String)
}
