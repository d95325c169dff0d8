/*
 * Stops the swipe-refresh spinner; a null layout makes the run a no-op.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshAllRunnable(private val swipeRefresh : SwipeRefreshLayout?) : Runnable {
    override fun run() {
        swipeRefresh?.isRefreshing = false
    }
}
