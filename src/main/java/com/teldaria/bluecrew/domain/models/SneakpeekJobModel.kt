/*
 * Carries one job preview as a parcelable value so it can pass through an Android Parcel field by
 * field. The parcel holds no field names, so writeToParcel and createFromParcel must keep the same
 * field order and types.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcel
import android.os.Parcelable

data class SneakpeekJobModel(
    val jobId: String,
    val jobInternalId: Int,
    val companyId: String,
    val companyName: String,
    val nameAndDistanceString: String,
    val title: String,
    val wagePreview: String,
    val logo: String? = null,
    val popularityString: String? = null,
    val sneakPeekType: String? = null
) : Parcelable {
    /**
     * Writes all ten fields in declaration order, and logo, popularityString and sneakPeekType may
     * be written as null strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jobId)
        dest.writeInt(jobInternalId)
        dest.writeString(companyId)
        dest.writeString(companyName)
        dest.writeString(nameAndDistanceString)
        dest.writeString(title)
        dest.writeString(wagePreview)
        dest.writeString(logo)
        dest.writeString(popularityString)
        dest.writeString(sneakPeekType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SneakpeekJobModel> {
        /**
         * Reads the fields back in the exact write order. The first six strings go through !!, so
         * a null at any of those positions throws, while the last three may stay null.
         */
        override fun createFromParcel(parcel: Parcel) = SneakpeekJobModel(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<SneakpeekJobModel?> = arrayOfNulls(size)
    }
}
