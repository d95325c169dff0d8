package com.teldaria.bluecrew.data.enums

/**
 * The Remote Config parameters the app reads, with the value used until a fetched one is active.
 */
enum class RemoteConfig(val key: String, val default: Any) {
    MIN_APP_VERSION("min_app_version", 0L),
    CURRENT_APP_VERSION("current_app_version", 0L),
    MIN_SHIFTS_FOR_REQUEST_DAY_OFF("min_shifts_for_request_day_off", 1L),
    TIMESTAMPS_CONFIRM_ENABLED("timestamps_confirm_enabled", true)
}
