package com.teldaria.bluecrew.ui.screens.mgrschedule

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * RefreshStopper
 *
 * A [Runnable] that takes the interface out of "loading" mode by stopping the refresh
 * indicator of [swipeRefresh], if there is one.
 */

class RefreshStopper(private val swipeRefresh: SwipeRefreshLayout?) : Runnable {

  override fun run() {
    // With no layout supplied, the null-safe call makes this do nothing.
    swipeRefresh?.isRefreshing = false
  }
}
