/*
 * Kinds of confirmation, each marked with isPing; code should test that flag rather than a
 * constant's name.
 */
package com.teldaria.bluecrew.data.enums

enum class ConfirmType(val isPing: Boolean) {

    ACCEPTED(false),
    APPLICATION(false),
    CANCEL(false),
    OVERLAP(false),
    OVERLAP_BUFFER(false),

    // ping-related
    PING_ALERT(true),
    PING_APPLICATION(true),
    PING_CONFIRM(true),
    PING_LEAVE_NOW(true),
    PING_STANDBY(true),

    /**
     * The MSG_ and ALERT_ kinds also have isPing set, although they lack the PING_ prefix.
     */
    MSG_RESPONSE(true),
    MSG_REPLY(true),
    ALERT_RESPONSE(true),
    ALERT_CONFIRM(true),

    // stand by
    STANDBY(false),

    // schedule change
    CONFIRM_SCHEDULE_CHANGE(false),
    ALERT_SCHEDULE_CHANGE(false),
}
