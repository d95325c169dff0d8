/*
 * Presenters inherit db from their view and report not refreshing when there is no swipe-refresh
 * control.
 */
package com.teldaria.bluecrew.ui.base

import com.teldaria.bluecrew.data.AppDatabase

abstract class BasePresenter : BaseContract.Presenter {
    override val db: AppDatabase
        get() = view.db

    val isRefreshing: Boolean
        get() = view.swipeRefresh?.isRefreshing ?: false
}
