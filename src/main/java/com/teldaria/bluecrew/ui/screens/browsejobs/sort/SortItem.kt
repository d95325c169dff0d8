package com.teldaria.bluecrew.ui.screens.browsejobs.sort

/**
 * One option of the browse-jobs sort sheet: its label and the order it applies.
 */
data class SortItem(val name: String, val type: SortType) {

    enum class SortType {
        TYPE_DATE,
        TYPE_SHIFT_TIME,
        TYPE_NUM_SHIFTS,
        TYPE_DISTANCE,
        TYPE_PAY
    }
}
