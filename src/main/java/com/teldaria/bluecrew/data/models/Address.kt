/*
 * Holds a postal address with its latitude and longitude, and builds display text from them. Lazy
 * properties assemble the text once: displayAddress gives the city, state and zip line, and
 * displayAddressFull puts the street lines above it. The two functions append a distance line,
 * computed through Coordinates, when both points are valid.
 */
package com.teldaria.bluecrew.data.models

data class Address(
    var city: String,
    var latitude: Double,
    val longitude: Double,
    val state: String,
    val street: String,
    val street2: String?,
    val zipcode: String
) {

    companion object {
        fun createDemo(
            city: String = "San Jose",
            latitude: Double = 37.318332,
            longitude: Double = -121.951049,
            state: String = "CA",
            street: String = "525 S Winchester Blvd",
            street2: String? = null,
            zipcode: String = "95128"
        ) = Address(city, latitude, longitude, state, street, street2, zipcode)
    }

    /**
     * Null when Coordinates.of rejects the pair, for example a zero latitude, so both distance
     * functions fall back to plain text.
     */
    @delegate:Transient
    val coordinates: Coordinates? by lazy { Coordinates.of(latitude, longitude) }

    @delegate:Transient
    val displayAddressFull by lazy {
        StringBuilder().apply {
            append(street)
            // The second street line shows only when both street lines are non-blank, so a street2
            // under an empty street is dropped.
            val showStreet1 = street.isNotBlank() && street2?.isNotBlank() ?: false
            if (showStreet1) {
                appendLine().append(street2)
            }

            if (isNotBlank() && (city.isNotBlank() || state.isNotBlank())) {
                appendLine()
            }
            append(displayAddress)
        }.toString()
    }

    @delegate:Transient
    private val displayAddress by lazy {
        StringBuilder().apply {
            val hasCity = city.isNotBlank()
            val hasState = state.isNotBlank()
            append(city)
            if (hasCity && hasState) {
                append(", ")
            }
            append(state)
            // The zip follows only a city or state, so a blank city, "CA" and "95128" give "CA
            // 95128", while a lone zip gives an empty string.
            if ((hasCity || hasState) && zipcode.isNotBlank()) {
                append(" ")
                append(zipcode)
            }
        }.toString()
    }

    /**
     * Gives the full address, then the distance such as "3.2 mi" on a last line. A null userCoords
     * or null address coordinates leaves the address text alone.
     */
    fun displayAddressFull(userCoords: Coordinates?, milesText: String): String {
        val userDistance = userCoords?.milesFrom(coordinates)?.let { "$it $milesText" }
        return userDistance
            ?.let { if (displayAddressFull.isNotBlank()) "$displayAddressFull\n$it" else it }
            ?: displayAddressFull
    }

    fun displayAddress(userCoords: Coordinates?, milesText: String): String {
        val userDistance = userCoords?.milesFrom(coordinates)?.let { "$it $milesText" }
        return userDistance
            ?.let { if (displayAddress.isNotBlank()) "$displayAddress\n$it" else it }
            ?: displayAddress
    }
}
