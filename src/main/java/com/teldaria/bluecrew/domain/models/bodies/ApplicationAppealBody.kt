/*
 * Wraps a single appeal string as the whole body.
 */
package com.teldaria.bluecrew.domain.models.bodies

class ApplicationAppealBody(val appeal: String)
