/*
 * Orders timestamps by their date field alone, in ascending order, with compareValues placing a
 * null date first.
 */
package com.teldaria.bluecrew.ui.screens.detail

import com.teldaria.bluecrew.data.models.Timestamp

class OfflineLunchTimesheetComparator : Comparator<Timestamp> {
    override fun compare(o1: Timestamp, o2: Timestamp): Int {
        return compareValues(o1.date, o2.date)
    }
}
