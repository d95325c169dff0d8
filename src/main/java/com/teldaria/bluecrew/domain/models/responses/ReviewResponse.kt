/*
 * Holds one review: author names, feedback text, vote counts and rating, with nullable reason, URL
 * and my_rating.
 */
package com.teldaria.bluecrew.domain.models.responses

import java.util.Date

/**
 * Every parameter has a default value.
 */
class ReviewResponse(val created_at : Date = Date(),
					 val down_votes : Int = 0,
					 val feedback : String = "",
					 val first_name : String = "",
					 val id : Int = 0,
					 val last_name : String = "",
					 val my_rating : Int? = null,
					 val rating : Float = 0F,
					 val reason : String? = null,
					 val up_votes : Int = 0,
					 val url : String? = null)
