/*
 * Recruiter shown during signup; only the name is non-nullable.
 */
package com.teldaria.bluecrew.domain.models

data class SignupRecruiter(
    val name: String,
    val subtitle: String?,
    val stats: String?,
    val imageUrl: String?
)
