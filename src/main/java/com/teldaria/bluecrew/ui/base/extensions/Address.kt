package com.teldaria.bluecrew.ui.base.extensions

import android.location.Location

import com.teldaria.bluecrew.data.models.Address

/**
 * Without coordinates this is a blank Location at latitude and longitude 0.
 */
fun Address.getLocation() = coordinates?.location ?: Location("")
