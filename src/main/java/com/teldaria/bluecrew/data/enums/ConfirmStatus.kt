/*
 * Four confirmation outcomes that hold no data beyond their names.
 */
package com.teldaria.bluecrew.data.enums

enum class ConfirmStatus {
    UNKNOWN, DENY, AFFIRM, EXPIRED
}
