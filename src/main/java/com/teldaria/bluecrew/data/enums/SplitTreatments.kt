/*
 * Treatment labels, each holding in value the lowercase string that stands for it.
 */
package com.teldaria.bluecrew.data.enums

enum class SplitTreatments(val value: String) {
    ON("on"),
    OFF("off"),
    VIDCRUITER("vidcruiter"),

    // referral rewards
    PAY_REFERRER("pay_referrer"),
    PAY_BOTH("pay_both"),

    BC_AGENT("bcagent"),
    CREW_AGENT("crewagent"),
}
