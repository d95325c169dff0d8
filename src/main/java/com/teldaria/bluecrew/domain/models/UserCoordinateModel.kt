/*
 * Holds a latitude/longitude pair as an Android Parcelable. writeToParcel writes latitude then
 * longitude, and CREATOR reads them back in that same order to rebuild the model.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcel
import android.os.Parcelable

data class UserCoordinateModel(
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserCoordinateModel> {
        override fun createFromParcel(parcel: Parcel): UserCoordinateModel {
            // Arguments are evaluated left to right, so the first read is latitude; reordering
            // either side would swap the coordinates.
            return UserCoordinateModel(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<UserCoordinateModel?> {
            return arrayOfNulls(size)
        }
    }
}
