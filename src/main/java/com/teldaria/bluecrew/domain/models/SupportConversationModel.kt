/*
 * Holds a support conversation summary that can pass through a Parcel, writing and reading its six
 * fields in one fixed order. subject, lastMessage, date and isUnread are var, so an instance can
 * be changed in place after it is created.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class SupportConversationModel(
    val id: String,
    var subject: String?,
    var lastMessage: String?,
    var date: Date?,
    var isUnread: Boolean = false,
    val isClosed: Boolean = false,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(subject)
        parcel.writeString(lastMessage)
        // The Date is written as a Serializable, so a null date comes back as null, and
        // createFromParcel casts the result to Date?.
        parcel.writeSerializable(date)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isUnread) 1 else 0)
        parcel.writeInt(if (isClosed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changes the flag on this same instance instead of returning a copy.
     */
    fun updateUnread(isUnread: Boolean) {
        this.isUnread = isUnread
    }

    companion object CREATOR : Parcelable.Creator<SupportConversationModel> {
        override fun createFromParcel(parcel: Parcel): SupportConversationModel {
            return SupportConversationModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SupportConversationModel?> {
            return arrayOfNulls(size)
        }
    }
}
