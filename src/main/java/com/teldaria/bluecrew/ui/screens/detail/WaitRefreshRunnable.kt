/*
 * Stops the refresh spinner when run, and does nothing if the layout is null.
 */
package com.teldaria.bluecrew.ui.screens.detail

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

 class WaitRefreshRunnable(private val swipeRefresh: SwipeRefreshLayout?) : Runnable {
    override fun run() {
        swipeRefresh?.apply { isRefreshing = false }
    }
}
