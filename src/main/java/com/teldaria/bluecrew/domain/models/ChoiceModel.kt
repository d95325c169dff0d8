/*
 * A selectable answer option that can be parcelled. The id, the nullable answer and the selection
 * flag are written and read in the same fixed order.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcel
import android.os.Parcelable

class ChoiceModel(
    val id: Int = -1,
    val answer: String? = null,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(answer)
        // The flag goes as an int: true is 1 and false is 0.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChoiceModel> {
        /**
         * The reads follow the write order. A null answer comes back as null, and any nonzero int
         * counts as selected.
         */
        override fun createFromParcel(parcel: Parcel): ChoiceModel {
            return ChoiceModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChoiceModel?> {
            return arrayOfNulls(size)
        }
    }
}
