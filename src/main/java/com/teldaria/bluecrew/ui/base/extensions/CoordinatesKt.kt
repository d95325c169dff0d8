/*
 * Converts app Coordinates to an Android Location with an empty provider name.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.location.Location

import com.teldaria.bluecrew.data.models.Coordinates

val Coordinates.location: Location
    get() = Location("").apply {
        latitude = this@location.latitude
        longitude = this@location.longitude
    }
