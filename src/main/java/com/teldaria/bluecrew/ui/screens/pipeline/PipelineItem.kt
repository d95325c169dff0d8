/*
 * Builds one pager page for a pipeline: a list of rows, a map at the pipeline's coordinates, and
 * accept and reject buttons. All three controls register clicks under this page's itemId. bind
 * reuses the adapter and divider already attached to a recycled view, so rebinding only replaces
 * the list contents.
 */
package com.teldaria.bluecrew.ui.screens.pipeline

import android.view.View
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.models.Coordinates
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.dpF
import com.teldaria.bluecrew.ui.base.extensions.linear
import com.teldaria.bluecrew.ui.base.extensions.loadMap
import com.teldaria.bluecrew.ui.base.extensions.setDrawables
import com.teldaria.bluecrew.ui.base.extensions.setOnItemClick
import com.teldaria.bluecrew.ui.base.widgets.adapters.PagerItem
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvAdapter
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import com.teldaria.bluecrew.ui.base.widgets.decorations.DividerItemDecoration
import kotlinx.android.synthetic.main.item_pipeline.view.*

data class PipelineItem(val coords: Coordinates?, val items: List<RvItem>, val pipelineId: String) : PagerItem {
    override val itemViewRes = R.layout.item_pipeline
    // Derived from the pipelineId hash, so two pipelines with the same id get the same itemId, and
    // their clicks cannot be told apart.
    override val itemId = pipelineId.hashCode()

    override fun bind(view: View, clickListener: View.OnClickListener?) {
        // The adapter is created only on the first bind of a view. Later binds reuse it, so the
        // rows keep the clickListener passed on that first bind.
        val adapter =
            if (view.recyclerView.adapter == null) {
                RvAdapter<RvItem>(clickListener).apply {
                    view.recyclerView.linear(this)
                }
            } else view.recyclerView.adapter as RvAdapter<RvItem>
        adapter.updateList(items)
        // The count check stops each rebind of a recycled view from stacking another divider with
        // its 56dp value.
        if (view.recyclerView.itemDecorationCount == 0) view.recyclerView.addItemDecoration(DividerItemDecoration(view.dpF(56)))
        view.pipelineMap.loadMap(coords)
        // The map, accept and reject controls all pass the same itemId.
        view.pipelineMap.setOnItemClick(itemId, clickListener)
        view.bAccept.setDrawables(start = R.drawable.ic_whatshot_24dp, tint = view.color(R.color.accent))
        view.bAccept.setOnItemClick(itemId, clickListener)
        view.bReject.setOnItemClick(itemId, clickListener)
    }
}
