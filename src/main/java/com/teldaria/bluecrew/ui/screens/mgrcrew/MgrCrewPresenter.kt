/*
 * Keeps the manager crew screen in step with stored crews: observeCrews pushes sorted crew items
 * to the view on each database emission, while refreshCrews asks RestAdapter to refresh crews
 * through db; both subscriptions are disposed with the view.
 */
package com.teldaria.bluecrew.ui.screens.mgrcrew

import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.ui.base.UserPresenter
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.base.extensions.refresh

class MgrCrewPresenter(controller: MgrCrewController) : UserPresenter(),
    MgrCrewContract.Presenter {

    override val view: MgrCrewContract.View = controller

    val crashlytics = CrashlyticsWrapper()

    fun observeCrews() {
        // Each emitted crew list is rebuilt as MgrCrewItem objects in their Comparable order, then
        // delivered on the main thread.
        db.mgrCrewDao().observeAll()
            .map { crews ->
                crews.asSequence()
                    .map { MgrCrewItem(
                        it.createdAt.time, it.id, it.title, it.workerIds
                    ) }.sorted().toList()
            }
            .observeOnMain().subscribe({
                view.updateCrews(it)
            }, {
                // Errors are recorded only when reportable; either way this subscription ends.
                if (it.isReportable()) crashlytics.recordException(it)
            }).disposeBy(view.disposables)
    }

    fun refreshCrews(isFirstLoad: Boolean = false) {
        // Demo users never trigger a refresh.
        if (user.isDemo) return
        RestAdapter.mgrCrews(db).refresh {
            // No swipe refresh indicator on the first load
            if (isFirstLoad) null else view.swipeRefresh
        }.subscribe({}, {
            if (it.isReportable()) crashlytics.recordException(it)
        }).disposeBy(view.disposables)
    }

}
