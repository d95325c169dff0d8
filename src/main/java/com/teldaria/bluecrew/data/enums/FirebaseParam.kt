/*
 * Thirteen parameter names, each carried only by its constant name.
 */
package com.teldaria.bluecrew.data.enums

enum class FirebaseParam {
    APP_VERSION, CLICKED, CLOCK_TYPE, CURRENT_VERSION, DELAY, DISTANCE_FROM_JOB, DURATION, LOCATION_ACCURACY, LOCATION_AGE, MIN_VERSION, SCREEN, VOTE, WARNING
}
