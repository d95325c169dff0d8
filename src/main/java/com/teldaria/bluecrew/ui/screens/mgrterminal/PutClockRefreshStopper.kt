/*
 * Runnable that turns off the swipe-refresh spinner, doing nothing when no SwipeRefreshLayout was
 * given.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class PutClockRefreshStopper(
    private val swipeRefresh: SwipeRefreshLayout?
) : Runnable {
    public override fun run() {
        swipeRefresh?.isRefreshing = false
    }
}
