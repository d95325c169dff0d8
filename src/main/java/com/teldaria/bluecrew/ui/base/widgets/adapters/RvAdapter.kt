/*
 * Backs a RecyclerView with a list that is replaced by a fresh copy on every edit. indexOf finds
 * rows by stableId, and the edit methods then send the narrowest change notice they can. When the
 * list is empty and emptyView has a nonzero layout, one placeholder row is shown instead. Each
 * row's layout resource also serves as its view type.
 */
package com.teldaria.bluecrew.ui.base.widgets.adapters

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.ui.base.extensions.inflate

@Suppress("LeakingThis")
open class RvAdapter<T : RvItem>(internal val onClickListener: View.OnClickListener?) :
    RecyclerView.Adapter<RvAdapter.Vh>() {
    /**
     * The default layout of 0 means no placeholder, so an empty list shows zero rows.
     */
    var emptyView: EmptyView = EmptyView(0) {}
        set(value) {
            field = value
            // Refresh only when the list is empty, because only then is the placeholder on screen.
            if (list.isEmpty()) {
                notifyDataSetChanged()
            }
        }

    var list: List<T> = emptyList()
        private set

    fun updateList(updatedList: List<T>) {
        list = updatedList
        notifyDataSetChanged()
    }

    init {
        setHasStableIds(true)
    }

    fun addItem(item: T, position: Int = -1) {
        val existingPosition = indexOf(item)
        // An item whose stableId is already present replaces that row rather than being added a
        // second time.
        if (existingPosition != -1) {
            updateItem(item, existingPosition)
            return
        }

        val updatedList = list.toMutableList()
        if (position >= 0) {
            updatedList.add(position, item)
        } else {
            updatedList.add(item)
            // With the default compareTo of 0, the stable sort leaves the new item last.
            updatedList.sort()
        }
        // This is read before list changes, because afterwards the list is nonempty. A replaced
        // placeholder row needs a full refresh, not an insert notice.
        val wasPlaceholder = isPlaceholder
        list = updatedList
        if (wasPlaceholder) {
            notifyDataSetChanged()
        } else if (position >= 0) {
            notifyItemInserted(position)
        } else {
            notifyItemInserted(updatedList.indexOf(item))
        }
    }

    fun updateItem(item: T) {
        updateItem(item, indexOf(item))
    }

    fun removeItem(item: T) {
        removeItem(indexOf(item))
    }

    fun indexOf(item: T): Int {
        list.forEachIndexed { i, t ->
            if (t.stableId == item.stableId) {
                return i
            }
        }
        return -1
    }

    private fun updateItem(item: T, index: Int) {
        if (index == -1) return
        val updatedList = list.toMutableList()
        updatedList[index] = item
        list = updatedList
        notifyItemChanged(index)
    }

    private fun removeItem(position: Int) {
        if (position < 0 || position > list.size) return
        val updatedList = list.toMutableList()
        updatedList.removeAt(position)
        list = updatedList
        // When the last item is removed, the count stays at 1 but the row becomes the placeholder,
        // so everything is rebound.
        if (isPlaceholder) {
            notifyDataSetChanged()
        } else {
            notifyItemRemoved(position)
        }
    }

    private val isPlaceholder
        get() = list.isEmpty() && emptyView.viewRes != 0

    override fun getItemId(position: Int): Long {
        return if (isPlaceholder) {
            // The placeholder row uses its layout resource as its stable id.
            emptyView.viewRes.toLong()
        } else {
            list[position].stableId
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isPlaceholder) {
            emptyView.viewRes
        } else {
            list[position].itemViewRes
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Vh(
            if (viewType == 0) View(parent.context) else parent.inflate(viewType, false)
        )

    override fun onBindViewHolder(holder: Vh, pos: Int) {
        if (isPlaceholder) {
            emptyView.binding(holder.itemView)
        }
        val item = list.getOrNull(pos) ?: return
        item.bind(holder.itemView, onClickListener)
    }

    override fun getItemCount(): Int {
        return if (isPlaceholder) 1 else list.size
    }

    class Vh(v: View) : RecyclerView.ViewHolder(v)

    data class EmptyView(@LayoutRes val viewRes: Int, val binding: (View) -> Unit)

    /**
     * This is final, so the call in init cannot dispatch to a subclass override before that
     * subclass is constructed.
     */
    final override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(hasStableIds)
    }
}
