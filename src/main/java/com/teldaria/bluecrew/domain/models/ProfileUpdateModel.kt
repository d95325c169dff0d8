/*
 * Holds a phone number, address, optional unit, verified-address flag and optional update kind,
 * and moves them through an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ProfileUpdateModel(
    var updateType: ProfileUpdateType?,
    var phoneNumber: String,
    var address: String,
    var addressUnit: String?,
    var hasVerifiedAddress: Boolean
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProfileUpdateModel> = object : Parcelable.Creator<ProfileUpdateModel> {
            // Reads in the order writeToParcel writes. The `!!` on phoneNumber and address means a
            // parcel carrying null there throws.
            override fun createFromParcel(parcel: Parcel) = ProfileUpdateModel(
                if (parcel.readInt() == 0) null else ProfileUpdateType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = Array<ProfileUpdateModel?>(size) { null }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for a null kind; otherwise it writes 1 and then the enum name, which
        // createFromParcel turns back with valueOf.
        updateType.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        parcel.writeString(phoneNumber)
        parcel.writeString(address)
        parcel.writeString(addressUnit)
        parcel.writeInt(if (hasVerifiedAddress) 1 else 0)
    }
}
