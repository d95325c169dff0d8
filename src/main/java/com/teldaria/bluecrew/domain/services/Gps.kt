/*
 * Singleton that connects a GoogleApiClient for location services, then requests fused location
 * updates and passes each fix to the registered listeners, keeping the latest in currentLocation.
 * connect builds the client once and connects only with fine-location permission. onConnected then
 * calls setHighAccuracy(true), which sets the shared request to a high-accuracy or a balanced
 * profile, reads the last known location and registers for updates on the main looper. Off the
 * main thread, setHighAccuracy posts those same steps to the main looper, so the shared state is
 * only changed there.
 */
package com.teldaria.bluecrew.domain.services

import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.teldaria.bluecrew.appContext
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.domain.extensions.checkHasPermission
import com.teldaria.bluecrew.domain.extensions.log
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.util.Permission
import com.teldaria.bluecrew.ui.base.extensions.isOnMainThread
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

object Gps : LocationCallback(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Plain list: listeners are called in the order added, and one added twice is called twice.
     */
    private val gpsListeners: MutableList<GpsListener> = arrayListOf()
    private var googleApiClient: GoogleApiClient? = null
    /**
     * One request object, changed in place by setHighAccuracy and passed to each registration.
     */
    private val locationRequest = LocationRequest.create()
    /**
     * Set from the last known location and from each update; stays null until the first fix
     * arrives.
     */
    var currentLocation: Location? = null
        private set

    interface GpsListener {
        fun onLocationChanged(location: Location)
    }

    fun addToListeners(listener: GpsListener) {
        gpsListeners.add(listener)
    }

    fun removeListener(listener: GpsListener) {
        gpsListeners.remove(listener)
    }

    /**
     * Later calls reuse the built client. Without permission it is built but not connected, so
     * onConnected never fires and no updates start.
     */
    fun connect() {
        googleApiClient = googleApiClient ?: GoogleApiClient.Builder(appContext)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
        if (!googleApiClient!!.isConnected && appContext.checkHasPermission(Permission.ACCESS_FINE_LOCATION)) {
            googleApiClient!!.connect()
        }
    }

    fun setHighAccuracy(isHighAccuracy: Boolean) {
        log("setHighAccuracy to $isHighAccuracy")
        // Without permission it returns silently and leaves the current request as it is.
        if (!appContext.checkHasPermission(Permission.ACCESS_FINE_LOCATION)) return

        if (isOnMainThread()) {
            log("googleApiClient isConnected: ${googleApiClient?.isConnected}")
            // When not connected it only calls connect(); onConnected then calls
            // setHighAccuracy(true), so a request for false made before connection ends in high
            // accuracy.
            if (googleApiClient?.isConnected != true) {
                connect()
            } else {
                // High accuracy is also used while no location is known, even when false is asked
                // for.
                if (isHighAccuracy || currentLocation == null) {
                    // High profile: updates every 5 s, no faster than every 1.5 s, after at least
                    // 4 m of movement.
                    locationRequest.setFastestInterval(1500)
                        .setInterval(5000)
                        .setSmallestDisplacement(4f)
                        .priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                } else {
                    // Balanced profile: every 2 × 60 × 1000 = 120,000 ms, no faster than every 3
                    // s, after at least 20 m of movement.
                    locationRequest.setFastestInterval(3000)
                        .setInterval(2 * 60 * 1000) //default once every 2 minutes
                        .setSmallestDisplacement(20f)
                        .priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                }

                val mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(appContext)
                // Start by getting the latest location.
                mFusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
                    if (location != null) {
                        currentLocation = location
                    }
                }
                // Then request location change updates.
                mFusedLocationProviderClient.requestLocationUpdates(locationRequest, this, Looper.getMainLooper())
            }

        } else {
            // Posts to the main looper, which runs the same steps as the branch above.
            Handler(Looper.getMainLooper()).post {
                log("googleApiClient isConnected: ${googleApiClient?.isConnected}")
                if (googleApiClient?.isConnected != true) {
                    connect()
                } else {
                    if (isHighAccuracy || currentLocation == null) {
                        locationRequest.setFastestInterval(1500)
                            .setInterval(5000)
                            .setSmallestDisplacement(4f)
                            .priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    } else {
                        locationRequest.setFastestInterval(3000)
                            .setInterval(2 * 60 * 1000) //default once every 2 minutes
                            .setSmallestDisplacement(20f)
                            .priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    }


                    val mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(appContext)
                    // Start by getting the latest location.
                    mFusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
                        if (location != null) {
                            currentLocation = location
                        }
                    }
                    // Then request location change updates.
                    mFusedLocationProviderClient.requestLocationUpdates(locationRequest, this, Looper.getMainLooper())
                }
            }
        }
    }

    override fun onConnected(bundle: Bundle?) {
        logEvent(FirebaseEvent.GPS_CONNECTED)
        setHighAccuracy(true)
    }

    /**
     * Only logged; nothing reconnects here.
     */
    override fun onConnectionSuspended(i: Int) {
        logEvent(FirebaseEvent.GPS_CONNECTION_SUSPENDED)
    }

    /**
     * Only logged; connect() must be called again to retry.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        logEvent(FirebaseEvent.GPS_CONNECTION_FAILED)
    }

    override fun onLocationResult(result: LocationResult?) {
        result?.lastLocation?.let { location ->
            for (listener in gpsListeners) {
                // Listeners run before currentLocation is updated, so inside onLocationChanged it
                // still holds the previous fix.
                listener.onLocationChanged(location)
            }
            currentLocation = location
        }
    }
}
