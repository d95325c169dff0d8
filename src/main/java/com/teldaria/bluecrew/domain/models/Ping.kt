/*
 * Holds one ping's fields and makes them Parcelable, so a ping can be passed between Android
 * components inside a Parcel. writeToParcel writes the fields in a fixed order. The private Parcel
 * constructor reads them back in exactly that order. CREATOR is the factory the platform calls to
 * rebuild a Ping, and it goes through that constructor.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.teldaria.bluecrew.data.enums.ConfirmType
import java.util.Date

data class Ping(
    val company: String?,
    val confirmResponse: String?,
    val jobId: String?,
    val id: String,
    val isOnInterview: Boolean,
    val message: String?,
    val rejectResponse: String?,
    val screen: ConfirmType,
    val start: Date?,
    val title: String,
    val senderAvatar:String?,
    val senderInfo:String?,
    val companyName:String?,
    val jobTitle:String?
) : Parcelable {
    /**
     * Reads must mirror writeToParcel field for field. Adding, removing or reordering a field on
     * one side only shifts every later value. A null id, screen name or title hits !! and throws.
     * A screen name that is not a ConfirmType constant makes valueOf throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        ConfirmType.valueOf(parcel.readString()!!),
        parcel.readSerializable() as Date?,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(company)
        parcel.writeString(confirmResponse)
        parcel.writeString(jobId)
        parcel.writeString(id)
        // The Boolean travels as an Int, 1 or 0, and is read back as true for any non-zero value.
        parcel.writeInt(if (isOnInterview) 1 else 0)
        parcel.writeString(message)
        parcel.writeString(rejectResponse)
        // The enum is stored by its constant name, so renaming a ConfirmType constant stops older
        // parcels from reading.
        parcel.writeString(screen.name)
        // The Date goes through Java serialization, and a null start is written and read back as
        // null.
        parcel.writeSerializable(start)
        parcel.writeString(title)
        parcel.writeString(senderAvatar)
        parcel.writeString(senderInfo)
        parcel.writeString(companyName)
        parcel.writeString(jobTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Ping> {
            override fun createFromParcel(parcel: Parcel): Ping {
                return Ping(parcel)
            }

            override fun newArray(size: Int): Array<Ping?> {
                return arrayOfNulls(size)
            }
        }
    }
}
