/*
 * The two kinds of time-off request that ShiftTimeOffModel records.
 */
package com.teldaria.bluecrew.domain.models

enum class ShiftTimeOffType {
    TYPE_SICK,
    TYPE_CALLING_OUT
}
