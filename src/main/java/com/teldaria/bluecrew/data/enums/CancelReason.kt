/*
 * Five cancellation reasons, carried only by name and ordinal.
 */
package com.teldaria.bluecrew.data.enums

enum class CancelReason {
    CANCELLED, NO_SHOW, DAY_OFF, DONT_SEND_BACK, REMOVED
}
