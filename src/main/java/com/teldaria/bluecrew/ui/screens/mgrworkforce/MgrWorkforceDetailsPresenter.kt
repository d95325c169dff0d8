/*
 * Manages a manager's actions on one worker: marking them as a favorite or "don't send back",
 * marking or clearing a no-show, and reporting them with a bad rating. Each public action does
 * nothing while isRefreshing is true. Demo users skip the server and the local change is applied
 * at once. For other users the REST call's result is observed on the main thread, and the local
 * change runs only after success. A local change updates this presenter's favorite or isNoShow
 * field, writes the same change to the database through a DAO update and shows a toast.
 * Subscriptions are disposed with the view, and reportable errors are logged without changing
 * anything locally.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.Favorite
import com.teldaria.bluecrew.data.enums.ThumbRating
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.models.bodies.RatingsItemBody
import com.teldaria.bluecrew.data.enums.CancelReason
import com.teldaria.bluecrew.data.models.MgrWorkshift
import com.teldaria.bluecrew.ui.base.UserPresenter
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.base.extensions.refresh
import com.teldaria.bluecrew.ui.base.extensions.update
import com.teldaria.bluecrew.ui.base.models.ToastMsg

class MgrWorkforceDetailsPresenter(controller: MgrWorkforceController, private val worker: MgrWorkforceItem) : UserPresenter(), MgrWorkforceContract.DetailsPresenter {

    /**
     * Every callback (button state, refresh indicator, toasts, disposables) goes to the controller
     * passed in.
     */
    override val view: MgrWorkforceContract.View = controller

    val crashlytics = CrashlyticsWrapper()
    /**
     * Starts from the item's value and is changed only by the local handlers after success or in
     * demo mode, so it can differ from worker.favorite.
     */
    var favorite = worker.favorite
    /**
     * Only addNoShowLocally and removeNoShowLocally change this; callers can read it but not set
     * it.
     */
    var isNoShow = worker.noShow
        private set

    fun addFavorite() {
        // Ignores the request while isRefreshing is true, so a second call can't start while one
        // is in progress.
        if (isRefreshing) return
        if (user.isDemo) return addFavoriteLocally()

        // The bottom-sheet buttons are disabled on subscribe and re-enabled in doAfterTerminate,
        // which runs after both success and error. On error only the error handler runs, so the
        // favorite stays as it was.
        RestAdapter.mgrFavoriteAdd(worker.jobExternalId, worker.workerExternalId)
                .observeOnMain()
                .doOnSubscribe { view.disableBottomSheetButtons() }                                 // disable buttons on view
                .refresh { view.swipeRefresh }
                .doAfterTerminate { view.enableBottomSheetButtons() }                               // enable buttons on view
                .subscribe(::addFavoriteLocally) { if (it.isReportable()) crashlytics.recordException(it) }
                .disposeBy(view.disposables)
    }

    private fun addFavoriteLocally() {
        favorite = Favorite.FAVORITE
        db.mgrWorkerDao().update(worker.workerId) { it.copy(favorite = Favorite.FAVORITE) }.disposeBy(view.disposables)
        view.show(ToastMsg(string(R.string.snack_added_to, worker.name, string(R.string.snack_favorites))))
    }

    fun addNoShow() {
        if (isRefreshing) return
        if (user.isDemo) return addNoShowLocally()

        // The no-show applies to one shift, so the shift is sent along with the job and worker
        // ids.
        RestAdapter.mgrAddNoShow(worker.jobExternalId, worker.shift, worker.workerExternalId)
                .observeOnMain()
                .doOnSubscribe { view.disableBottomSheetButtons() }                                 // disable buttons on view
                .refresh { view.swipeRefresh }
                .doAfterTerminate { view.enableBottomSheetButtons() }                               // enable buttons on view
                .subscribe(::addNoShowLocally) { if (it.isReportable()) crashlytics.recordException(it) }
                .disposeBy(view.disposables)
    }

    private fun addNoShowLocally() {
        isNoShow = true
        db.mgrWorkshiftDao()
                .update(worker.jobId, worker.shift) {
                    // This is the offsite entry that records the worker as a no-show for this
                    // shift.
                    val placement = MgrWorkshift.Offsite(worker.workerId, CancelReason.NO_SHOW)

                    // Any old offsite entry for the worker is dropped before the new one is added.
                    // Example: offsite [3, 5] for worker 5 becomes [3, Offsite(5, NO_SHOW)]. The
                    // worker's id is also taken out of onsite.
                    it.copy(offsite = it.offsite.filter { it.id != worker.workerId }
                            .plus(placement),
                            onsite = it.onsite.minus(worker.workerId).distinct())
                }.disposeBy(view.disposables)

        view.show(ToastMsg(string(R.string.snack_mark_no_show, worker.name)))
    }

    /**
     * Unlike the other actions, this does not disable or re-enable the bottom-sheet buttons; it
     * only drives the refresh indicator.
     */
    fun dontSendBack(reason: String) {
        if (isRefreshing) return
        if (user.isDemo) return dontSendBackLocally()

        RestAdapter.mgrDontSendBack(worker.jobExternalId, worker.workerExternalId, reason)
                .observeOnMain()
                .refresh { view.swipeRefresh }
                .subscribe(::dontSendBackLocally) { if (it.isReportable()) crashlytics.recordException(it) }
                .disposeBy(view.disposables)
    }

    private fun dontSendBackLocally() {
        favorite = Favorite.DONT_SEND_BACK
        db.mgrWorkerDao().update(worker.workerId) { it.copy(favorite = Favorite.DONT_SEND_BACK) }.disposeBy(view.disposables)
        view.show(ToastMsg(string(R.string.snack_dont_send_back, worker.name)))
    }

    fun removeFavorite() {
        if (isRefreshing) return
        if (user.isDemo) return removeFavoriteLocally()

        // Removing a favorite sends only the worker's external id, not the job's.
        RestAdapter.mgrFavoriteRemove(worker.workerExternalId)
                .observeOnMain()
                .doOnSubscribe { view.disableBottomSheetButtons() }                                 // disable buttons on view
                .refresh { view.swipeRefresh }
                .doAfterTerminate { view.enableBottomSheetButtons() }                               // enable buttons on view
                .subscribe(::removeFavoriteLocally) { if (it.isReportable()) crashlytics.recordException(it) }
                .disposeBy(view.disposables)
    }

    private fun removeFavoriteLocally() {
        favorite = Favorite.DEFAULT
        db.mgrWorkerDao().update(worker.workerId) { it.copy(favorite = Favorite.DEFAULT) }.disposeBy(view.disposables)
        view.show(ToastMsg(string(R.string.snack_removed_from, worker.name, string(R.string.snack_favorites))))
    }

    fun removeNoShow() {
        if (isRefreshing) return
        if (user.isDemo) return removeNoShowLocally()

        RestAdapter.mgrRemoveNoShow(worker.jobExternalId, worker.shift, worker.workerExternalId)
                .observeOnMain()
                .doOnSubscribe { view.disableBottomSheetButtons() }                                 // disable buttons on view
                .refresh { view.swipeRefresh }
                .doAfterTerminate { view.enableBottomSheetButtons() }                               // enable buttons on view
                .subscribe(::removeNoShowLocally) { if (it.isReportable()) crashlytics.recordException(it) }
                .disposeBy(view.disposables)
    }

    private fun removeNoShowLocally() {
        isNoShow = false
        db.mgrWorkshiftDao()
                .update(worker.jobId, worker.shift) {
                    // This reverses addNoShowLocally: the worker's offsite entry is removed and
                    // their id is appended to onsite. Example: onsite [7] for worker 5 becomes [7,
                    // 5].
                    it.copy(offsite = it.offsite.filter { it.id != worker.workerId },
                            onsite = it.onsite + worker.workerId)
                }.disposeBy(view.disposables)

        view.show(ToastMsg(string(R.string.snack_clear_no_show, worker.name)))
    }

    /**
     * In demo mode nothing is sent and only the "feedback sent" toast is shown.
     */
    fun reportWorker(reason: String) {
        if (isRefreshing) return
        if (user.isDemo) return toastRateWorker()

        // A one-item list is sent: a RATING_BAD rating for this worker on this job, with the
        // reason given. The toast appears only on success.
        listOf(RatingsItemBody(worker.workerExternalId,
                ThumbRating.RATING_BAD.rating,
                worker.jobExternalId,
                reason))
                .let { RestAdapter.mgrRateWorker(it) }
                .observeOnMain()
                .refresh { view.swipeRefresh }
                .subscribe({ toastRateWorker() }) { if (it.isReportable()) crashlytics.recordException(it) }
                .disposeBy(view.disposables)
    }

    private fun toastRateWorker() {
        view.show(ToastMsg(string(R.string.toast_feedback_sent)))
    }

}
