/*
 * Drives a manager's screen for one day's workforce: a checkable worker list, a toolbar with
 * refresh and job filter, bottom-nav tabs, sub-tabs and a FAB speed dial of bulk actions. Taps
 * flow from onClick and onMenuItemSelected to the presenter, which pushes data back through
 * updateWorkforce, refreshFab and refreshToolbarItems. Checked state is kept twice, on each
 * adapter item and as ids in presenter.checkedWorkforceIds, so every selection change updates
 * both. While isAnimating is true, taps are ignored and list updates are parked in pendingUpdate
 * until the bottom-nav animation ends. The detail sheet shares detailsPresenter and bottomSheet,
 * which are set when the sheet is shown and cleared by its second callback.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.forEach
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.ClockType.LUNCH_END
import com.teldaria.bluecrew.data.enums.ClockType.LUNCH_START
import com.teldaria.bluecrew.data.enums.ClockType.SHIFT_END
import com.teldaria.bluecrew.data.enums.ClockType.SHIFT_START
import com.teldaria.bluecrew.data.enums.Favorite.FAVORITE
import com.teldaria.bluecrew.data.enums.FirebaseEvent.CLICK
import com.teldaria.bluecrew.data.enums.FirebaseParam.CLICKED
import com.teldaria.bluecrew.data.enums.ThumbRating.RATING_BAD
import com.teldaria.bluecrew.data.enums.ThumbRating.RATING_GOOD
import com.teldaria.bluecrew.data.extensions.addHours
import com.teldaria.bluecrew.data.extensions.formatDate
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.extensions.isToday
import com.teldaria.bluecrew.data.extensions.isTomorrow
import com.teldaria.bluecrew.data.extensions.isYesterday
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.data.models.MgrTimestamp
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.plural
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.ui.base.MgrController
import com.teldaria.bluecrew.ui.base.extensions.bindChildren
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.isOnMainThread
import com.teldaria.bluecrew.ui.base.extensions.layoutInflater
import com.teldaria.bluecrew.ui.base.extensions.linear
import com.teldaria.bluecrew.ui.base.extensions.loadUrlWithBlueCrewPlaceholder
import com.teldaria.bluecrew.ui.base.extensions.setDrawables
import com.teldaria.bluecrew.ui.base.extensions.setOnClickListenerFor
import com.teldaria.bluecrew.ui.base.extensions.showPopupMenu
import com.teldaria.bluecrew.ui.base.extensions.string
import com.teldaria.bluecrew.ui.base.extensions.tint
import com.teldaria.bluecrew.ui.base.models.Alert
import com.teldaria.bluecrew.ui.base.models.BottomSheet
import com.teldaria.bluecrew.ui.base.models.Snack
import com.teldaria.bluecrew.ui.base.util.Span
import com.teldaria.bluecrew.ui.base.widgets.BottomNav
import com.teldaria.bluecrew.ui.base.widgets.FabSpeedDial
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvAdapter
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.bs_mgr_workforce_worker.view.*
import kotlinx.android.synthetic.main.controller_mgr_workforce.view.*
import kotlin.jvm.internal.Ref
import java.util.Calendar

class MgrWorkforceController(bundle: Bundle? = null) : MgrController(bundle), View.OnClickListener,
                                                       MgrWorkforceContract.View,
                                                       FabSpeedDial.MenuListener {
  /**
   * OLD, CURRENT and FUTURE classify the shown day against now; the result picks the analytics
   * screen name and is handed to the bottom-nav pre-draw runnable.
   */
  companion object {
    private const val OLD = 1
    private const val CURRENT = 2
    private const val FUTURE = 3

    const val FILTER = "filter"
  }

  override val layoutId = R.layout.controller_mgr_workforce
  /**
   * The secondary constructor writes the day as an int under BUNDLE_DAY, which is read back here;
   * with no bundle at all the presenter gets Day().
   */
  override val presenter = MgrWorkforcePresenter(
      this,
      bundle?.getInt("BUNDLE_DAY")?.let(::Day)?:Day()
                                                )
  /**
   * Root view of the open worker sheet, or null when no sheet is bound; enable/disable of the
   * sheet buttons does nothing while it is null.
   */
  private var bottomSheet: View? = null
  /**
   * Presenter for the single worker shown in the sheet; the favorite and no-show taps read and
   * change its state, and do nothing when it is null.
   */
  internal var detailsPresenter: MgrWorkforceDetailsPresenter? = null
  /**
   * Set by the bottom-nav animation start and by snackTimestampsSending; while true, onClick
   * returns at once and updateWorkforce stores its list instead of showing it.
   */
  internal var isAnimating = false
  /**
   * Only the newest deferred list is kept: each updateWorkforce during an animation overwrites the
   * previous one, and onAnimationEnd applies it once.
   */
  private var pendingUpdate: List<MgrWorkforceItem>? = null
  /**
   * Built once on first use from the start of the day range, so the title does not change later;
   * for example, a day starting yesterday puts the day_yesterday text into title_mgr_workforce,
   * while a day two weeks away uses formatDate(false).
   */
  private val titleText by lazy {
    val start = presenter.day.dateRange.start
    string(
        R.string.title_mgr_workforce,
        when {
          start.isToday() -> string(R.string.day_today)
          start.isYesterday() -> string(R.string.day_yesterday)
          start.isTomorrow() -> string(R.string.day_tomorrow)
          else -> start.formatDate(false)
        }
          )
  }

  private val adapter = RvAdapter<MgrWorkforceItem>(this)

  /**
   * Lets callers pass a Day directly; it travels through the bundle as an int, so the controller
   * can be rebuilt from its bundle alone.
   */
  constructor(day: Day) : this(bundleOf("BUNDLE_DAY" to day.toDayInt()))

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup
                           ): View {
    // The base class inflates layoutId; everything below wires that view and the rest of the
    // screen's listeners.
    val view = super.onCreateView(inflater, container)
    val cal = Calendar.getInstance()
    val todayDay = Day(cal)
    // Days around the current time (-12h / +15h) still count as the current day
    val dayState = when (presenter.day) {
      // A day matching today or either shifted instant counts as CURRENT; any other day is OLD
      // when it comes before todayDay and FUTURE otherwise.
      todayDay,
      Day(cal.addHours(-12)),
      Day(cal.addHours(15)) -> CURRENT
      else -> if (presenter.day.before(todayDay)) OLD else FUTURE
    }
    // The screen is logged as mgr_workforce_past, mgr_workforce_future or mgr_workforce_current,
    // with CURRENT as the else branch.
    setCurrentScreen(
        "mgr_workforce_" + when (dayState) {
          OLD -> "past"
          FUTURE -> "future"
          else -> "current"
        }, "MgrWorkforceController"
                    )
    setNavigationBarColor(Color.TRANSPARENT)
    with(view) {
      with(toolbar) {
        // The toolbar title is a span holding titleText coloured white.
        title = toolbarTextColor(Color.WHITE)
        refreshToolbarItems()
        // Refresh and filter return true to consume the click; other ids return false so the
        // toolbar does not treat them as handled.
        setOnMenuItemClickListener {
          when (it.itemId) {
            R.id.action_refresh -> presenter.refreshAll()
            // The filter item's own view is the popup anchor; if that item was not inflated,
            // findViewById gives null and nothing happens.
            R.id.action_filter  -> view.findViewById<View>(R.id.action_filter)
                ?.also { v ->
                  logEvent(
                      CLICK,
                      CLICKED to "WF_FILTER_JOBS"
                          )
                  // With no job titles there is nothing to choose, so no popup is shown, yet the
                  // click event has already been logged.
                  presenter.jobTitles.takeUnless(List<String>::isEmpty)
                      ?.let {
                        v.showPopupMenu(
                            Gravity.END,
                            PopupMenuSetup(view, it, this@MgrWorkforceController)
                                       )
                      }
                }
            else -> return@setOnMenuItemClickListener false
          }
          true
        }
      }
      recyclerView.linear(adapter)
      recyclerView.setHasFixedSize(true)
      // Initial placeholder; updateWorkforce swaps in an EmptyStateUpdater built from each new
      // list.
      adapter.emptyView = RvAdapter.EmptyView(R.layout.view_placeholder, EmptyStateTextSetter)
      fabSpeedDial.menuListener = this@MgrWorkforceController
      // The runnable runs once, just before bottomNav is first drawn, and receives dayState along
      // with the root view.
      OneShotPreDrawListener.add(
          bottomNav,
          MgrWorkforcePreDrawRunnable(
              bottomNav,
              this@MgrWorkforceController,
              dayState,
              this
                                    )
                                    )
      bottomNav.listener = MgrWorkforceNavItemListener(this, this@MgrWorkforceController)
      // Cross-fades the app bar and status bar from the colours of the previous bottom-nav item to
      // those of the new one, with isAnimating holding off taps and list updates meanwhile.
      bottomNav.animationListener = object : ViewPropertyAnimatorListenerAdapter() {
        // Captured when the listener is made, then moved to the new item at each animation start,
        // so the next fade begins from the colour now shown.
        var prevId = bottomNavItemId

        override fun onAnimationStart(view: View) {
          isAnimating = true
          val prevColor = getColor(prevId, false)
          val prevStatusBarColor = getColor(prevId, true)
          val currentColor = getColor(bottomNavItemId, false)
          val currentStatusBarColor = getColor(bottomNavItemId, true)
          // Must come after all four colours are read, otherwise the fade would go from the new
          // colour to itself.
          prevId = bottomNavItemId
          ValueAnimator.ofObject(ArgbEvaluator(), prevColor, currentColor)
              .apply {
                // Both colour fades wait 180 ms and run 70 ms, ending at 250 ms; the toolbar
                // runnable is posted for 215 ms, partway through.
                startDelay = 180
                duration = 70
                addUpdateListener {
                  findViewById<AppBarLayout>(R.id.appBar)
                      .setBackgroundColor(it.animatedValue as Int)
                }
              }
              .start()
          ValueAnimator.ofObject(ArgbEvaluator(), prevStatusBarColor, currentStatusBarColor)
              .apply {
                startDelay = 180
                duration = 70
                addUpdateListener {
                  // The status bar is reached through the activity, so frames arriving after the
                  // controller detaches are skipped.
                  if (isAttached)
                    setStatusBarColor(
                        it.animatedValue as Int
                                     )
                }
              }
              .start()
          Handler(Looper.getMainLooper()).postDelayed(
              ToolbarColorRunnable(this@MgrWorkforceController, this@with, currentColor),
              215
                                                     )
        }

        // Any list that arrived during the animation is shown now, then dropped so it is not
        // applied twice.
        override fun onAnimationEnd(view: View) {
          isAnimating = false
          pendingUpdate?.let {
            updateWorkforce(it)
            pendingUpdate = null
          }
        }

        // Maps a bottom-nav item to its bar colour, or to its darker status-bar colour when dark
        // is true: crews use accent, ratings use grey, every other id uses primary.
        fun getColor(id: Int, dark: Boolean) = when (id) {
          R.id.bn_crews -> color(if (dark) R.color.accent_700 else R.color.accent)
          R.id.bn_ratings -> color(if (dark) R.color.grey_400 else R.color.grey_100)
          else -> color(if (dark) R.color.primary_dark else R.color.primary)
        }
      }
      // The select-all icon is tinted primary_700 on the ratings item and white elsewhere, decided
      // once when the view is created.
      bSelectAll.setColorFilter(when (bottomNavItemId) {
        R.id.bn_ratings -> color(R.color.primary_700)
        else -> Color.WHITE
      })
      bSelectAll.setOnClickListener(this@MgrWorkforceController)
      with(tabLayout) {
        addOnTabSelectedListener(MgrWorkforceTabSelectedListener(this, view, this@MgrWorkforceController))
      }
    }
    return view
  }

  override fun onAttach(view: View) {
    super.onAttach(view)
    // Workforce observation starts on every attach, after the base controller has done its own
    // attach work.
    presenter.observeWorkforce()
  }

  override fun onChangeEnded(
      changeHandler: ControllerChangeHandler,
      changeType: ControllerChangeType
                            ) {
    // Status bar colour is set only after an entering transition finishes.
    if (changeType.isEnter)
      setStatusBarColor(color(R.color.black_t19))
    super.onChangeEnded(changeHandler, changeType)
  }

  /**
   * Drops every listener that points back at this controller so the old views do not hold it, and
   * sets the activity's profile header back to primary with white text.
   */
  override fun onDestroyView(view: View) {
    clearRecyclerViewRef(view.findViewById<RecyclerView>(R.id.recyclerView))
    view.findViewById<FabSpeedDial>(R.id.fabSpeedDial).menuListener = null
    view.findViewById<TabLayout>(R.id.tabLayout).clearOnTabSelectedListeners()
    view.findViewById<BottomNav>(R.id.bottomNav).let {
      it.listener = null
      it.animationListener = null
    }
    activity?.findViewById<ConstraintLayout>(R.id.profile)
        ?.setBackgroundColor(color(R.color.primary))
    activity?.findViewById<TextView>(R.id.tvUserName)
        ?.setTextColor(Color.WHITE)
    super.onDestroyView(view)
  }

  /**
   * The toolbar is pushed below the status bar by margin, and the bottom-nav bar gets bottom
   * padding equal to the navigation inset while keeping its other padding.
   */
  override fun onApplySystemWindowInsets(
      v: View,
      insets: WindowInsetsCompat
                                        ) {
    with(v) {
      findViewById<Toolbar>(R.id.toolbar)
          .updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin =
            insets.systemWindowInsetTop
          }
      with(findViewById<BottomNav>(R.id.bottomNav).bar) {
        updatePadding(
            left = paddingLeft,
            top = paddingTop,
            right = paddingRight,
            bottom = insets.systemWindowInsetBottom
                     )
      }
    }
  }

  override fun onClick(v: View) {
    // Blocks every tap, including sheet buttons and list rows, while an animation or batch
    // snackbar is active.
    if (isAnimating) return
    when (v.id) {
      // Bottom sheet
      R.id.bBsCall -> {
        logEvent(
            CLICK,
            CLICKED to "WF_USER_CALL"
                )
        (v.tag as? String)?.let(::navPhone)
      }
      // The wanted state is the opposite of the presenter's current favorite value; the icon is
      // swapped before the presenter call, so the button shows the new state straight away.
      R.id.bBsFavorite -> {
        detailsPresenter?.also { presenter ->
          val toFavorite = presenter.favorite != FAVORITE
          logEvent(CLICK, CLICKED to "WF_USER_${if (toFavorite) "FAVORITE" else "UNFAVORITE"}")
          (if (v is Button) v else null)?.setDrawables(
              top = if (toFavorite) R.drawable.ic_favorite_24dp else R.drawable.ic_favorite_outline_24dp,
              tint = color(R.color.black_t87)
                                                      )
          if (toFavorite) presenter.addFavorite() else presenter.removeFavorite()
        }
      }
      R.id.bBsMessage -> {
        logEvent(
            CLICK,
            CLICKED to "WF_USER_SEND_MSG"
                )
        (v.tag as? String)?.let { navCrewChat(workerId = it) }
      }
      // Toggles the no-show mark the same way as favorite: flip the presenter's flag, redraw the
      // icon, then add or remove.
      R.id.bBsNoShow -> {
        detailsPresenter?.also { presenter ->
          val noShow = !presenter.isNoShow
          logEvent(CLICK, CLICKED to "WF_USER_${if (noShow) "NOSHOW" else "CLEAR_NOSHOW"}")
          (if (v is Button) v else null)?.setDrawables(
              top = if (noShow) R.drawable.ic_password_masked else R.drawable.ic_password_visible,
              tint = color(R.color.black_t87)
                                                      )
          if (noShow) presenter.addNoShow() else presenter.removeNoShow()
        }
      }
      // The report dialog holds a toggle and a text input; its send button starts disabled, and
      // the watcher is given the dialog and the input.
      R.id.bBsReport -> {
        show(Alert(msg = R.string.alert_report_worker) {
          val layout = context.layoutInflater.inflate(R.layout.dialog_input_toggle, null) as LinearLayout
          setView(layout)
          layout.findViewById<Switch>(R.id.toggle)
              .apply {
                setText(R.string.dont_send_back)
              }
          val input = layout.findViewById<TextInput>(R.id.input).apply {
            hint = string(R.string.hint_what_happened)
          }
          input.editText?.addTextChangedListener(MgrWorkforceReportInputWatcher(this, input))
          positiveEnabledIf(false)
          negativeButton()
          positiveButton(
              R.string.btn_send,
              MgrWorkforceReportDialogAction(layout, this@MgrWorkforceController)
                        )
        })
      }
      // Rows and their detail buttons carry the item's stableId as tag, which finds the current
      // item in the adapter list.
      R.id.bDetails -> {
        (adapter.list.firstOrNull { it.stableId == v.tag })?.also {
          logEvent(
              CLICK,
              CLICKED to "WF_USER_DETAILS"
                  )
          showDetails(it)
        }
      }

      // Select all
      R.id.bSelectAll -> if (adapter.list.all(MgrWorkforceItem::isChecked)) {
        // all() is true for an empty list, so tapping select-all with no rows goes to deselectAll.
        deselectAll()
      } else {
        selectAll()
      }

      // Actual workforce items
      R.id.constraintMgrWorkforce -> (adapter.list.firstOrNull { it.stableId == v.tag })?.let {
        // Toggles this worker's id in the shared selection. For example, with [4, 7] checked,
        // tapping unchecked 9 gives [4, 7, 9] (distinct keeps it unique), and tapping checked 7
        // gives [4].
        val checkedIds = presenter.checkedWorkforceIds
        val prevChecked = checkedIds.value ?: emptyList()
        checkedIds.onNext(
            if (it.isChecked) prevChecked - it.workforceId
            else prevChecked.asSequence()
                .plus(it.workforceId)
                .distinct()
                .toList()
                         )
        // The row is replaced by a copy with isChecked flipped, so the adapter state matches the
        // id list, and the FAB menu is then recomputed from the checked rows.
        adapter.updateItem(it.copy(isChecked = !it.isChecked))
        presenter.showFabIfNeeded(checkedWorkers())
      }
    }
  }

  /**
   * Each branch runs its bulk action and yields the suffix of the logged event name, such as
   * WF_BULK_ADD_CREW; the action runs before logEvent because it is part of the argument. Unknown
   * ids return before anything is logged.
   */
  override fun onMenuItemSelected(item: MenuItem) {
    logEvent(
        CLICK,
        CLICKED to "WF_BULK_" + when (item.itemId) {
          R.id.fsd_crew_add -> {
            presenter.prepareToUpdateCrew(checkedWorkers(), add = true)
            "ADD_CREW"
          }
          R.id.fsd_crew_edit -> {
            navMgrCrew()
            "EDIT_CREWS"
          }
          R.id.fsd_crew_remove -> {
            presenter.prepareToUpdateCrew(checkedWorkers(), add = false)
            "REMOVE_CREW"
          }
          R.id.fsd_favorite_add -> {
            presenter.addToFavorites(checkedWorkers(IsNotFavorite))
            "FAVORITE"
          }
          R.id.fsd_favorite_remove -> {
            presenter.removeFromFavorites(checkedWorkers(IsFavorite))
            "UNFAVORITE"
          }
          R.id.fsd_lunch_end -> {
            // Starts at zero and is raised only by the filter below.
            val stillOnLunch = Ref.IntRef()
            // Arguments are evaluated left to right, so the filter has counted the workers whose
            // meal break is not over yet (and left them out) before the third argument is read.
            snackTimestampsSending(
                checkedWorkers(LunchStartCounter(stillOnLunch)),
                LUNCH_END,
                stillOnLunch.element
                                  )
            "LUNCH_END"
          }
          R.id.fsd_lunch_start -> {
            snackTimestampsSending(
                checkedWorkers(IsShiftStartOrLunchEnd),
                LUNCH_START
                                  )
            "LUNCH_START"
          }
          R.id.fsd_message -> {
            // With no activity the group message is not sent, but the SEND_GRP_MSG event is still
            // logged.
            activity?.also {
              presenter.message(
                  it,
                  checkedWorkers()
                               )
            }
            "SEND_GRP_MSG"
          }
          R.id.fsd_rate_bad -> {
            presenter.rateWorkers(checkedWorkers(), RATING_BAD)
            "RATE_BAD"
          }
          R.id.fsd_rate_good -> {
            presenter.rateWorkers(checkedWorkers(), RATING_GOOD)
            "RATE_GOOD"
          }
          R.id.fsd_shift_end -> {
            snackTimestampsSending(
                checkedWorkers(IsShiftStartOrLunchEndAlt),
                SHIFT_END
                                  )
            "SHIFT_END"
          }
          R.id.fsd_shift_start -> {
            snackTimestampsSending(
                checkedWorkers(IsShiftEndOrUntyped),
                SHIFT_START
                                  )
            "SHIFT_START"
          }
          else -> return
        })
  }

  /**
   * Back first closes an open FAB menu and counts as handled; only when no menu is open does the
   * base controller handle it.
   */
  override fun handleBack(): Boolean {
    return view?.findViewById<FabSpeedDial>(R.id.fabSpeedDial)
        ?.takeIf(FabSpeedDial::isMenuOpen)
        ?.also(FabSpeedDial::closeMenu) != null || super.handleBack()
  }

  /**
   * Can be called from any thread: off the main thread it re-posts itself there. The menu is
   * rebuilt from scratch, with the filter added only when there are two or more job titles, and
   * every icon is tinted white.
   */
  override fun refreshToolbarItems() {
    if (isOnMainThread()) view?.findViewById<Toolbar>(R.id.toolbar)?.also {
      it.menu.clear()
      it.inflateMenu(R.menu.menu_refresh)
      if (presenter.jobTitles.size > 1) it.inflateMenu(R.menu.menu_filter)
      it.menu.forEach { it.icon.tint(Color.WHITE) }
    } else
      Handler(Looper.getMainLooper()).post { refreshToolbarItems() }
  }

  /**
   * Re-posts to the main thread if needed, then clears the shared id list, unchecks only the rows
   * that were checked, and hides the FAB.
   */
  override fun deselectAll() {
    if (!isOnMainThread()) {
      Handler(Looper.getMainLooper()).post {
        deselectAll()
      }
      return
    }
    presenter.checkedWorkforceIds.onNext(emptyList())
    adapter.updateList(adapter.list.map {
      if (it.isChecked) it.copy(isChecked = false) else it
    })
    view?.findViewById<FabSpeedDial>(R.id.fabSpeedDial)?.hide()
  }

  /**
   * Used while a sheet action is in progress; with no sheet bound, both calls do nothing.
   */
  override fun disableBottomSheetButtons() {
    bottomSheet?.findViewById<Button>(R.id.bBsFavorite)
        ?.isEnabled = false
    bottomSheet?.findViewById<Button>(R.id.bBsNoShow)
        ?.isEnabled = false
  }

  override fun enableBottomSheetButtons() {
    bottomSheet?.findViewById<Button>(R.id.bBsFavorite)
        ?.isEnabled = true
    bottomSheet?.findViewById<Button>(R.id.bBsNoShow)
        ?.isEnabled = true
  }

  /**
   * An empty id list hides the FAB; otherwise it shows with exactly the given menu items.
   */
  override fun refreshFab(menuIds: List<Int>) {
    view
        ?.findViewById<FabSpeedDial>(R.id.fabSpeedDial)
        ?.also {
          it.setMenuItems(menuIds)
          if (menuIds.isEmpty()) it.hide() else it.show()
        }
  }

  /**
   * Replaces the selection with the ids of every row, checks the rows not yet checked, and lets
   * the presenter decide whether to show the FAB.
   */
  override fun selectAll() {
    presenter.checkedWorkforceIds.onNext(adapter.list.map(MgrWorkforceItem::workforceId))
    adapter.updateList(adapter.list.map { if (it.isChecked) it else it.copy(isChecked = true) })
    presenter.showFabIfNeeded(checkedWorkers())
  }

  /**
   * Each tab is tagged with its string resource id, which is what the tab property reads back.
   */
  internal fun addTabs(@StringRes vararg ids: Int) {
    view?.also { v ->
      ids.forEach {
        with(v.findViewById<TabLayout>(R.id.tabLayout)) {
          addTab(newTab().setText(it).setTag(it))
        }
      }
    }
  }

  /**
   * A null predicate keeps every checked row; otherwise a row must be checked and also pass the
   * predicate.
   */
  private fun checkedWorkers(predicate: ((MgrWorkforceItem) -> Boolean)? = null) = adapter.list.filter {
    it.isChecked && (predicate?.invoke(it) != false)
  }

  /**
   * Turns a worker's clock events into two aligned columns, labels and times, joined by line
   * breaks. For SHIFT_START, LUNCH_START, LUNCH_END and SHIFT_END at t1 to t4, the labels are
   * ts_arrived, ts_lunch, ts_departed and the times are t1, "t2 - t3", t4.
   */
  private fun parseTimestamps(timestamps: List<MgrTimestamp>): Pair<CharSequence, CharSequence> {
    val types = StringBuilder()
    val times = StringBuilder()
    // Sorting is done on a copy, so the worker's own list is left as it was; the order comes from
    // MgrTimestamp's comparison.
    val sorted = timestamps.toMutableList().also(MutableList<MgrTimestamp>::sort)
    var prevType = SHIFT_START

    // Only an earliest SHIFT_START becomes the first line with no leading break; if the earliest
    // event is of another type, the first label line begins with a line break.
    sorted.minOrNull()?.takeIf { it.type == SHIFT_START }?.also {
      types.append(string(R.string.ts_arrived))
      times.append(it.date.formatTime())
      sorted.remove(it)
    }

    // Takes the earliest remaining event each time. A LUNCH_END right after a LUNCH_START, or a
    // SHIFT_START right after a SHIFT_END, extends the current line as a range; any other event
    // opens a new line.
    while (sorted.isNotEmpty()) sorted.minOrNull()?.also {
      if (prevType == LUNCH_START && it.type == LUNCH_END ||
          prevType == SHIFT_END && it.type == SHIFT_START) {
        times.append(" - ")
            .append(it.date.formatTime())
      } else {
        types.appendln()
            .append(
                string(
                    when (it.type) {
                      LUNCH_START -> R.string.ts_lunch
                      // A SHIFT_END that is the last event left is labelled departed; one with
                      // events after it is labelled a break, and the following SHIFT_START closes
                      // that range.
                      SHIFT_END -> if (sorted.size == 1) R.string.ts_departed else R.string.ts_break
                      else -> 0
                    }
                      )
                   )
        times.appendln()
            .append(it.date.formatTime())
      }
      prevType = it.type
      sorted.remove(it)
    }

    return types to times
  }

  /**
   * The details presenter is made before the sheet is shown, so sheet taps handled in onClick can
   * reach it.
   */
  private fun showDetails(wkr: MgrWorkforceItem) {
    detailsPresenter = MgrWorkforceDetailsPresenter(this, wkr)
    show(BottomSheet(
        R.layout.bs_mgr_workforce_worker,
        {
          bottomSheet = this
          this@MgrWorkforceController.setOnClickListenerFor(
              bBsCall,
              bBsFavorite,
              bBsMessage,
              bBsNoShow,
              bBsReport
                                                           )
          ivBsWorker.loadUrlWithBlueCrewPlaceholder(
              imageUrl = wkr.imageUrl,
              size = R.dimen.portrait_workforce_size
                                                   )
          // The call button is hidden for a blank phone; the phone and the worker's external id
          // are kept as tags, and onClick reads them to dial or open the chat.
          bBsCall.visibility = if (wkr.phone.isNotBlank()) View.VISIBLE
          else View.GONE
          bBsCall.tag = wkr.phone
          bBsMessage.tag = wkr.workerExternalId
          val tint = color(R.color.black_t87)
          bBsCall.setDrawables(top = R.drawable.ic_call_24dp, tint = tint)
          bBsMessage.setDrawables(top = R.drawable.ic_chat_24dp, tint = tint)
          bBsFavorite.setDrawables(
              top = if (wkr.favorite == FAVORITE) R.drawable.ic_favorite_24dp
              else R.drawable.ic_favorite_outline_24dp,
              tint = tint
                                  )
          bBsNoShow.setDrawables(
              top = if (wkr.noShow) R.drawable.ic_password_masked
              else R.drawable.ic_password_visible,
              tint = tint
                                )
          tvBsName.text = wkr.name
          tvBsJobTitle.text = wkr.jobTitle
          groupScheduledHours.visibility = if (wkr.scheduledHours.isNotBlank()) View.VISIBLE
          else View.GONE
          tvBsScheduledHours.text = wkr.scheduledHours
          groupCrews.visibility = if (wkr.crewNames.isNotEmpty()) View.VISIBLE
          else View.GONE
          // The timestamp block shows only when both columns have text.
          val (types, times) = parseTimestamps(wkr.timestamps)
          groupTimestamps.visibility = if (types.isNotEmpty() && times.isNotEmpty())
            View.VISIBLE
          else View.GONE
          tvBsTimestampTypes.text = types
          tvBsTimestampTimes.text = times
          tvBsHoursTotal.text = wkr.totalHours
          (flexboxBsCrews as ViewGroup).bindChildren(
              wkr.crewNames,
              R.layout.item_mgr_workforce_bs_crew,
              DetailTextBinder
                                                    )
        },
        {
          // Runs after the sheet's layout callback; it clears the shared sheet state so later
          // calls to enable or disable the buttons do nothing.
          detailsPresenter = null
          bottomSheet = null
        })
    )
  }

  /**
   * Hides the FAB and sets isAnimating before showing the batch snackbar, so taps are ignored and
   * list updates are parked until something clears the flag. The plural is chosen and filled with
   * the number of workers, and the configurator gets the undo flag, the workers, the
   * still-on-lunch count and the clock type.
   */
  private fun snackTimestampsSending(
      workforce: List<MgrWorkforceItem>,
      type: ClockType,
      stillOnLunch: Int = 0
  ) {
    val undo = Ref.BooleanRef()
    refreshFab(emptyList())
    isAnimating = true

    show(Snack(
        plural(
            when (type) {
              SHIFT_START -> R.plurals.snack_batch_shift_start
              LUNCH_START -> R.plurals.snack_batch_lunch_start
              LUNCH_END -> R.plurals.snack_batch_lunch_end
              else -> R.plurals.snack_batch_shift_end
            }, workforce.size, workforce.size
                 ),
        action = TimestampSnackbarConfigurator(undo, this, workforce, stillOnLunch, type)
              ))
  }

  /**
   * While an animation runs, the list waits in pendingUpdate; otherwise it is shown at once and
   * the empty view is rebuilt around that same list.
   */
  override fun updateWorkforce(workforce: List<MgrWorkforceItem>) {
    if (isAnimating) pendingUpdate = workforce
    else {
      adapter.updateList(workforce)
      adapter.emptyView = RvAdapter.EmptyView(R.layout.view_placeholder, EmptyStateUpdater(
          workforce,
          this
                                                                                                       ))
    }
  }

  /**
   * Gives 0 when there is no view or no selected item, so getColor falls back to the primary
   * colours.
   */
  val bottomNavItemId: Int
    get() = view?.findViewById<BottomNav>(R.id.bottomNav)
        ?.selectedItem
        ?.itemId
      ?: 0
  /**
   * The selected tab's tag, the string resource id set in addTabs; 0 when there is no view, no
   * selected tab or no Int tag.
   */
  internal val tab
    get() = view?.let {
      (it.findViewById<TabLayout>(R.id.tabLayout).getTabAt(
          it.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition
      )?.tag as? Int) ?: 0
    } ?: 0

  /**
   * Builds a fresh span of the lazily built title in the given colour on each call.
   */
  internal fun toolbarTextColor(@ColorInt textColor: Int) = Span().append(titleText, textColor)
}
