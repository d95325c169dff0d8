/*
 * Represents one crew member as a parcelable list item drawn as a chip with the member's image,
 * name and a close icon. The stable id comes from the numeric id.
 */
package com.teldaria.bluecrew.ui.screens.mgrcrew.edit

import android.os.Parcelable
import android.view.View
import androidx.annotation.DrawableRes
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.loadUrlWithBlueCrewPlaceholder
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.item_mgr_crews_edit_member.view.*

@Parcelize
data class MgrCrewWorkerItem (
        @DrawableRes val cancelImageRes: Int,
        val externalId: String,
        val id: Int,
        val imageUrl: String?,
        val name: String
) : RvItem, Parcelable {

    override val itemViewRes
        get() = R.layout.item_mgr_crews_edit_member

    override val stableId
        get() = id.toLong()

    // Sorts members by name, case-sensitive; any other item type compares as equal.
    override fun compareTo(other: RvItem)
            = if (other is MgrCrewWorkerItem) name.compareTo(other.name) else 0

    override fun bind(view: View, clickListener: View.OnClickListener?) {
        view.chip.loadUrlWithBlueCrewPlaceholder(imageUrl, R.dimen.portrait_crew_chip_size)
        view.chip.text = name
        view.chip.setCloseIconResource(cancelImageRes)
        // The tag carries the id so a close listener shared by all chips can tell which member was
        // tapped.
        view.chip.tag = stableId
        view.chip.setOnCloseIconClickListener(clickListener)
    }

}
