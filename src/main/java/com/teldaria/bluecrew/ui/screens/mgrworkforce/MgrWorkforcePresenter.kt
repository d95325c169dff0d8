/*
 * Drives a manager's workforce screen for one day. It builds a live list of workers, crew items
 * and job titles from local database tables and pushes it to the view, and turns actions on
 * selected workers into local writes and server calls. observeWorkforce starts from the day's
 * workshifts and, for each workshift list, combines jobs, workers, crews, timestamps and the three
 * subjects into a mapper whose output fills crews, jobTitles and the view. Most actions deselect
 * first, then either write the database directly for demo users or call RestAdapter and update or
 * announce on success. showFabIfNeeded builds the action menu from the selection, the current tab
 * and the latest crews, and every subscription is tied to view.disposables with only reportable
 * errors recorded.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.applozic.mobicomkit.api.people.ChannelInfo
import com.applozic.mobicomkit.channel.service.ChannelService
import com.applozic.mobicommons.people.channel.Channel
import com.applozic.mobicommons.people.channel.ChannelMetadata
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.Favorite
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.data.enums.ThumbRating
import com.teldaria.bluecrew.data.extensions.Rx
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.extensions.sql
import com.teldaria.bluecrew.data.extensions.subscribeComputations
import com.teldaria.bluecrew.data.extensions.subscribeIo
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.data.models.MgrCrew
import com.teldaria.bluecrew.data.models.MgrTimestamp
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.models.bodies.RatingsItemBody
import com.teldaria.bluecrew.ui.base.UserPresenter
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.base.extensions.refresh
import com.teldaria.bluecrew.ui.base.extensions.update
import com.teldaria.bluecrew.ui.base.models.Alert
import com.teldaria.bluecrew.ui.base.models.Snack

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.BehaviorSubject

import java.util.Date

/**
 * One presenter serves one Day: its dateRange start and endInclusive bound the workshifts
 * observed, and it is also passed into the mapper as the shift day.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
@SuppressLint("CheckResult")
class MgrWorkforcePresenter(
    controller: MgrWorkforceController,
    val day: Day
) :
    UserPresenter(), MgrWorkforceContract.Presenter {

    /**
     * The controller itself is the view, so view.disposables and view.swipeRefresh belong to it.
     */
    override val view: MgrWorkforceContract.View = controller

    /**
     * Kept so that calling observeWorkforce or showFabIfNeeded again disposes the earlier stream
     * first, leaving only one of each running.
     */
    private var workforceDisposable: Disposable? = null
    private var fabDisposable: Disposable? = null

    /**
     * Latest crew items from observeWorkforce, read by prepareToUpdateCrew and showFabIfNeeded; it
     * stays empty until the first emission, so crew actions find no crews before then.
     */
    var crews: List<MgrWorkforceCrewItem> = emptyList()
        private set

    /**
     * Set on each workforce emission; reads and writes go through ToolbarRefreshProperty, which is
     * given this presenter.
     */
    var jobTitles: List<String> by ToolbarRefreshProperty(emptyList(), this)

    /**
     * Filter text fed to the mapper; the empty start value logs no filter event.
     */
    val jobFilter: BehaviorSubject<String> = Rx.behaviorSubject("")
    /**
     * The start value Tabs(0, 0) matches no bottomNavId branch in showFabIfNeeded, because Android
     * resource ids are never 0, so only the message item shows until a real tab is set.
     */
    val tabs: BehaviorSubject<Tabs> = Rx.behaviorSubject(Tabs(0, 0))
    /**
     * Selected worker ids are part of the mapper input, so a selection change re-maps the list.
     */
    val checkedWorkforceIds: BehaviorSubject<List<String>> = Rx.behaviorSubject(emptyList())
    val crashlytics = CrashlyticsWrapper()

    //region Mgr presenter
    fun addToFavorites(workers: List<MgrWorkforceItem>) {
        if (isRefreshing) return
        view.deselectAll()
        // Demo users are marked locally at once; others get one server call per worker, and that
        // worker's row changes only after its call succeeds, so a failed call leaves the row as it
        // was.
        workers.forEach { worker ->
            if (user.isDemo) addFavorite(workers, worker)
            else RestAdapter.mgrFavoriteAdd(worker.jobExternalId, worker.workerExternalId)
                .subscribe({ addFavorite(workers, worker) },
                    { if (it.isReportable()) crashlytics.recordException(it) })
                .disposeBy(view.disposables)
        }
    }

    /**
     * Marks one worker row FAVORITE; the snack counts the whole selection, not this one worker.
     */
    private fun addFavorite(workers: List<MgrWorkforceItem>, worker: MgrWorkforceItem) {
        db.mgrWorkerDao().update(worker.workerId) { it.copy(favorite = Favorite.FAVORITE) }.disposeBy(view.disposables)
        view.show(
            Snack(
                string(R.string.snack_added_to, workers.size.toString(), string(R.string.snack_favorites))
            )
        )
    }

    fun message(context: Context, workers: List<MgrWorkforceItem>) {
        // Chat members are every selected worker's external id plus the user's own, with
        // duplicates dropped and first-seen order kept.
        val userIds = workers.asSequence()
            .map { it.workerExternalId }
            .plus(user.externalId)
            .distinct()
            .toList()

        // Two ids means one other person plus the user, so a one-to-one chat opens with
        // userIds[0], the first worker id, and no group is created.
        if (userIds.size == 2) view.navCrewChat(null, null, user.companyName, null, userIds[0])

        else {
            // The group id is the list's hashCode, which depends on both the ids and their order,
            // so the same members in the same order give the same id.
            val clientGroupId = userIds.hashCode().toString()

            // Private group named after the company, using the user's profile image; the metadata
            // strings are system-message templates with :name placeholders.
            val channelInfo = ChannelInfo(user.companyName, userIds).apply {
                type = Channel.GroupType.PRIVATE.value.toShort()
                imageUrl = user.profileUrl
                channelMetadata = ChannelMetadata().apply {
                    createGroupMessage = ":adminName created :groupName"
                    addMemberMessage = ":adminName added :userName"
                    removeMemberMessage = ":adminName removed :userName"
                    groupNameChangeMessage = ":userName changed group name :groupName"
                    joinMemberMessage = ":userName joined"
                    groupLeftMessage = ":userName left group :groupName"
                    groupIconChangeMessage = ":userName changed icon"
                    deletedGroupMessage = ":adminName deleted group :groupName"
                }
                groupName = user.companyName
                this.clientGroupId = clientGroupId
            }

            // createChannel runs inside fromAction on the io scheduler, and the chat opens by
            // clientGroupId on the main thread only after it returns without throwing.
            Completable.fromAction { ChannelService.getInstance(context).createChannel(channelInfo) }
                .subscribeIo()
                .observeOnMain()
                .subscribe({ view.navCrewChat(clientGroupId, null, user.companyName, null, null) },
                    { if (it.isReportable()) crashlytics.recordException(it) })
                .disposeBy(view.disposables)
        }
    }

    fun observeWorkforce() {
        workforceDisposable?.dispose()
        // switchMap restarts the inner combine for each new workshift list in the day's range and
        // drops the previous one, so jobs and workers are queried again for the new ids.
        workforceDisposable = db.mgrWorkshiftDao()
            .observeAll(day.dateRange.start, day.dateRange.endInclusive)
            .switchMap { workshifts ->
                val jobIds = workshifts.asSequence().map { it.jobId }.distinct().toList()

                // Scheduled ids and onsite ids of every workshift; a worker in several shifts
                // repeats here and is deduplicated before the query below.
                val workerIds = mutableListOf<Int>().apply {
                    workshifts.forEach { workshift ->
                        addAll(workshift.scheduled.asSequence().map { it.id }.plus(workshift.onsite).toList())
                    }
                }

                // combineLatest emits nothing until each of its nine sources has emitted once,
                // then maps again on any change; the two just() sources fix the workshifts and the
                // day for this pass.
                Flowables.combineLatest(
                    Flowable.just(workshifts),
                    db.mgrJobDao().observeAllWithJobIds(jobIds),
                    db.mgrWorkerDao().observeAllWorkersWithIds(workerIds.distinct()),
                    db.mgrCrewDao().observeAll(),
                    db.mgrTimestampDao().observeAll(),
                    checkedWorkforceIds.toFlowable(BackpressureStrategy.LATEST),
                    jobFilter.toFlowable(BackpressureStrategy.LATEST).doOnNext { filter ->
                        if (filter.isNotEmpty()) {
                            // Logged for each non-empty filter value that reaches this pass.
                            logEvent(FirebaseEvent.FILTER, FirebaseParam.SCREEN to "MGR_WORKFORCE")
                        }
                    },
                    // A new workshift list subscribes again and the subject replays the current
                    // tabs, so only a later tab change clears the selection.
                    tabs.toFlowable(BackpressureStrategy.LATEST).publish { tab ->
                        tab.take(1).mergeWith(tab.skip(1).doOnNext { view.deselectAll() })
                    },
                    Flowable.just(day)
                ) { shifts, jobs, workers, mgrCrews, timestamps, checkedIds, filter, selectedTabs, shiftDay ->
                    MgrWorkforceMapper(
                        shifts, jobs, workers, mgrCrews, timestamps, checkedIds, filter, selectedTabs, shiftDay
                    )
                }
            }
            .map { output ->
                Triple(output.toMgrWorkforceCrewItems(), output.toMgrWorkforceJobTitles(), output.toMgrWorkforceItems())
            }
            .observeOnMain()
            .subscribe({ output ->
                crews = output.first
                // Assigned on the main thread, as crews is above, before the view receives the
                // rows.
                jobTitles = output.second
                view.updateWorkforce(output.third)
            }, { if (it.isReportable()) crashlytics.recordException(it) })
            .disposeBy(view.disposables)
    }

    fun prepareToUpdateCrew(workers: List<MgrWorkforceItem>, add: Boolean) {
        // A crew qualifies when some worker's membership differs from the wanted state: adding
        // keeps crews that at least one worker is not in, and removing keeps crews at least one
        // worker is in. Example: with crews A and B and one worker in A only, add lists B and
        // remove lists A.
        val crewsMatching = crews.filter { crew ->
            workers.any { worker -> worker.crewNames.contains(crew.title) != add }
        }

        // `and` evaluates both sides; with no workers or no qualifying crew nothing is shown.
        if (workers.isNotEmpty() and crewsMatching.isNotEmpty()) {
            val workerIds = workers.map { it.workerExternalId }
            val message = if (add) R.string.btn_crew_add else R.string.btn_crew_remove
            // Pick the crew the selected workers go into or out of; a dialog message would hide
            // the list, so the text is the title.
            view.show(Alert(title = message, init = CrewUpdateDialogBuilder(crewsMatching, add, workerIds, this)))
        }
    }

    /**
     * Nothing is sent for an empty selection. Demo users get local ratings at once; others send
     * one request holding a rating body per worker, and ratings are applied locally only after it
     * succeeds.
     */
    fun rateWorkers(workers: List<MgrWorkforceItem>, rating: ThumbRating) {
        if (isRefreshing) return
        view.deselectAll()
        if (workers.isNotEmpty()) {
            if (user.isDemo) applyRatings(workers, rating)
            else RestAdapter
                .mgrRateWorker(workers.map { RatingsItemBody(it.workerExternalId, rating.rating, it.jobExternalId) })
                .subscribe({ applyRatings(workers, rating) },
                    { if (it.isReportable()) crashlytics.recordException(it) })
                .disposeBy(view.disposables)
        }
    }

    private fun applyRatings(workers: List<MgrWorkforceItem>, rating: ThumbRating) {
        view.show(Snack(string(R.string.snack_ratings_received)))

        // Each workshift is updated once per distinct (jobId, shift) pair with the ratings of its
        // own workers. Example: A and B on job 1 shift 0 and C on job 2 shift 1 give two updates,
        // the first putting A and B.
        workers.map { it.jobId to it.shift }.toSet().forEach { (jobId, shift) ->
            db.mgrWorkshiftDao().update(jobId, shift) { workshift ->
                workshift.workerRatings
                    .apply { workers.filter { it.jobId == jobId && it.shift == shift }.forEach { put(it.workerId, rating) } }
                    .let { workshift.copy(workerRatings = it) }
            }.disposeBy(view.disposables)
        }
    }

    fun recordTimestamps(workforce: List<MgrWorkforceItem>, stillOnLunch: Int, type: ClockType) {
        view.deselectAll()
        if (user.isDemo) {
            val timestamp = Date()
            val swipeRefresh = view.swipeRefresh
            swipeRefresh?.isRefreshing = true
            // The demo inserts wait 100 ms while the spinner shows; every row shares one Date and
            // gets an id from System.nanoTime().hashCode().
            Handler(Looper.getMainLooper())
                .postDelayed({
                    DatabaseManager.asyncTransaction {
                        workforce.forEach { worker ->
                            mgrTimestampDao()
                                .insert(MgrTimestamp(System.nanoTime().hashCode(), timestamp, worker.jobId, false, worker.shift, type, worker.workerId))
                        }
                    }
                    swipeRefresh?.isRefreshing = false
                }, 100L)
        } else {
            // One clock request per worker; each is subscribed again up to two more times on error
            // before the error is recorded.
            workforce.forEach { worker ->
                RestAdapter
                    .mgrClockData(worker.jobExternalId, worker.shift, worker.workerExternalId, type)
                    .refresh { view.swipeRefresh }
                    .retry(2)
                    .subscribe({}, { if (it.isReportable()) crashlytics.recordException(it) })
                    .disposeBy(view.disposables)
            }
            // Shown right after the requests are started, not when they finish.
            snackTimestampsSent(workforce.size, stillOnLunch, type)
        }
    }

    fun removeFromFavorites(workers: List<MgrWorkforceItem>) {
        if (isRefreshing) return
        view.deselectAll()
        // take(1) reads the current rows once, so the write back to the same table does not
        // re-trigger this update. The reset to DEFAULT happens for every user, before any server
        // reply.
        db.mgrWorkerDao()
            .observeAllWorkersWithIds(workers.map { it.workerId })
            .take(1)
            .sql(db) { database, favorites ->
                database.mgrWorkerDao().update(favorites.map { it.copy(favorite = Favorite.DEFAULT) })
            }
            .subscribe({}, { if (it.isReportable()) crashlytics.recordException(it) })
            .disposeBy(view.disposables)
        // For non-demo users a snack follows each successful server call, apart from the local
        // reset above.
        if (user.isDemo) snackRemoveFromFavorites(workers.size)
        else workers.forEach { worker ->
            RestAdapter.mgrFavoriteRemove(worker.workerExternalId)
                .subscribe({ snackRemoveFromFavorites(workers.size) },
                    { if (it.isReportable()) crashlytics.recordException(it) })
                .disposeBy(view.disposables)
        }
    }

    fun refreshAll() {
        if (isRefreshing) return
        // Demo users only see the spinner for 250 ms.
        if (user.isDemo) {
            val swipeRefresh = view.swipeRefresh
            swipeRefresh?.isRefreshing = true
            Handler(Looper.getMainLooper()).postDelayed({ swipeRefresh?.isRefreshing = false }, 250L)
        } else {
            val timeStart = System.currentTimeMillis()
            // Crews are fetched first and jobs only after crews emit; the logged duration spans
            // both, from timeStart to the jobs success.
            RestAdapter.mgrCrews(db)
                .refresh { view.swipeRefresh }
                .flatMap { RestAdapter.mgrJobs(db, user.companyId) }
                .observeOnMain()
                .subscribe({
                    logEvent(
                        FirebaseEvent.REFRESH,
                        FirebaseParam.SCREEN to "MGR_WORKFORCE",
                        FirebaseParam.DURATION to System.currentTimeMillis() - timeStart
                    )
                }, {
                    if (it.isReportable()) crashlytics.recordException(it)
                })
                .disposeBy(view.disposables)
        }
    }

    fun showFabIfNeeded(workers: List<MgrWorkforceItem>) {
        fabDisposable?.dispose()
        // Menu ids are computed on the computation scheduler from the selection and the current
        // tab, then handed to refreshFab on the main thread; an empty selection gives an empty
        // list.
        fabDisposable = Observable.just(workers)
            .subscribeComputations()
            .map { checkedWorkers ->
                mutableListOf<Int>().apply {
                    if (checkedWorkers.isNotEmpty()) {
                        add(R.menu.fsd_message)
                        // tabs.value is read once per call, so a tab change alone does not rebuild
                        // the menu.
                        when (tabs.value?.bottomNavId) {
                            R.id.bn_crews -> {
                                if (checkedWorkers.any { it.favorite != Favorite.FAVORITE })
                                    add(R.menu.fsd_favorite_add)
                                if (checkedWorkers.any { it.favorite == Favorite.FAVORITE })
                                    add(R.menu.fsd_favorite_remove)
                                // Example with 3 crews: a worker in 1 of them brings both crew add
                                // and crew remove, and a worker in all 3 brings only crew remove;
                                // crew edit appears whenever the crews tab is active.
                                if (checkedWorkers.any { it.crewNames.size != crews.size })
                                    add(R.menu.fsd_crew_add)
                                if (checkedWorkers.any { it.crewNames.isNotEmpty() })
                                    add(R.menu.fsd_crew_remove)
                                add(R.menu.fsd_crew_edit)
                            }
                            R.id.bn_ratings -> {
                                add(R.menu.fsd_rate_good)
                                add(R.menu.fsd_rate_bad)
                            }
                            R.id.bn_timeclock -> {
                                // Shift start is offered for workers with no clock type or an
                                // ended shift; lunch items follow the last type, and shift end
                                // needs clockedIn.
                                if (checkedWorkers
                                        .any { it.type == ClockType.SHIFT_END || it.type == null }
                                ) add(R.menu.fsd_shift_start)
                                if (checkedWorkers
                                        .any { it.type == ClockType.SHIFT_START }
                                ) add(R.menu.fsd_lunch_start)
                                if (checkedWorkers
                                        .any { it.type == ClockType.LUNCH_START }
                                ) add(R.menu.fsd_lunch_end)
                                if (checkedWorkers
                                        .any { it.clockedIn }
                                ) add(R.menu.fsd_shift_end)
                            }
                        }
                    }
                }
            }
            .observeOnMain()
            .subscribe({ view.refreshFab(it) },
                { if (it.isReportable()) crashlytics.recordException(it) })
            .disposeBy(view.disposables)
    }
    //endregion

    internal fun addToCrews(updatedCrew: MgrWorkforceCrewItem, numberAdded: Int) {
        // The local crew row is written first, whatever the server later does; the server receives
        // the crew's full workerIds, while the snack counts only numberAdded.
        if (isRefreshing) return
        view.deselectAll()
        val crew = MgrCrew(updatedCrew.id, updatedCrew.createdAt, updatedCrew.title, updatedCrew.workerIds)
        DatabaseManager.asyncTransaction { mgrCrewDao().update(crew) }
        if (user.isDemo) snackAddToCrew(numberAdded, crew.title)
        else RestAdapter.mgrCrewAddWorkers(crew.id, crew.workerIds)
            .subscribe({ snackAddToCrew(numberAdded, crew.title) },
                { if (it.isReportable()) crashlytics.recordException(it) })
            .disposeBy(view.disposables)
    }

    /**
     * Unlike addToCrews, the server receives only the removed ids, and the snack counts them.
     */
    internal fun removeFromCrews(updatedCrew: MgrWorkforceCrewItem, removedWorkerIds: List<String>) {
        if (isRefreshing) return
        view.deselectAll()
        val crew = MgrCrew(updatedCrew.id, updatedCrew.createdAt, updatedCrew.title, updatedCrew.workerIds)
        DatabaseManager.asyncTransaction { mgrCrewDao().update(crew) }
        if (user.isDemo) snackRemoveFromCrew(removedWorkerIds.size, crew.title)
        else RestAdapter.mgrCrewRemoveWorkers(crew.id, removedWorkerIds)
            .subscribe({ snackRemoveFromCrew(removedWorkerIds.size, crew.title) },
                { if (it.isReportable()) crashlytics.recordException(it) })
            .disposeBy(view.disposables)
    }

    private fun snackAddToCrew(size: Int, crewName: String) =
        view.show(Snack(string(R.string.snack_added_to, size.toString(), crewName)))

    private fun snackRemoveFromCrew(size: Int, crewName: String) =
        view.show(Snack(string(R.string.snack_removed_from, size.toString(), crewName)))

    private fun snackRemoveFromFavorites(size: Int) =
        view.show(Snack(string(R.string.snack_removed_from, size.toString(), string(R.string.snack_favorites))))

    /**
     * Stops the spinner, then shows the count followed by the lowercased label; SHIFT_END and any
     * type not listed use clocked_out.
     */
    private fun snackTimestampsSent(size: Int, stillOnLunch: Int, type: ClockType) {
        view.swipeRefresh?.isRefreshing = false
        val message = "$size ${string(when (type) {
            ClockType.SHIFT_START -> R.string.clocked_in
            ClockType.LUNCH_START -> R.string.snack_lunch_start
            ClockType.LUNCH_END -> R.string.snack_lunch_end
            else -> R.string.clocked_out
        }).toLowerCase()}"
        // The lunch reminder appears when this snack is dismissed and at least one worker is still
        // on lunch.
        view.show(Snack(message, action = SnackDismissAction(stillOnLunch, this)))
    }

    /**
     * bottomNavId selects the menu set in showFabIfNeeded, and the whole value goes to the mapper
     * as the selected tabs.
     */
    data class Tabs(val bottomNavId: Int, val tabTag: Int)
}
