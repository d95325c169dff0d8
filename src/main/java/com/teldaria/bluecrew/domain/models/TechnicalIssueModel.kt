/*
 * Holds a technical issue report as a parcelable value: the detail text and whether the user
 * restarted the app. The string is written first, then the flag as an int, and reads follow that
 * order.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcel
import android.os.Parcelable

data class TechnicalIssueModel(
    var technicalIssueDetail: String,
    var hasUserRestartedApp: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(technicalIssueDetail)
        writeInt(if (hasUserRestartedApp) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TechnicalIssueModel> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // The !! makes a null string at this position throw, and any nonzero int reads as
            // true.
            TechnicalIssueModel(readString()!!, readInt() != 0)
        }

        override fun newArray(size: Int): Array<TechnicalIssueModel?> =
            arrayOfNulls(size)

    }

}

/**
 * Returns a new instance through copy and leaves the receiver unchanged, even though its
 * properties are var.
 */
fun TechnicalIssueModel.updateTechnicalIssueDetail(technicalIssueDetail: String): TechnicalIssueModel {
    return copy(technicalIssueDetail = technicalIssueDetail)
}

fun TechnicalIssueModel.updateHasUserRestartedApp(hasUserRestartedApp: Boolean): TechnicalIssueModel {
    return copy(hasUserRestartedApp = hasUserRestartedApp)
}
