/*
 * Parcelable skill that defaults to id -1 and a null name.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SkillModel(
    val id: Int = -1,
    val name: String? = null
) : Parcelable
