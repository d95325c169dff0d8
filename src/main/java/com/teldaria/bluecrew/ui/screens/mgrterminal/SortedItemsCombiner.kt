/*
 * BiFunction that takes the latest MgrTerminalMapper and WorkerSortType, logs the sort type, and
 * returns the mapper's items ordered by it.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import android.util.Log
import com.teldaria.bluecrew.data.enums.WorkerSortType
import io.reactivex.functions.BiFunction

class SortedItemsCombiner<T1, T2, R> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        val sortType = (t2 as WorkerSortType)
        Log.i("MgrTerminalPresenter", "combineLatest sortType: $sortType")
        return (t1 as MgrTerminalMapper).toMgrTerminalItems(sortType) as R
    }
}
