/*
 * Parses a nullable name into a constant of enum T by exact, case-sensitive match; a null or
 * unknown name yields the given default or null instead of throwing.
 */
package com.teldaria.bluecrew.data.extensions

inline fun <reified T : Enum<T>> enumValueOfOrDefault(name: String?, default: T) = if (name == null) default
else {
    try {
        enumValueOf<T>(name)
    } catch (exc: IllegalArgumentException) {
        null
    }
} ?: default

inline fun <reified T : Enum<T>> enumValueOfOrNull(name: String?) = if (name == null) null else {
    try {
        enumValueOf<T>(name)
    } catch (exc: IllegalArgumentException) {
        null
    }
}
