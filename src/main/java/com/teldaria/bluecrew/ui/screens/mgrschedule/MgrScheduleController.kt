/*
 * Runs the manager's schedule screen: a list of schedule items in a RecyclerView beside a
 * calendar-like scheduleView, with the toolbar showing the month of the day currently scrolled to.
 * The presenter pushes items through updateSchedule, which colours each day on the calendar
 * relative to today and, on the first non-empty load, jumps to today. Calendar taps scroll the
 * list to the tapped day, while list taps are matched by stableId and lead to the workforce screen
 * or a toast. Attaching starts presenter.observeSchedule() and, once location permission is
 * granted, connects Gps.
 */
package com.teldaria.bluecrew.ui.screens.mgrschedule

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.FirebaseEvent.CLICK
import com.teldaria.bluecrew.data.enums.FirebaseParam.CLICKED
import com.teldaria.bluecrew.data.extensions.getDisplayMonth
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.data.util.SparseArray
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.services.Gps
import com.teldaria.bluecrew.domain.util.Permission
import com.teldaria.bluecrew.ui.base.MgrController
import com.teldaria.bluecrew.ui.base.enums.DayColor
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.inflateMenuWithColor
import com.teldaria.bluecrew.ui.base.extensions.tint
import com.teldaria.bluecrew.ui.base.models.ToastMsg
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvAdapter
import com.teldaria.bluecrew.ui.base.widgets.layoutmanagers.SmoothLinearLayoutManager
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import kotlinx.android.synthetic.main.controller_schedule.view.*
import kotlinx.android.synthetic.main.view_placeholder.view.*
import java.util.Calendar
import kotlin.math.abs

class MgrScheduleController(bundle: Bundle? = null) : MgrController(bundle), MgrScheduleContract.View,
        View.OnClickListener {

    //---------------------------------------
    // region :: Properties
    //---------------------------------------

    override val layoutId = R.layout.controller_schedule
    override val navBarId = R.id.nav_mgr_schedule
    /**
     * Created along with the controller and handed this controller as its view, so updateSchedule
     * can be called back on it.
     */
    override val presenter = MgrSchedulePresenter(this)
    /**
     * Lazy, so the adapter is created on first use and then shared by the scroll listener,
     * onClick, hasWorkers and zoomToDate.
     */
    private val adapter: RvAdapter<MgrScheduleItem> by lazy { RvAdapter<MgrScheduleItem>(this) }

    //---------------------------------------
    // endregion
    //---------------------------------------

    //---------------------------------------
    // region :: Init Functions
    //---------------------------------------

    constructor(
            showDrawer: Boolean
    ) : this(bundleOf("BUNDLE_SHOW_DRAWER" to showDrawer))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        setNavigationBarColor(Color.TRANSPARENT)
        setBackgroundColor(view.color(R.color.grey_100))

        // Setup Toolbar
        view.toolbar.title = Calendar.getInstance().getDisplayMonth()
        view.toolbar.inflateMenuWithColor(R.menu.menu_mgr_schedule, view.color(R.color.chalk))
        view.toolbar.navigationIcon?.tint(view.color(R.color.chalk))
        // Returning false for unhandled ids leaves those menu items unconsumed, so other handlers
        // still get them.
        view.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_refresh -> {
                    presenter.refresh()
                }
                R.id.action_today -> {
                    logEvent(CLICK, CLICKED to "SCHED_ACTION_TODAY")
                    // With no argument, zoomToDate targets Day(), the default-constructed day, and
                    // finds it by equality.
                    zoomToDate()
                }
                else -> return@setOnMenuItemClickListener false
            }
            return@setOnMenuItemClickListener true
        }

        // Setup RecyclerView
        view.recyclerView.layoutManager = SmoothLinearLayoutManager(view.context)
        view.recyclerView.adapter = adapter
        // The placeholder text is picked each time the empty view is bound, so it follows the
        // current user.isPending value.
        adapter.emptyView = RvAdapter.EmptyView(R.layout.view_placeholder) { placeholderView ->
            placeholderView.tvEmptyState.setText(if (user.isPending) {
                R.string.placeholder_account_pending
            } else {
                R.string.placeholder_no_upcoming_jobs
            })
        }

        // Setup ScheduleView
        view.scheduleView.setOnClickListener(this)

        // Setup Scroll Listener
        var prevPosition = 0
        view.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // If the layout manager is not a SmoothLinearLayoutManager, the scroll event is
                // ignored.
                val position = (rv.layoutManager as? SmoothLinearLayoutManager)?.position() ?: return
                // Title and selection change only when the top position moves to a valid index.
                // For example, scrolling within item 5 does nothing, while moving to item 6
                // updates both. prevPosition is still recorded below even when the index is out of
                // range.
                if (position != prevPosition && position >= 0 && position < adapter.itemCount) {
                    val day = adapter.list.getOrNull(position)?.day ?: return
                    view.findViewById<Toolbar>(R.id.toolbar).title =
                            day.toCalendar().getDisplayMonth()
                    view.scheduleView.selectedDay = day
                }
                prevPosition = position
            }
        })

        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        setCurrentScreen("mgr_schedule", "MgrScheduleController")

        // A saved terminal takes priority and sends the user to the terminal screen, so the drawer
        // branch is skipped in that case.
        when {
            prefs.contains("SAVED_TERMINAL") -> navMgrTerminal()
            args.getBoolean("BUNDLE_SHOW_DRAWER", false) -> {
                activity?.findViewById<DrawerLayout>(R.id.drawerLayout)?.openDrawer(Gravity.START)
                // Removing the flag makes the drawer open only on the first attach, not on later
                // re-attaches.
                args.remove("BUNDLE_SHOW_DRAWER")
            }
        }

        presenter.observeSchedule()
        // Gps.connect runs only when the permission callback reports true.
        checkPermissions(arrayOf(Permission.ACCESS_FINE_LOCATION)) { if (it) Gps.connect() }
    }

    override fun onChangeStarted(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        super.onChangeStarted(changeHandler, changeType)
        // When the screen is leaving, system UI is made visible again before the next screen
        // appears.
        if (!changeType.isEnter) setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
    }

    override fun onChangeEnded(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        super.onChangeEnded(changeHandler, changeType)
        // The primary status bar colour is applied only after an entering transition finishes.
        if (changeType.isEnter) setStatusBarColor(color(R.color.primary))
    }

    override fun onDestroyView(view: View) {
        // The RecyclerView reference is cleared before the parent tears down the view.
        clearRecyclerViewRef(view.recyclerView)
        super.onDestroyView(view)
    }

    override fun onApplySystemWindowInsets(v: View, insets: WindowInsetsCompat) {
        val params = v.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the toolbar down by the top system inset so it sits below the status bar area.
        params.topMargin = insets.systemWindowInsetTop
        v.toolbar.layoutParams = params
    }

    override fun onNavigationClicked() {
        activity?.findViewById<DrawerLayout>(R.id.drawerLayout)?.openDrawer(Gravity.START)
    }

    //---------------------------------------
    // endregion
    //---------------------------------------

    //---------------------------------------
    // region :: Listeners
    //---------------------------------------

    override fun onClick(v: View) {
        // scheduleView stores the tapped Day in its tag. A tag that is not a Day is ignored.
        if (v.id == R.id.scheduleView) {
            (v.tag as? Day)?.let { zoomToDate(it) }
            return
        }
        // List views carry a Long tag equal to an item's stableId. A non-Long tag or a tag with no
        // matching item ends the click here.
        val item = adapter.list.firstOrNull { v.tag is Long && it.stableId == v.tag } ?: return
        val today = Day()
        // The day is labelled PAST, FUTURE or TODAY for the logged event; a day neither before nor
        // after today counts as TODAY.
        val name = when {
            item.day.before(today) -> "PAST"
            item.day.after(today) -> "FUTURE"
            else -> "TODAY"
        }
        logEvent(CLICK, CLICKED to "SCHED_${name}_JOB")
        // An item with jobId -1 does nothing. Otherwise, the workforce screen opens only if some
        // item on the same day has confirmed workers, and the user gets a toast if none does.
        if (item.jobId != -1 && !hasWorkers(item.day)) {
            toastNoWorkersOnJob()
        } else if (item.jobId != -1) {
            navMgrWorkforce(item.day)
        }
    }

    //---------------------------------------
    // endregion
    //---------------------------------------

    //---------------------------------------
    // region :: Updates
    //---------------------------------------

    override fun updateSchedule(scheduleItems: List<MgrScheduleItem>) {

        // Set Day Colors
        view?.scheduleView?.let { v ->
            val dayColors = SparseArray<DayColor>()
            val today = Day()
            scheduleItems.forEach { item: MgrScheduleItem ->
                val color = when {
                    item.day == today -> DayColor.ORANGE
                    item.day < today -> DayColor.GREY
                    else -> DayColor.BLUE
                }
                dayColors.put(item.day.toDayInt(), color)
            }
            v.dayColors = dayColors
        }

        // A count of 0 or 1 is treated as empty. It is measured before updateList so that it
        // reflects the old list.
        val isEmptyCurrently = adapter.itemCount < 2
        val willHaveItems = scheduleItems.isNotEmpty()
        adapter.updateList(scheduleItems)

        // If recyclerView is no longer empty, zoom to today
        if (isEmptyCurrently && willHaveItems) {
            // On the first non-empty load, the list jumps to today without animation.
            zoomToDate(smoothScroll = false)
        }
    }

    //---------------------------------------
    // endregion
    //---------------------------------------

    //---------------------------------------
    // region :: RecyclerView Functions
    //---------------------------------------

    private fun hasWorkers(day: Day): Boolean {
        // Looks at every item on that day, not only the tapped one, so one confirmed item on the
        // day is enough.
        return adapter.list.any { it.hasConfirmedWorkers && it.day == day }
    }

    private fun toastNoWorkersOnJob() {
        show(ToastMsg(R.string.toast_no_workers_on_job))
    }

    /**
     * This function accepts a [day] and scrolls the RecyclerView
     * to that day in the schedule, if one exists.
     * The [smoothScroll] parameter determines the scroll animation style: smooth or instant.
     */
    private fun zoomToDate(day: Day = Day(), smoothScroll: Boolean = true) {
        // Uses the first item on the given day. If no item falls on that day, nothing scrolls.
        val position = adapter.list.indexOfFirst { it.day == day }
        if (position == -1) return

        val layoutManager = view?.recyclerView?.layoutManager as? SmoothLinearLayoutManager ?: return
        // Within 50 positions of the current one the list scrolls smoothly, otherwise it jumps.
        // For example, going from 10 to 40 (a distance of 30) animates, while going from 10 to 80
        // (a distance of 70) jumps.
        val closeToPoint = abs(position - layoutManager.position()) < 50
        view?.recyclerView?.apply {
            if (smoothScroll && closeToPoint) smoothScrollToPosition(position)
            else scrollToPosition(position)
        }
    }

    //---------------------------------------
    // endregion
    //---------------------------------------
}
