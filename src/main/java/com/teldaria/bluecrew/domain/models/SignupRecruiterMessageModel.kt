/*
 * Parcelable message whose private id still counts toward data-class equality.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignupRecruiterMessageModel(private val msgId: Int, val message: String) : Parcelable
