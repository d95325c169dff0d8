package com.teldaria.bluecrew.data.extensions

/**
 * A constant used for converting minutes to hours. e.g.
 *
 * val hours = 120(minutes) / MINUTES_TO_HOURS;
 */
const val MINUTES_TO_HOURS = 60.0

/**
 * A constant used for converting minutes to millis. e.g.
 *
 * val millis = 90(minutes) * MINUTES_TO_MILLIS;
 */
const val MINUTES_TO_MILLIS = 60000L

/**
 * A constant used for converting hours to millis. e.g.
 *
 * val millis = 1(hour) * HOURS_TO_MILLIS;
 */
const val HOURS_TO_MILLIS = 3600000L

/**
 * A constant used for converting days to millis. e.g.
 *
 * val millis = 1(day) * DAYS_TO_MILLIS;
 */
const val DAYS_TO_MILLIS = 86400000L

/**
 * A constant used for converting meters to miles.
 */
const val METERS_TO_MILES = 0.000621371
