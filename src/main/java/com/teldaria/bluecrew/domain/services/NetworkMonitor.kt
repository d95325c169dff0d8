/*
 * Keeps one process-wide network quality grade derived from measured kbps and pushes each new
 * reading to registered listeners. updateKbps buckets the value with Quality.of, stores it, logs
 * it, notifies every listener and records an analytics event, always on the main thread.
 */
package com.teldaria.bluecrew.domain.services

import android.os.Handler
import android.os.Looper

import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.domain.extensions.log
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.ui.base.extensions.isOnMainThread

object NetworkMonitor {

    /**
     * Stays EXCELLENT until the first update has run, and only this object can change it.
     */
    var currentQuality: Quality = Quality.EXCELLENT
        private set

    /**
     * Listeners are called in list order with the new grade and the raw kbps.
     */
    val listeners = mutableListOf<NetworkQualityListener>()

    fun updateKbps(kbps: Double) {
        // Off the main thread the same steps are posted to the main looper, so they run after this
        // call returns.
        if (isOnMainThread()) {
            val quality = Quality.of(kbps)
            currentQuality = quality

            log("updateKbps quality: $quality, kbps: $kbps, listeners: $listeners")

            listeners.forEach { listener ->
                listener.onNetworkQualityChanged(quality, kbps)
            }
            logEvent(FirebaseEvent.NETWORK_SPEED.name,
                    "value" to kbps)
        } else {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                val quality = Quality.of(kbps)
                currentQuality = quality

                log("updateKbps quality: $quality, kbps: $kbps, listeners: $listeners")

                listeners.forEach { listener ->
                    listener.onNetworkQualityChanged(quality, kbps)
                }
                logEvent(FirebaseEvent.NETWORK_SPEED.name,
                        "value" to kbps)
            }
        }
    }

    interface NetworkQualityListener {
        fun onNetworkQualityChanged(quality: Quality, kbps: Double)
    }

    enum class Quality(val minKbps: Double) {

        NONE(Double.MIN_VALUE),
        POOR(0.0),
        MODERATE(150.0),
        GOOD(550.0),
        EXCELLENT(2000.0);

        companion object {
            /**
             * Thresholds are strict: 150.0 gives POOR, 2000.0 gives GOOD, and zero or negative
             * input gives NONE.
             */
            fun of(kbps: Double) : Quality {
                return when {
                    kbps > EXCELLENT.minKbps -> EXCELLENT
                    kbps > GOOD.minKbps -> GOOD
                    kbps > MODERATE.minKbps -> MODERATE
                    kbps > POOR.minKbps -> POOR
                    else -> NONE
                }
            }
        }
    }
}
