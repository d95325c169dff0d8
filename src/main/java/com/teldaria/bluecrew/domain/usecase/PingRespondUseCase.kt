/*
 * Sends a response to a ping through RestAdapter.pingRespond with the chosen response type, an
 * optional transport type and, when a location is given, its accuracy, fix time and coordinates.
 */
package com.teldaria.bluecrew.domain.usecase

import android.location.Location

import com.teldaria.bluecrew.data.enums.PingResponseType
import com.teldaria.bluecrew.data.enums.TransportType
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.models.Ping

import io.reactivex.Completable

import java.util.Date

import javax.inject.Inject

class PingRespondUseCase @Inject constructor() {
  /**
   * A null loc sends null for all four location fields, and loc.time, in epoch milliseconds, is
   * wrapped in a Date.
   */
  fun execute(
    ping: Ping,
    loc: Location?,
    responseType: PingResponseType,
    transportType: TransportType? = null,
  ): Completable = RestAdapter.pingRespond(
    id = ping.id,
    response = responseType,
    transportType = transportType,
    accuracy = loc?.accuracy,
    lastUpdateAt = loc?.time?.let { Date(loc.time) },
    latitude = loc?.latitude,
    longitude = loc?.longitude
  )
}
