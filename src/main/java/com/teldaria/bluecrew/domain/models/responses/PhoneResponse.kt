/*
 * Data holder with a single Int status; equality compares only that status.
 */
package com.teldaria.bluecrew.domain.models.responses

data class PhoneResponse(val status: Int)
