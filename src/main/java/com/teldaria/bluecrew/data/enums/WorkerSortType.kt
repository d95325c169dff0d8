package com.teldaria.bluecrew.data.enums

/**
 * How the terminal's worker list is sorted: a column and a direction.
 */
enum class WorkerSortType {
    NAME_ASC, NAME_DESC, JOB_ASC, JOB_DESC, CLOCK_IN_ASC, CLOCK_IN_DESC, CLOCK_OUT_ASC, CLOCK_OUT_DESC, STATUS_ASC, STATUS_DESC;

    fun isName() = this == NAME_ASC || this == NAME_DESC

    fun isJobTitle() = this == JOB_ASC || this == JOB_DESC

    fun isClockIn() = this == CLOCK_IN_ASC || this == CLOCK_IN_DESC

    fun isClockOut() = this == CLOCK_OUT_ASC || this == CLOCK_OUT_DESC

    fun isStatus() = this == STATUS_ASC || this == STATUS_DESC
}
