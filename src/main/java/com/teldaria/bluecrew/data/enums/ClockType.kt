package com.teldaria.bluecrew.data.enums

enum class ClockType {
    SHIFT_START, LUNCH_START, LUNCH_END, SHIFT_END;

    /**
     * True for the clocks after which the worker is at work: the start of the shift and the end of lunch.
     */
    val isClockedIn: Boolean
        get() = this == SHIFT_START || this == LUNCH_END
}
