/*
 * Wraps an array of RatingsItemBody entries in one body.
 */
package com.teldaria.bluecrew.domain.models.bodies

class RatingsBody(val ratingsArray: Array<RatingsItemBody>)
