/*
 * Holds one adjustment reason for display and makes it Parcelable by hand. The Parcel constructor
 * reads the fields back in the same order that writeToParcel writes them, and CREATOR hands that
 * constructor to Android when it rebuilds an item.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.items

import android.os.Parcel
import android.os.Parcelable

data class AdjustmentReasonItem(
    val id: Int,
    val type: AdjustmentReasonType,
    val title: String,
    val unselectedIcon: Int,
    val selectedIcon: Int
) : Parcelable {
    /**
     * Read order must match writeToParcel. The type travels as its enum name, so valueOf throws on
     * a name it does not know, and !! throws on a null string.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        AdjustmentReasonType.valueOf(source.readString()!!),
        source.readString()!!,
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(type.name)
        writeString(title)
        writeInt(unselectedIcon)
        writeInt(selectedIcon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdjustmentReasonItem> = object : Parcelable.Creator<AdjustmentReasonItem> {
            override fun createFromParcel(source: Parcel): AdjustmentReasonItem = AdjustmentReasonItem(source)
            override fun newArray(size: Int): Array<AdjustmentReasonItem?> = arrayOfNulls(size)
        }
    }
}
