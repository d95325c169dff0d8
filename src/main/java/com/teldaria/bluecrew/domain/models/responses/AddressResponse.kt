/*
 * Holds optional address parts and latitude/longitude coordinates, each null unless a value is
 * given.
 */
package com.teldaria.bluecrew.domain.models.responses

data class AddressResponse (

        val street: String? = null,

        val city: String? = null,

        val state: String? = null,

        val zip: String? = null,

        val country: String? = null,

        val lat: Double? = null,

        val long: Double? = null

)
