/*
 * Contract for RecyclerView rows. By default compareTo returns 0 for every pair, and content
 * equality falls back to equals.
 */
package com.teldaria.bluecrew.ui.base.widgets.adapters

import android.view.View
import androidx.annotation.LayoutRes

interface RvItem : Comparable<RvItem> {
    @get:LayoutRes
    val itemViewRes: Int
    val stableId: Long
    override fun compareTo(other: RvItem): Int = 0
    fun bind(view: View, clickListener: View.OnClickListener?)
    fun areContentsTheSame(other: RvItem) = this == other
}
