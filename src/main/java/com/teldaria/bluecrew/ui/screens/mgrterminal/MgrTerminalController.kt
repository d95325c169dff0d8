/*
 * Drives the manager terminal screen, which shows a clock, a date and a colored verification code
 * with a countdown ring above a sortable workforce list, and can swap in a web page for workers
 * not on the roster. The presenter is built with this controller. Once onAttach calls observeAll,
 * the presenter pushes data back through updateUiModel and updateWorkforce. Clicks from the sort
 * buttons, the roster button and worker rows all arrive in onClick. The navigation bar is kept
 * hidden with immersive flags, which are dropped while the web page loads and when the screen is
 * left, and handleBack always reports back as handled.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.data.enums.WorkerSortType
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.ui.base.MgrController
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.linear
import com.teldaria.bluecrew.ui.base.extensions.loadUrl
import com.teldaria.bluecrew.ui.base.extensions.setDefaultSettings
import com.teldaria.bluecrew.ui.base.models.Snack
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvAdapter
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import com.teldaria.bluecrew.ui.screens.mgrterminal.items.MgrTerminalItem
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import kotlinx.android.synthetic.main.controller_mgr_terminal.view.*
import kotlinx.android.synthetic.main.view_placeholder.view.*

/**
 * MgrTerminalController.kt
 *
 * [MgrTerminalContract.View] implementation. Shows the workforce in a [RecyclerView] together
 * with the clock and the current verification code.
 */

class MgrTerminalController(bundle: Bundle? = null) : MgrController(bundle), MgrTerminalContract.View,
    View.OnClickListener {

  // Created when the controller is constructed, with this controller as its view, so it exists
  // before any view is inflated.
  override val presenter: MgrTerminalPresenter = MgrTerminalPresenter(this)
  override val layoutId: Int = R.layout.controller_mgr_terminal
  override val navBarId: Int = R.id.nav_mgr_terminal
  override val drawerLocked: Boolean = true

  // The adapter is given this controller; onClick's fallback branch finds tapped rows by matching
  // the view tag against the adapter items' stable ids.
  private val adapter = RvAdapter<RvItem>(this)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
    val view = super.onCreateView(inflater, container)

    with(view.swipeRefresh) {
      // Pull-to-refresh only forwards to the presenter; new data comes back through
      // updateWorkforce.
      setOnRefreshListener {
        presenter.refresh()
      }
    }

    with(view.recyclerView) {
      linear(this@MgrTerminalController.adapter)
    }

    view.bNotOnRoster.setOnClickListener(this)

    with(view.ivCompanyLogo) {
      loadUrl(user.companyLogoUrl)
    }

    // Placeholder used as the adapter's empty view, with its text set to the no-jobs message.
    adapter.emptyView = RvAdapter.EmptyView(R.layout.view_placeholder) {
      it.tvEmptyState.setText(R.string.placeholder_no_jobs_now)
    }

    view.webView.setDefaultSettings()
    view.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    view.webView.webViewClient = object : WebViewClient() {
      // Passes only the light-status-bar flag on API 23 and above, or 0 below, so the immersive
      // hide-navigation flags from hideNavigationBar are not passed while the page is open.
      override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        setSystemUiVisibility(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else 0
        )
      }

      override fun onPageFinished(view: WebView?, url: String?) {
        setNavigationBarColor(Color.BLACK)
      }
    }

    return view
  }

  override fun onAttach(view: View) {
    super.onAttach(view)

    hideNavigationBar()
    setCurrentScreen("mgr_terminal", "MgrTerminalController")
    // With no "SAVED_TERMINAL" entry in prefs, logout is called, but observeAll below still runs
    // in this same call.
    if (!prefs.contains("SAVED_TERMINAL")) logout()
    presenter.observeAll()
  }

  override fun onChangeStarted(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
    super.onChangeStarted(changeHandler, changeType)

    // Only a change that leaves this screen clears the system UI flags; entering keeps those set
    // by hideNavigationBar.
    if (changeType.isEnter) return
    setSystemUiVisibility(0)
  }

  override fun onChangeEnded(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
    super.onChangeEnded(changeHandler, changeType)

    val view = getView()
    if (changeType.isEnter && view != null) {
      // The first matching branch wins: landscape with the app bar gone gives transparent,
      // otherwise API 23 and above give white, and older APIs fall back to the black_t19 color.
      val statusBarColor = when {
        orientation == Configuration.ORIENTATION_LANDSCAPE &&
            view.appBar.visibility == View.GONE -> Color.TRANSPARENT
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> Color.WHITE
        else -> view.color(R.color.black_t19)
      }
      setStatusBarColor(statusBarColor)
    }
  }

  override fun onDestroyView(view: View) {
    // Cleared before super so the recycler reference is released while the view is still
    // available.
    clearRecyclerViewRef(view.recyclerView)
    super.onDestroyView(view)
  }

  override fun onApplySystemWindowInsets(v: View, insets: WindowInsetsCompat) {
    with(v.coordinatorLayout) {
      (layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = insets.systemWindowInsetTop
        // Bottom margin follows the inset only while the web page is shown. For example, a bottom
        // inset of 48 gives 48 with the web view open and 0 otherwise.
        bottomMargin = if (v.webView.visibility == View.VISIBLE) insets.systemWindowInsetBottom else 0
      }.also { layoutParams = it }
    }
  }

  override fun onNavigationClicked() {
    handleBack()
  }

  override fun hideNavigationBar() {
    // Skipped once the controller is being torn down.
    if (isBeingDestroyed || isDestroyed) return

    setNavigationBarColor(Color.TRANSPARENT)
    var flags: Int = android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    // The light status bar is added only when onChangeEnded chose white, so dark icons sit on a
    // white bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && statusBarColor == Color.WHITE) {
      flags = flags or android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    setSystemUiVisibility(flags)
  }

  // Always returns true. If the web page is open, back closes it and rehides the navigation bar;
  // otherwise the presenter is asked for its login alert.
  override fun handleBack(): Boolean {
    val view = getView()
    if (view != null) {
      // Restored on every back press, even when the web page was not open.
      view.bNotOnRoster.visibility = View.VISIBLE
      if (view.webView.visibility == View.VISIBLE) {
        view.webView.visibility = View.GONE
        hideNavigationBar()
        return true
      }
    }
    presenter.alertLogin()
    return true
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.bNotOnRoster -> showNotOnRosterWebView()
      R.id.bSortClockedInTime -> updateSortType(WorkerSortType.CLOCK_IN_ASC, WorkerSortType.CLOCK_IN_DESC)
      R.id.bSortClockedOutTime -> updateSortType(WorkerSortType.CLOCK_OUT_ASC, WorkerSortType.CLOCK_OUT_DESC)
      R.id.bSortJob -> updateSortType(WorkerSortType.JOB_ASC, WorkerSortType.JOB_DESC)
      R.id.bSortName -> updateSortType(WorkerSortType.NAME_ASC, WorkerSortType.NAME_DESC)
      R.id.bSortStatus -> updateSortType(WorkerSortType.STATUS_ASC, WorkerSortType.STATUS_DESC)
      else -> {
        // A tag that is not a Long, or that matches no MgrTerminalItem, makes the click a no-op.
        val emp = adapter.list.firstOrNull { it.stableId == v.tag as? Long } as? MgrTerminalItem
        emp?.also { alertClockOverride(it) } ?: return
      }
    }
  }

  override fun updateUiModel(uiModel: MgrTerminalUiModel) {
    val view = getView()
    if (view != null) {
      view.tvTime.text = uiModel.clockTime
      view.tvDate.text = uiModel.clockDate
      view.tvVerificationCode.text = uiModel.code.toString()
      view.tvVerificationCode.setTextColor(uiModel.codeColor)
      view.progressCountdown.finishedStrokeColor = uiModel.codeColor
      // The unfinished part of the ring uses the code color at alpha 0x30 out of 0xFF.
      view.progressCountdown.unfinishedStrokeColor = ColorUtils.setAlphaComponent(uiModel.codeColor, 0x30)
      view.progressCountdown.progress = uiModel.countdownRemaining
    }
  }

  override fun updateWorkforce(workforce: List<RvItem>) {
    // Must run before updateList, because the comparison reads the rows the adapter still holds.
    snackClockedInOutChanges(workforce)
    adapter.updateList(workforce)
  }

  private fun alertClockOverride(emp: MgrTerminalItem) {
    // Row taps are ignored while a refresh is in progress.
    if (isRefreshing) return
    presenter.alertNoPhoneClock(emp)
  }

  private fun showNotOnRosterWebView() {
    // Demo users only get a snack; the web page is never opened.
    if (user.isDemo) return show(Snack("NotOnRoster disabled in Demo mode"))
    logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "NOT_ON_ROSTER")
    val view = getView()
    if (view != null) {
      view.bNotOnRoster.visibility = View.GONE
      view.webView.visibility = View.VISIBLE
      // The page is loaded from the current API environment's base URL, with the user's auth token
      // passed as a query parameter.
      view.webView.loadUrl("${RestAdapter.apiEnvironment.url}manager.html?authToken=${user.authToken}")
    }
  }

  // Snacks the first worker whose clock type differs from the one currently listed.
  private fun snackClockedInOutChanges(workforce: List<RvItem>) {
    val emps = adapter.list.filterIsInstance<MgrTerminalItem>()
    workforce.asSequence()
        .filterIsInstance<MgrTerminalItem>()
        .firstOrNull { emp ->
          val old = emps.firstOrNull { it.stableId == emp.stableId }
          // Workers new to the list never trigger a snack, and only one snack is shown per update
          // even if several workers changed.
          old != null && old.clockType != emp.clockType
        }
        ?.let {
          // A clockType that is null or not clocked in both produce the clock-out message.
          val event = if (it.clockType?.isClockedIn == true) R.string.snack_clock_in_confirmation
          else R.string.snack_clock_out_confirmation
          show(Snack("${it.name} ${string(event)}"))
        }
  }

  // The first tap on a column selects its descending order, and each further tap flips between the
  // two. For example, from NAME_DESC a Name tap gives NAME_ASC, while from JOB_ASC a Name tap
  // gives NAME_DESC.
  private fun updateSortType(asc: WorkerSortType, desc: WorkerSortType) =
      presenter.sortType.onNext(if (presenter.sortType.value != desc) desc else asc)
}
