package com.teldaria.bluecrew.domain.models.bodies

/**
 * 1 is a thumbs-up and 0 a thumbs-down.
 */
class ReviewRateBody(val rating: Int)
