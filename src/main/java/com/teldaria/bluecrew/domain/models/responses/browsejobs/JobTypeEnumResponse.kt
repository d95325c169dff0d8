/*
 * Lists the kinds of job a listing can be, with one boolean extension property per kind so callers
 * can test a value without naming the constant.
 */
package com.teldaria.bluecrew.domain.models.responses.browsejobs

enum class JobTypeEnumResponse {
    INSTANTACCEPT,
    DIRECTINVITE,
    WAITLIST,
    INTERVIEW,
    APPLICATION,
}

/**
 * Each check is plain equality, so exactly one of these five is true for any value.
 */
val JobTypeEnumResponse.isInterview get() = this == JobTypeEnumResponse.INTERVIEW
val JobTypeEnumResponse.isInstantAccept get() = this == JobTypeEnumResponse.INSTANTACCEPT
val JobTypeEnumResponse.isDirectInvite get() = this == JobTypeEnumResponse.DIRECTINVITE
val JobTypeEnumResponse.isWaitlist get() = this == JobTypeEnumResponse.WAITLIST
val JobTypeEnumResponse.isApplication get() = this == JobTypeEnumResponse.APPLICATION
