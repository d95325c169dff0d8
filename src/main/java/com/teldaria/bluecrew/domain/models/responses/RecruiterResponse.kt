/*
 * Holds four optional strings, each null unless supplied.
 */
package com.teldaria.bluecrew.domain.models.responses

class RecruiterResponse(
    val name: String? = null,
    val subtitle: String? = null,
    val stats: String? = null,
    val imageUrl: String? = null
)
