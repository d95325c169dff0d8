/*
 * Holds one requirement's title and whether the user has checked it, and implements Parcelable by
 * hand. The creator reads the fields in the order writeToParcel writes them: the title, then
 * isChecked as 1 or 0.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.requirements

import android.os.Parcel
import android.os.Parcelable

data class RequirementItem(val title: String, var isChecked: Boolean):
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeInt(if (isChecked) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RequirementItem> {
        override fun createFromParcel(parcel: Parcel) =
            RequirementItem(parcel.readString()!!, parcel.readInt() != 0)
        override fun newArray(size: Int) = arrayOfNulls<RequirementItem?>(size)
    }
}
