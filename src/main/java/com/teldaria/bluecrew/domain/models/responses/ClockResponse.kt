package com.teldaria.bluecrew.domain.models.responses

/**
 * Nothing is read from the clock response; only its arrival counts.
 */
class ClockResponse
