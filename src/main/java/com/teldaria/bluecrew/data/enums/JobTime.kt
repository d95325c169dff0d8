/*
 * A job's place in time: past, current or future.
 */
package com.teldaria.bluecrew.data.enums

enum class JobTime {
    PAST, CURRENT, FUTURE
}
