/*
 * Validates latitude and longitude pairs and measures distances between them. The factory of turns
 * an unusable pair into null. distanceTo solves iteratively on the ellipsoid to get meters, and
 * milesFrom turns that into a one-decimal miles string for display.
 */
package com.teldaria.bluecrew.data.models

import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

data class Coordinates(
    val latitude: Double,
    val longitude: Double
) {

    companion object {
        /**
         * Exactly zero on either axis counts as missing, so points on the equator or prime
         * meridian are rejected along with out-of-range values.
         */
        fun of(latitude: Double, longitude: Double): Coordinates? =
            if (
                0.0 == latitude
                || 0.0 == longitude
                || latitude > 90.0
                || latitude < -90.0
                || longitude > 180.0
                || longitude < -180.0
            ) {
                null
            } else {
                Coordinates(latitude, longitude)
            }
    }

    // Distance in meters on the WGS-84 ellipsoid using Vincenty's inverse formula.
    @Suppress("MemberVisibilityCanBePrivate")
    fun distanceTo(latitude: Double, longitude: Double): Float {
        val a = 6378137.0
        val b = 6356752.3142
        val f = 1 / 298.257223563

        val lambda = (longitude - this.longitude) * (Math.PI / 180.0)
        // Each reduced latitude comes from the tangent scaled by (1 - f), after the degree value
        // is converted to radians.
        val uThis = atan(tan(this.latitude * Math.PI / 180.0) * (1 - f))
        val (cosU1, sinU1) = cos(uThis) to sin(uThis)
        val uThat = atan((1 - f) * tan(Math.PI * latitude / 180.0))
        val (cosU2, sinU2) = cos(uThat) to sin(uThat)
        val cosU1cosU2 = cosU1 * cosU2
        val sinU1sinU2 = sinU1 * sinU2

        var lambdaIter = lambda
        var sigma = 0.0
        var deltaSigma = 0.0
        var aFactor = 0.0
        var iterations = 0
        // Refines the longitude difference on the auxiliary sphere at most 20 times. If it never
        // settles, the last pass's sigma, deltaSigma and aFactor still form the result.
        while (iterations < 20) {
            iterations++
            val cosLambda = cos(lambdaIter)
            val sinLambda = sin(lambdaIter)
            val t1 = cosU2 * sinLambda
            val t2 = cosU1 * sinU2 - sinU1 * cosU2 * cosLambda
            val sinSigma = sqrt(t1 * t1 + t2 * t2)
            val cosSigma = sinU1sinU2 + cosLambda * cosU1cosU2
            sigma = atan2(sinSigma, cosSigma)
            // Coincident points give sinSigma zero; this guard avoids dividing by it, and the zero
            // sigma then yields a distance of zero.
            val sinAlpha = if (0.0 == sinSigma) 0.0 else sinLambda * cosU1cosU2 / sinSigma
            val cosSqAlpha = 1.0 - sinAlpha * sinAlpha
            val cosSigma2M = if (0.0 == cosSqAlpha) { // Equatorial line
                0.0
            } else {
                cosSigma - 2.0 * sinU1sinU2 / cosSqAlpha
            }
            val uSq = (a * a - b * b) / (b * b) * cosSqAlpha
            aFactor = 1 + uSq / 16384.0 * (4096.0 + uSq * (-768.0 + uSq * (320.0 - 175.0 * uSq)))
            val bFactor = uSq / 1024.0 * (256.0 + uSq * (-128.0 + uSq * (74.0 - 47.0 * uSq)))
            val c = f / 16 * cosSqAlpha * (4 + f * (4 - 3 * cosSqAlpha))
            val cosSigma2MSq = cosSigma2M * cosSigma2M
            deltaSigma = bFactor * sinSigma * (cosSigma2M + bFactor / 4 *
                    (cosSigma * (-1 + 2 * cosSigma2MSq) -
                            bFactor / 6 * cosSigma2M * (-3 + 4 * sinSigma * sinSigma) *
                            (-3 + 4 * cosSigma2MSq)))
            val lambdaNext = lambda + (1 - c) * f * sinAlpha *
                    (sigma + c * sinSigma * (cosSigma2M + c * cosSigma * (-1 + 2 * cosSigma2MSq)))
            // The change is measured relative to lambdaNext, so the test scales with the longitude
            // difference.
            if (abs((lambdaNext - lambdaIter) / lambdaNext) < 1e-12) {
                break
            }
            lambdaIter = lambdaNext
        }

        // Converted to Float, which keeps about seven significant digits, enough for the
        // one-decimal miles text.
        return (b * aFactor * (sigma - deltaSigma)).toFloat()
    }

    /**
     * Null when the other point is null. Otherwise meters times 0.000621371 give miles, so
     * 1609.344 meters prints as "1.0". String.format uses the default locale, so the separator may
     * be a comma.
     */
    fun milesFrom(coordinates: Coordinates?): String? = coordinates?.let {
        distanceTo(it.latitude, it.longitude)
            .toDouble()
            .let { meters -> meters * 0.000621371 }
            .let { miles -> String.format("%.1f", miles) }
    }
}
