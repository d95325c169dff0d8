/*
 * Drives the screen that creates, edits or deletes a manager crew. observeCrews merges the crew
 * and worker tables into a MgrCrewMapper, which supplies the other crews' titles for the
 * duplicate-name check and the worker rows. Each worker row carries a drawable that marks it as in
 * or out of the crew. setCrewTitle and workerActionClicked change the in-memory crew, and
 * assigning crew re-marks the workers and sends both groups to the view. saveChanges then deletes,
 * creates, updates or just finishes: demo users write only to the local database, others call the
 * REST API first, and a failed call offers a retry that reruns the same method.
 */
package com.teldaria.bluecrew.ui.screens.mgrcrew.edit

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.extensions.sql
import com.teldaria.bluecrew.data.models.MgrCrew
import com.teldaria.bluecrew.data.models.MgrWorker
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.ui.base.UserPresenter
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.base.extensions.refresh
import com.teldaria.bluecrew.ui.screens.mgrcrew.MgrCrewItem
import com.teldaria.bluecrew.ui.screens.mgrcrew.MgrCrewMapper
import io.reactivex.rxkotlin.Flowables
import java.util.Date

class MgrCrewEditPresenter(
    controller: MgrCrewEditController,
    origCrew: MgrCrewItem?
) : UserPresenter(), MgrCrewEditContract.Presenter {

    override val view: MgrCrewEditContract.View = controller

    private val origCrew: MgrCrewItem? = origCrew
    private var otherCrewTitles: List<String> = listOf()

    val crashlytics = CrashlyticsWrapper()

    /**
     * With no original crew, the screen starts from an empty title and no workers; the -1 is the
     * value deleteCrew treats as a crew that was never saved.
     */
    var crew: MgrCrewItem = origCrew ?: MgrCrewItem(System.currentTimeMillis(), -1, "", listOf())
        set(value) {
            field = value
            // Recomputes each worker's drawable from the new workerIds, because the drawable is
            // the membership flag that updateWorkers and workerActionClicked read.
            workers = workers.map {
                it.copy(
                    cancelImageRes = if (crew.workerIds.contains(
                            it.externalId
                        )
                    )
                        CREW_WORKER_DRAWABLE
                    else
                        OTHER_WORKER_DRAWABLE
                )
            }
            updateWorkers()
        }

    private var workers: List<MgrCrewWorkerItem> = listOf()

    /**
     * A new crew whose title is still blank counts as unchanged, as does a crew equal to the
     * original.
     */
    fun isUnchanged(): Boolean = crew == origCrew || origCrew == null && crew.title.isBlank()

    fun observeCrews() {
        Flowables.combineLatest(
            db.mgrCrewDao().observeAll(),
            db.mgrWorkerDao().observeAllWorkers()
        ) { crews: List<MgrCrew>, workers: List<MgrWorker> ->
            MgrCrewMapper(crews, workers)
        }.observeOnMain().subscribe({
            // This runs again on every emission from either table, so the title list and worker
            // rows track later database changes.
            otherCrewTitles = it.toMgrCrewTitles(origCrew?.title)
            workers = it.toMgrCrewWorkerItems {
                if (crew.workerIds.contains(it)) CREW_WORKER_DRAWABLE else OTHER_WORKER_DRAWABLE
            }
            updateWorkers()
        }) {
            if (it.isReportable()) crashlytics.recordException(it)
        }.disposeBy(view.disposables)
    }

    /**
     * The branches are tested in order, so delete wins even for a new crew. Worker ids are
     * compared as lists, so [1, 2] against [2, 1] counts as a change and triggers updateCrew.
     */
    fun saveChanges(delete: Boolean = false) = when {
        delete -> deleteCrew()
        origCrew == null -> createCrew()
        origCrew.title != crew.title || origCrew.workerIds != crew.workerIds -> updateCrew()
        else -> view.finish()
    }

    fun setCrewTitle(title: String) {
        // The view receives a string resource for the first failing rule, or 0 for no error. Only
        // a valid title reaches crew: a 21-character title reports the length error and leaves the
        // previous title in place.
        view.crewNameError(
            when {
                title.isBlank() -> R.string.invalid_crew_name_empty
                title.length > 20 -> R.string.invalid_crew_name_length
                otherCrewTitles.contains(title) -> R.string.invalid_crew_name_duplicate
                else -> {
                    crew = crew.copy(title = title)
                    0
                }
            }
        )
    }

    fun workerActionClicked(id: Long) {
        // The row is found by stableId, but crew membership is tracked by externalId.
        val workerItem = workers.firstOrNull { it.stableId == id } ?: return
        // A row showing the add icon is outside the crew, so this tap adds it; any other icon
        // means the tap removes it.
        val selecting = workerItem.cancelImageRes == OTHER_WORKER_DRAWABLE
        val item = workerItem.copy(
            cancelImageRes = if (selecting) CREW_WORKER_DRAWABLE else OTHER_WORKER_DRAWABLE
        )

        logEvent(
            FirebaseEvent.CLICK,
            FirebaseParam.CLICKED to if (selecting) "CREW_EDIT_ADD_TO" else "CREW_EDIT_REMOVE_FROM"
        )

        crew = crew.copy(workerIds = crew.workerIds.run {
            // distinct keeps an id from being listed twice; adding 5 to [3, 5] still gives [3, 5].
            if (selecting) asSequence().plus(item.externalId).distinct().toList()
            else minus(item.externalId)
        })

        workers = workers.toMutableList().apply {
            val index = indexOfFirst { it.externalId == item.externalId }
            if (index != -1) set(index, item)
        }

        if (selecting) view.addWorkerToCrew(item) else view.removeWorkerFromCrew(item)
    }

    internal fun createCrew() {
        // While a refresh is running, a repeated tap returns here without starting a second
        // request.
        if (isRefreshing) return

        when {
            // Demo crews take the title's hashCode as their id. finish runs right after the
            // transaction is queued and does not wait for it.
            user.isDemo -> DatabaseManager.asyncTransaction {
                mgrCrewDao().insert(
                    MgrCrew(
                        crew.title.hashCode(),
                        Date(),
                        crew.title,
                        crew.workerIds
                    )
                )
            }
                .also { view.finish() }
            else -> {
                // After the create call, the crews are fetched again, so the local table gets the
                // crew as the server stored it.
                RestAdapter.mgrCrewCreate(crew.title, crew.workerIds)
                    .andThen(RestAdapter.mgrCrews(db))
                    .refresh { view.swipeRefresh }
                    .observeOnMain()
                    .subscribe({
                        view.finish()
                    }) {
                        if (it.isReportable()) crashlytics.recordException(it)
                        view.alertError(R.string.alert_update_crew_fail, throwable = it) {
                            createCrew()
                        }
                    }.disposeBy(view.disposables)
            }
        }
    }

    internal fun deleteCrew() {
        if (isRefreshing) return

        when {
            crew.id == -1 -> view.finish()

            user.isDemo -> DatabaseManager.asyncTransaction {
                mgrCrewDao().delete(crew.id)
            }
                .also { view.finish() }

            else -> {
                logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "CREW_EDIT_DELETE")

                // The remote delete is chained with a local delete of the same id through the sql
                // extension.
                RestAdapter.mgrCrewDelete(crew.id).sql(db) {
                    mgrCrewDao().delete(crew.id)
                }.observeOnMain().refresh { view.swipeRefresh }.subscribe({
                    view.finish()
                }) {
                    if (it.isReportable()) crashlytics.recordException(it)
                    view.alertError(R.string.alert_delete_crew_fail, throwable = it) {
                        deleteCrew()
                    }
                }.disposeBy(view.disposables)
            }
        }
    }

    internal fun updateCrew() {
        if (isRefreshing) return

        when {
            user.isDemo -> updateCrewDb()

            else -> {
                // The rename event is logged only when the title actually changed; worker-only
                // edits log nothing.
                if (origCrew != null && origCrew.title != crew.title) {
                    logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "CREW_EDIT_RENAME")
                }
                RestAdapter.mgrCrewUpdate(crew.id, crew.title, crew.workerIds)
                    .observeOnMain()
                    .refresh { view.swipeRefresh }
                    .subscribe({
                        // The local row is written only after the server accepts the update.
                        updateCrewDb()
                    }) {
                        if (it.isReportable()) crashlytics.recordException(it)
                        view.alertError(R.string.alert_update_crew_fail, throwable = it) {
                            updateCrew()
                        }
                    }.disposeBy(view.disposables)
            }
        }
    }

    private fun updateCrewDb() {
        DatabaseManager.asyncTransaction {
            // The row keeps the crew's existing id and creation time, so the insert writes to the
            // same crew.
            mgrCrewDao().insert(
                MgrCrew(
                    crew.id,
                    Date(crew.createdAt),
                    crew.title,
                    crew.workerIds
                )
            )
        }
        view.finish()
    }

    private fun updateWorkers() {
        // first holds the crew's members, marked with the cancel icon; second holds every other
        // worker.
        workers.partition { it.cancelImageRes == CREW_WORKER_DRAWABLE }.run {
            view.onWorkersUpdated(first, second)
        }
    }

    companion object {
        /**
         * These two drawables also serve as the membership state, so swapping either one changes
         * how workers are classified.
         */
        val CREW_WORKER_DRAWABLE = R.drawable.ic_cancel_24dp
        val OTHER_WORKER_DRAWABLE = R.drawable.ic_add_circle_24dp
    }
}
