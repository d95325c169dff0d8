/*
 * Wraps the Google Maps Directions API with one shared GeoApiContext. It makes a single blocking
 * route request from an origin, a destination, a departure time and a travel mode.
 */
package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.string
import com.google.maps.DirectionsApi
import com.google.maps.GeoApiContext
import com.google.maps.model.DirectionsResult
import com.google.maps.model.LatLng
import com.google.maps.model.TravelMode
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

object DirectionsApiManager {

  /**
   * Allows at most 3 queries per second, and gives each connect, read and write 1 second, so a
   * slow network fails quickly with an exception.
   */
  val geoApi: GeoApiContext = GeoApiContext()
      .setQueryRateLimit(3)
      .setApiKey(string(R.string.api_key_google_places))
      .setConnectTimeout(1, TimeUnit.SECONDS)
      .setReadTimeout(1, TimeUnit.SECONDS)
      .setWriteTimeout(1, TimeUnit.SECONDS)

  fun getDirections(
      origin: LatLng,
      destination: LatLng,
      departureTime: DateTime,
      transportMode: TravelMode): DirectionsResult {

    val req = DirectionsApi.newRequest(geoApi)
        .mode(transportMode)
        .origin(origin)
        .destination(destination)
        .departureTime(departureTime)

    // await blocks the calling thread until the response arrives and throws if the request fails.
    return req.await()
  }
}
