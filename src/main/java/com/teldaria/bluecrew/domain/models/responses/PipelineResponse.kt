/*
 * Holds pipeline details as separate properties. Every property is nullable and defaults to null,
 * so any subset can be given.
 */
package com.teldaria.bluecrew.domain.models.responses

/**
 * A plain class, not a data class, so instances compare by reference.
 */
class PipelineResponse(
    val city: String? = null,
    val companyId: String? = null,
    val companyName: String? = null,
    val description: String? = null,
    val dressCode: String? = null,
    val hours: Int? = null,
    val isWeekend: Boolean? = null,
    val latitude: Double? = null,
    val length: Int? = null,
    val logo: String? = null,
    val longitude: Double? = null,
    val pipelineId: String? = null,
    val shiftType: Int? = null,
    val startType: Int? = null,
    val state: String? = null,
    val title: String? = null,
    val wage: String? = null,
    val zipcode: String? = null
)
