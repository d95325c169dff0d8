/*
 * One timestamp record; id defaults to -1 when not supplied.
 */
package com.teldaria.bluecrew.domain.models.responses

import java.util.Date

class TimestampResponse(val id : Int = -1,
						val is_no_phone: Boolean = false,
						val date : Date? = null,
						val type : String? = null)
