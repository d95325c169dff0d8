/*
 * Holds one crew row (creation time, id, title and worker ids) and binds it into the crew list
 * item layout. Its stableId comes from the id, and the controller uses it to find the crew that
 * was clicked. Crews sort by title. The parcel form writes and reads the four fields in the same
 * fixed order. Icons are built once and kept in the companion, shared by all items.
 */
package com.teldaria.bluecrew.ui.screens.mgrcrew

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.drawable
import com.teldaria.bluecrew.ui.base.extensions.setDrawables
import com.teldaria.bluecrew.ui.base.extensions.setOnItemClick
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import kotlinx.android.synthetic.main.item_mgr_crew.view.*

data class MgrCrewItem(
  val createdAt: Long,
  val id: Int,
  val title: String,
  val workerIds: List<String>
) : RvItem, Parcelable {

  override val itemViewRes = R.layout.item_mgr_crew

  override val stableId = id.toLong()

  // Any other item type compares as equal (0). Titles compare by character code, so "Zeta" sorts
  // before "alpha".
  override fun compareTo(other: RvItem): Int = other.let {
    when (it) {
      is MgrCrewItem -> title.compareTo(it.title)
      else -> 0
    }
  }

  override fun bind(view: View, clickListener: View.OnClickListener?) {
    view.tvTitle.text = title
    view.tvTitle.setDrawables(getTitleDrawable(view))
    // The number shown is the count of worker ids, for example 3 for three ids.
    view.tvCrewSize.text = "${workerIds.size}"
    view.tvCrewSize.setDrawables(getCrewDrawable(view))
    view.setOnItemClick(stableId, clickListener)
  }

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<MgrCrewItem> = object : Parcelable.Creator<MgrCrewItem> {

      // Fields must be read in the same order writeToParcel writes them: long, int, string, list.
      // A null string or list throws here.
      override fun createFromParcel(parcel: Parcel): MgrCrewItem = MgrCrewItem(
          parcel.readLong(),
          parcel.readInt(),
          parcel.readString()!!,
          parcel.createStringArrayList()!!
      )

      override fun newArray(size: Int): Array<MgrCrewItem?> = arrayOfNulls(size)
    }

    /**
     * Cached once for all items, tinted from the first view that asks for it. If the lookup
     * returns null, nothing is cached, and the next bind tries again.
     */
    private var titleDrawable: Drawable? = null

    private fun getTitleDrawable(v: View) =
        titleDrawable ?: v.drawable(R.drawable.ic_label_outline_24dp, v.color(R.color.black_t87))
            ?.also {
              titleDrawable = it
            }

    private var crewDrawable: Drawable? = null

    private fun getCrewDrawable(v: View) =
        crewDrawable ?: v.drawable(R.drawable.ic_people_24dp, v.color(R.color.black_t87))
            ?.also {
              crewDrawable = it
            }
  }

  override fun describeContents() = 0

  // The write order must match createFromParcel.
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(createdAt)
    out.writeInt(id)
    out.writeString(title)
    out.writeStringList(workerIds)
  }
}
