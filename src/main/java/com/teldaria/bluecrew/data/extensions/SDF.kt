package com.teldaria.bluecrew.data.extensions

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The date and time formats the app shows, in the device's time zone.
 */
object SDF {
    /** Jan 5 */
    val date = SimpleDateFormat("MMM d", Locale.US)

    /** Mon, Jan 5 */
    val dateWithDay = SimpleDateFormat("EEE, MMM d", Locale.US)

    /** Mon 1/5 */
    val dateWithDayAbbrev = SimpleDateFormat("EEE M/d", Locale.US)

    /** Mon, Jan 5, 2025 */
    val dateWithDayAndYear = SimpleDateFormat("EEE, MMM d, yyyy", Locale.US)

    /** Monday, January 5 */
    val dateWithFullDay = SimpleDateFormat("EEEE, MMMM d", Locale.US)

    /** 8:00 AM */
    val time = SimpleDateFormat("h:mm a", Locale.US)
}
