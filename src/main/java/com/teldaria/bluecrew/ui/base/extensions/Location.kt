/*
 * Exposes a location's latitude and longitude as Coordinates.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.location.Location
import com.teldaria.bluecrew.data.models.Coordinates

val Location.coordinates get() = Coordinates.of(latitude, longitude)
