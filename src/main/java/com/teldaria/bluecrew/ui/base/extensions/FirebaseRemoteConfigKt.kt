/*
 * Lazily sets up one shared remote config instance with defaults from RemoteConfig entries, plus
 * typed getters keyed by those entries.
 */
package com.teldaria.bluecrew.ui.base.extensions

import com.teldaria.bluecrew.data.enums.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

val remoteConfig: FirebaseRemoteConfig by lazy {
    FirebaseRemoteConfig.getInstance().apply {
        setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())

        // Every RemoteConfig entry supplies a default under its key.
        val configDefaults = RemoteConfig.values().associate { it.key to it.default }
        setDefaultsAsync(configDefaults)
    }
}

/**
 * Remote values are stored as Long; toInt narrows them.
 */
fun FirebaseRemoteConfig.getInt(k: RemoteConfig) = getLong(k.key).toInt()

fun FirebaseRemoteConfig.getBoolean(k: RemoteConfig) = getBoolean(k.key)
