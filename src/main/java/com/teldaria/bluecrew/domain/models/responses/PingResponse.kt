/*
 * Turns a loosely typed ping payload into a Ping, or into null when it cannot be used. screen must
 * exactly match a ConfirmType constant name, and id and title must be present. The other nullable
 * fields pass through unchanged. job_type is reduced to whether it equals 8.
 */
package com.teldaria.bluecrew.domain.models.responses

import com.teldaria.bluecrew.data.enums.ConfirmType
import com.teldaria.bluecrew.domain.extensions.log
import com.teldaria.bluecrew.domain.models.Ping

import java.util.Date

class PingResponse(
    val company: String? = null,
    val confirmResponse: String? = null,
    val jobId: String? = null,
    val job_type: Int = 0,
    val id: String? = null,
    val message: String? = null,
    val rejectResponse: String? = null,
    val screen: String? = null,
    val shifts: Int? = null,
    val start: Date? = null,
    val title: String? = null,
    val senderAvatar: String? = null,
    val senderInfo: String? = null,
    val companyName: String? = null,
    val jobTitle: String? = null
) {
    fun toPingData(): Ping? {
        // valueOf is case-sensitive and throws IllegalArgumentException for an unknown name;
        // catching it turns that case into null.
        val type = screen?.let {
            try {
                ConfirmType.valueOf(screen)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        // Only an unrecognised screen is logged; a missing screen yields null silently.
        if (type == null && screen != null) log("ERROR: invalid screen from PingResponse: $screen")
        // Any one of screen, id, type or title being null makes the whole result null, so callers
        // must handle null.
        return if (screen == null || id == null || type == null || title == null) null
        else Ping(
            company,
            confirmResponse,
            jobId,
            id,
            job_type == 8,
            message,
            rejectResponse,
            type,
            start,
            title,
            senderAvatar,
            senderInfo,
            companyName,
            jobTitle
        )
    }
}
