/*
 * Holds an integer rating for a job, with feedback and reason that may be null.
 */
package com.teldaria.bluecrew.domain.models.bodies

class ReviewBody(val feedback: String?, val jobId: String, val rating: Int, val reason: String?)
