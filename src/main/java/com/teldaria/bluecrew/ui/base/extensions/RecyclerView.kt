/*
 * Shortcuts for wiring a RecyclerView. linear and grid set a layout manager, then the adapter.
 * onScroll adds a scroll listener that passes the list to the callback and ignores the scroll
 * deltas.
 */
package com.teldaria.bluecrew.ui.base.extensions

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvAdapter

fun RecyclerView.linear(adapter: RecyclerView.Adapter<RvAdapter.Vh>) {
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
}

fun RecyclerView.grid(columns: Int, adapter: RecyclerView.Adapter<RvAdapter.Vh>) {
    layoutManager = GridLayoutManager(context, columns)
    this.adapter = adapter
}

/**
 * Each call adds another listener, and none is removed here.
 */
fun RecyclerView.onScroll(f: (RecyclerView) -> Unit) {
    addOnScrollListener(object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            f(recyclerView)
        }
    })
}
