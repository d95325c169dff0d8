/*
 * Status of a worker's logged hours, each with a one-letter code and flags for which clock may be
 * edited; fromAbbr and fromServer turn a code or a server string back into a constant.
 */
package com.teldaria.bluecrew.data.enums

enum class HoursStatus(
    val abbr: Char, val canEditClockIn: Boolean, val canEditClockOut: Boolean
) {
    APPROVED('A', false, false),
    DAY_OFF('D', false, false),
    HIDDEN('H', false, false),
    MISSING_MISSING('M', false, false),
    NO_SHOW('N', false, false),
    OFFSITE_MISSING('U', false, false),
    OFFSITE_OFFSITE('V', false, false),
    /**
     * Only OFFSITE_ONSITE allows the clock-in to be edited, and only the two statuses below allow
     * the clock-out to be edited.
     */
    OFFSITE_ONSITE('W', true, false),
    ONSITE_MISSING('X', false, true),
    ONSITE_OFFSITE('Y', false, true),
    ONSITE_ONSITE('Z', false, false);

    companion object {
        /**
         * The match is exact and case-sensitive, so an unknown letter such as 'B', or a lowercase
         * 'a', returns null.
         */
        fun fromAbbr(abbr: Char): HoursStatus? {
            return when (abbr) {
                APPROVED.abbr -> APPROVED
                DAY_OFF.abbr -> DAY_OFF
                HIDDEN.abbr -> HIDDEN
                MISSING_MISSING.abbr -> MISSING_MISSING
                NO_SHOW.abbr -> NO_SHOW
                ONSITE_MISSING.abbr -> ONSITE_MISSING
                ONSITE_OFFSITE.abbr -> ONSITE_OFFSITE
                ONSITE_ONSITE.abbr -> ONSITE_ONSITE
                OFFSITE_MISSING.abbr -> OFFSITE_MISSING
                OFFSITE_OFFSITE.abbr -> OFFSITE_OFFSITE
                OFFSITE_ONSITE.abbr -> OFFSITE_ONSITE
                else -> null
            }
        }

        /**
         * Null gives null, and PENDING and INCOMPLETE map to ONSITE_ONSITE and MISSING_MISSING.
         * Any other string must equal a constant's name exactly: APPROVED works, while approved
         * falls into the catch and returns null.
         */
        fun fromServer(serverStatus: String?): HoursStatus? {
            if (serverStatus == null)
                return null

            return when (serverStatus) {
                "PENDING" -> {
                    return ONSITE_ONSITE
                }

                "INCOMPLETE" -> {
                    return MISSING_MISSING
                }

                else -> try {
                    return valueOf(serverStatus)
                } catch (e: IllegalArgumentException) {
                    return null
                }
            }
        }
    }
}
