/*
 * Wraps a list of requirement items so the whole list can pass through a Parcel. writeToParcel and
 * CREATOR must agree on the item count first, then the items in order.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.RequirementItem

data class AcceptRequirementsModel(var requirementsList: List<RequirementItem>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many items to read back; an empty list
        // writes just 0.
        parcel.writeInt(requirementsList.size)
        requirementsList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AcceptRequirementsModel> {
        override fun createFromParcel(parcel: Parcel): AcceptRequirementsModel {
            return AcceptRequirementsModel(
                ArrayList<RequirementItem>().apply {
                    // Reads the count written above, then that many items. Any change to the write
                    // order must be mirrored here.
                    repeat(parcel.readInt()) {
                        add(RequirementItem.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AcceptRequirementsModel?> {
            return arrayOfNulls(size)
        }
    }
}
