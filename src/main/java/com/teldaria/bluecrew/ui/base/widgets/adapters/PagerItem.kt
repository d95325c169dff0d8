/*
 * Contract for a pager page: its layout, identifying id and view binding.
 */
package com.teldaria.bluecrew.ui.base.widgets.adapters

import android.view.View

interface PagerItem {
    val itemViewRes: Int
    val itemId: Int
    fun bind(view: View, clickListener: View.OnClickListener?)
}
