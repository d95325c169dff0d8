/*
 * Names a job and a user, with a reason that may be null.
 */
package com.teldaria.bluecrew.domain.models.bodies

class DontSendBackBody(val jobId: String, val reason: String?, val userId: String)
