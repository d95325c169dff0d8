/*
 * Drives the detail screen for one job shift. It reads a job id and shift number from its bundle
 * and hands them to DetailPresenter, then renders what the presenter pushes back through the
 * DetailContract.View update methods. Taps on the clock buttons and list rows arrive in onClick
 * and are dispatched by the view's tag, mostly into presenter calls or navigation. While attached
 * it listens to Gps and NetworkMonitor, forwarding each location to the presenter and redrawing
 * the offline banner; onDetach and onDestroyView remove those listeners. The clock-button card
 * slides down while the job list is dragged and slides back when dragging stops.
 */
package com.teldaria.bluecrew.ui.screens.detail

import android.content.IntentSender
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.FirebaseEvent.CLICK
import com.teldaria.bluecrew.data.enums.FirebaseParam.CLICKED
import com.teldaria.bluecrew.data.enums.HoursStatus.OFFSITE_ONSITE
import com.teldaria.bluecrew.data.enums.RemoteConfig
import com.teldaria.bluecrew.data.extensions.SDF
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.domain.extensions.clear
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.services.Gps
import com.teldaria.bluecrew.domain.services.NetworkMonitor
import com.teldaria.bluecrew.domain.util.Permission
import com.teldaria.bluecrew.ui.base.items.JobBannerClockItem
import com.teldaria.bluecrew.ui.base.WorkerController
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.dpF
import com.teldaria.bluecrew.ui.base.extensions.drawable
import com.teldaria.bluecrew.ui.base.extensions.getBoolean
import com.teldaria.bluecrew.ui.base.extensions.locationManager
import com.teldaria.bluecrew.ui.base.extensions.remoteConfig
import com.teldaria.bluecrew.ui.base.extensions.linear
import com.teldaria.bluecrew.ui.base.extensions.setOnItemClick
import com.teldaria.bluecrew.ui.base.extensions.showTimePicker
import com.teldaria.bluecrew.ui.base.models.Snack
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvAdapter
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import com.teldaria.bluecrew.ui.base.widgets.decorations.DividerItemDecoration
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.controller_detail.view.*
import java.util.Calendar

class DetailController(bundle: Bundle? = null) : WorkerController(bundle), DetailContract.View, Gps.GpsListener,
  View.OnClickListener, NetworkMonitor.NetworkQualityListener {

  /**
   * Stores jobId and shift under the same two keys the presenter initializer reads, so both
   * constructors reach the presenter the same way.
   */
  constructor(jobId: String, shift: Int) : this(bundleOf("BUNDLE_JOB_ID" to jobId, "BUNDLE_SHIFT" to shift))

  override val layoutId: Int = R.layout.controller_detail

  /**
   * With no bundle the presenter gets an empty job id and shift -1, and onAttach treats either
   * value as invalid and finishes the screen.
   */
  override val presenter: DetailPresenter =
    DetailPresenter(this, bundle?.getString("BUNDLE_JOB_ID") ?: "", bundle?.getInt("BUNDLE_SHIFT") ?: -1)

  /**
   * Receives rows from updateHours only when the model's item list is non-null.
   */
  private val hoursAdapter: RvAdapter<RvItem> = RvAdapter(this)
  /**
   * Backs rvJob; updateJob replaces its whole list each time.
   */
  private val adapter: RvAdapter<RvItem> = RvAdapter(this)

  /**
   * Both animations move the card 300 pixels vertically: downAnim from its place to 300 below, and
   * upAnim from 300 below back into place.
   */
  private val downAnim: Animation = TranslateAnimation(0f, 0f, 0f, 300f)
  private val upAnim: Animation = TranslateAnimation(0f, 0f, 300f, 0f)
  /**
   * Records whether upAnim was the last animation played, so that the settling and idle states
   * after one drag slide the card up only once.
   */
  private var areButtonsVisible: Boolean = false

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
    val view = super.onCreateView(inflater, container)
    setNavigationBarColor(view.color(R.color.black))
    setBackgroundColor(view.color(R.color.white))

    view.swipeRefresh.setOnRefreshListener { presenter.refresh() }

    view.bClock.setOnClickListener(this)

    // With fillAfter set, the card keeps each animation's end offset until the next animation or
    // clearAnimation.
    upAnim.fillAfter = true
    upAnim.duration  = 300L
    downAnim.fillAfter = true
    downAnim.duration = 300L

    view.bLunchStart.setOnItemClick(TAG_CLOCK_LUNCH_START, this)
    view.rvJob.linear(adapter)
    view.rvJob.addItemDecoration(DividerItemDecoration(view.dpF(20), view.dpF(20)))

    view.rvJob.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Trace: a drag starts, the flag is cleared and the card slides down. The next state,
        // settling or idle, sees the flag false, slides the card up once and sets the flag. A
        // later idle after settling sees it true and does nothing. A GONE card is never animated.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          if (areButtonsVisible) {
            areButtonsVisible = false
          }
          if (view.cvClockButtons.visibility != View.GONE) {
            view.cvClockButtons.startAnimation(downAnim)
          }
        } else {
          if (!areButtonsVisible && view.cvClockButtons.visibility != View.GONE) {
            view.cvClockButtons.startAnimation(upAnim)
            areButtonsVisible = true
          }
        }
      }
    })

    return view
  }

  override fun onAttach(view: View) {
    super.onAttach(view)
    activity?.let {
      // Clears every notification this app has posted whenever the screen is attached.
      NotificationManagerCompat.from(it).cancelAll()
    }
    Gps.addToListeners(this)
    NetworkMonitor.listeners.add(this)

    // Without both a job id and a shift there is nothing to load, so the screen closes. The
    // permission check below still runs.
    if (presenter.jobId.isEmpty() || presenter.shift == -1) {
      finish()
    } else {
      presenter.loadJobData()
    }

    // Gps connects only when fine location is granted and an activity is present. A refusal hands
    // off to the presenter's permission alert.
    checkPermissions(arrayOf(Permission.ACCESS_FINE_LOCATION)) {
      if (it) {
        activity?.let {
          Gps.connect()
        }
      } else {
        presenter.alertLocationPermission()
      }
    }
  }

  override fun onDetach(view: View) {
    super.onDetach(view)
    Gps.removeListener(this)
    // The IGNORE_LOCATION_MODE preference is cleared on every detach, so it lasts only for one
    // attachment of this screen.
    prefs.clear(IGNORE_LOCATION_MODE)
    NetworkMonitor.listeners.remove(this)
  }

  override fun onDestroyView(view: View) {
    clearRecyclerViewRef(view.rvJob)
    // The banner row's item listens for network changes while it is shown, so it stops with the
    // view.
    NetworkMonitor.listeners.removeAll { it is JobBannerClockItem }
    super.onDestroyView(view)
  }

  override fun onClick(v: View) {
    // Taps are dropped while isRefreshing is true, so no clock action is sent in the middle of a
    // refresh.
    if (isRefreshing) {
      return
    }

    // Before dispatching, the other clock button is disabled: a tap on the lunch button disables
    // bClock, and any other tap disables bLunchStart. resetClockButtonAbility enables both again.
    when (v.id) {
      com.teldaria.terminal.R.id.bLunchStart -> {
        view?.bClock?.isEnabled = false
      }
      else -> {
        view?.bLunchStart?.isEnabled = false
      }
    }

    // TAG and ITEM values never overlap, so one when covers both: rows use 1 to 14, the map uses
    // 100, and clock tags use 200 to 210 (ITEM_REQ_DAY_OFF 10 times 20 is 200).
    when (v.tag) {
      TAG_CLOCK_IN -> {
        presenter.clock(ClockType.SHIFT_START)
      }
      // Clocking out from lunch ends the shift directly, exactly as a normal clock out does.
      TAG_CLOCK_OUT,
      TAG_CLOCK_OUT_FROM_LUNCH -> {
        presenter.clock(ClockType.SHIFT_END)
      }
      TAG_CLOCK_LUNCH_START -> {
        presenter.clock(ClockType.LUNCH_START)
      }
      TAG_CLOCK_LUNCH_UNFINISHED -> {
        logEvent(CLICK, CLICKED to "JOB_DETAIL_LUNCH_UNFINISHED")
      }
      TAG_CLOCK_LUNCH_END -> {
        presenter.clock(ClockType.LUNCH_END)
      }
      TAG_CLOCK_IN_SOON -> {
        presenter.promptDialog(0, null)
      }
      TAG_CLOCKED_OUT -> {
        show(Snack(R.string.clocked_out, Snackbar.LENGTH_SHORT))
      }
      TAG_LIVE_SUPPORT -> {
        navSupport()
      }
      TAG_EDIT_TIMESTAMP -> {
        // Without a workshift the tap does nothing. While the status is OFFSITE_ONSITE the picker
        // opens at the start time, otherwise at the end time, and the chosen time goes to
        // editTimestamp.
        val ws = presenter.ws ?: return
        val date = if (ws.status == OFFSITE_ONSITE) ws.startTime else ws.endTime
        val instance = Calendar.getInstance().apply { this.time = date }
        v.showTimePicker(instance) { cal ->
          presenter.editTimestamp(cal.time)
        }
      }
      TAG_MAP -> {
        logEvent(CLICK, CLICKED to "JOB_DETAIL_MAP")
        presenter.navigate()
      }
      ITEM_CREWCHAT -> {
        logEvent(CLICK, CLICKED to "JOB_DETAIL_CREWCHAT")
        navCrewChat(jobId = presenter.jobId)
      }
      ITEM_JOB_LOCATION -> {
        logEvent(CLICK, CLICKED to "JOB_DETAIL_ADDRESS")
        presenter.navigate()
      }
      ITEM_LEAVE_POSITION -> {
        logEvent(CLICK, CLICKED to "JOB_DETAIL_CANCEL")
        presenter.cancelJob()
      }
      ITEM_SUPERVISOR -> {
        // Without a supervisor number the branch returns before logging, so no click event is
        // recorded.
        val supervisor = presenter.job?.supervisorNumber ?: return
        logEvent(CLICK, CLICKED to "JOB_DETAIL_CALL_MGR")
        navPhone(supervisor)
      }
      ITEM_REQ_DAY_OFF -> {
        logEvent(CLICK, CLICKED to "JOB_DETAIL_REQ_DAYOFF")
        // Without a job a generic request is sent. Otherwise the message names the company and the
        // start date of the shift matching presenter.shift; first throws if no shift matches.
        val j = presenter.job ?: return navIntercom("I need to request a day off\n\n")
        val date = SDF.dateWithDay.format(j.shifts.first { it.shift == presenter.shift }.startTime)
        navIntercom("I need to request a day off from ${j.companyName} on $date.\n\nReason:\n\n")
      }
      ITEM_BACK_FAB -> navSchedule()
    }
  }

  override fun updateClockIn(uiModel: DetailUiClockInModel) {
    view?.run {
      // bClock is made visible and then hidden again when isHidden is set, so its final state
      // follows the model.
      bClock.visible()
      bClock.isVisible = !uiModel.isHidden

      // The card is hidden for a hidden clock-in-later button. For a complete shift it is hidden
      // when the workshift needs no support contact or there is no network; a null workshift while
      // online leaves it shown.
      if (bClock.visibility == View.GONE && uiModel.tag == TAG_CLOCK_IN_LATER) {
        cvClockButtons.gone()
      } else if (uiModel.isCompleteShift) {
        val ws = presenter.ws
        if ((ws != null && !ws.needsContactSupport) || NetworkMonitor.currentQuality == NetworkMonitor.Quality.NONE) {
          cvClockButtons.gone()
        }
      }

      bClock.background = drawable(uiModel.bgDrawable)

      // The lunch button is only ever shown here; updateLunchButton hides it along with the gap.
      if (uiModel.tag == TAG_CLOCK_OUT && !uiModel.isLunchHidden) {
        vButtonGap.visible()
        bLunchStart.visible()
      }

      // This tag is what onClick dispatches on for bClock.
      bClock.tag = uiModel.tag
      bClock.text = uiModel.text
      bClock.setTextColor(color(uiModel.textColor))
    }
  }

  override fun updateCurrentScreen(uiModel: DetailUiCurrentScreen) {
    setCurrentScreen(uiModel.currentScreen, "DetailController")
  }

  override fun updateHours(uiModel: DetailUiHoursModel) {
    if (uiModel.items != null) {
      hoursAdapter.updateList(uiModel.items)
    }
  }

  override fun updateJob(uiModel: DetailUiJobModel) {
    adapter.updateList(uiModel.items)
  }

  override fun updateLunchButton() {
    view?.bLunchStart?.gone()
    view?.vButtonGap?.gone()
  }

  override val locationManager: LocationManager?
    get() = activity?.locationManager

  override fun onLocationChanged(location: Location) {
    presenter.location.onNext(location)
  }

  override fun onNetworkQualityChanged(quality: NetworkMonitor.Quality, kbps: Double) {
    // Network callbacks pass no job, so the terminal-job branch of updateOffline never applies to
    // them.
    updateOffline(null)
  }

  override fun updateOffline(job : Job?) {
    val isOffline = NetworkMonitor.currentQuality == NetworkMonitor.Quality.NONE
    // Visibility is first set from network quality and then overridden. Example: offline, flag
    // false, non-terminal job gives a visible banner. After dismissOfflineBanner the flag keeps it
    // gone, even offline.
    view?.tvOffline?.visibility = if (isOffline) View.VISIBLE else View.GONE

    if(job?.isTerminal == true)  {
      view?.tvOffline?.gone()
    }
    else if (isOffline && !needsDismissOfflineBanner) {
      view?.tvOffline?.visible()
    } else if (needsDismissOfflineBanner) {
      view?.tvOffline?.gone()
    }
  }

  /**
   * Set only by dismissOfflineBanner and never reset in this class, so once set the banner stays
   * hidden for the controller's lifetime.
   */
  private var needsDismissOfflineBanner = false

  override fun dismissOfflineBanner(job: Job) {
    needsDismissOfflineBanner = true
    if(job.isTerminal && NetworkMonitor.currentQuality == NetworkMonitor.Quality.NONE) {
      view?.tvOffline?.gone()
    }
    updateOffline(job)
  }

  override fun showEndOfShiftSummary() {
    // Navigates to the schedule only when the remote-config flag is on; otherwise nothing happens.
    if (remoteConfig.getBoolean(RemoteConfig.TIMESTAMPS_CONFIRM_ENABLED)) {
      navSchedule()
    }
  }

  override fun showEnableLocationSetting() {
    activity?.let {

      // Asks whether the device settings satisfy a high-accuracy request. When they don't and the
      // failure is resolvable, the system dialog is started against the activity.
      val locationRequest = LocationRequest.create()
      locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
      val builder =
        LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
      val client = LocationServices.getSettingsClient(it)
      val task = client.checkLocationSettings(builder.build())
      task.addOnSuccessListener { response ->
              val states = response.locationSettingsStates
              if (states.isLocationPresent) {

              }
      }
      task.addOnFailureListener { exception ->
        if (exception is ResolvableApiException) {
          try {
            (exception).startResolutionForResult(it, 696)
          } catch (sendEx: IntentSender.SendIntentException) {
            // Ignore the error.
          }
        }
      }
    }
  }

  override fun resetClockButtonAbility() {
    view?.bLunchStart?.isEnabled = true
    view?.bClock?.isEnabled = true
  }

  override fun toggleClockButtonsVisibility(isVisible: Boolean) {
    if (isVisible) {
      view?.cvClockButtons?.visible()
    } else {
      // Clearing the animation drops the filled translation, so when the card is shown again it
      // sits in place and not at an old offset.
      view?.cvClockButtons?.clearAnimation()
      view?.cvClockButtons?.gone()
    }
  }

  override fun onApplySystemWindowInsets(v: View, insets: WindowInsetsCompat) {

  }

  companion object {
    const val IGNORE_LOCATION_MODE = "IGNORE_LOCATION_MODE"
    const val ITEM_JOB_INFO = 1
    const val ITEM_JOB_TIME = 2
    const val ITEM_JOB_LOCATION = 3
    const val ITEM_MIN_LUNCH = 4
    const val ITEM_ARRIVAL_INSTR = 5
    const val ITEM_DRESSCODE = 6
    const val ITEM_DESCRIPTION = 7
    const val ITEM_CREWCHAT = 8
    const val ITEM_SUPERVISOR = 9
    const val ITEM_REQ_DAY_OFF = 10
    const val ITEM_CANCEL_JOB = 11
    const val ITEM_BACK_FAB = 12
    const val ITEM_LEAVE_POSITION = 13
    const val ITEM_KNOCKOUT_REQUIREMENTS = 14

    const val TAG_MAP = 100
    /**
     * Clock tags are offsets from 200. Note that LUNCH_END is 204 and LUNCH_UNFINISHED is 205, so
     * the values don't follow the order of declaration.
     */
    const val TAG_CLOCK_IN = ITEM_REQ_DAY_OFF * 20
    const val TAG_CLOCK_OUT = ITEM_REQ_DAY_OFF * 20 + 1
    const val TAG_CLOCK_OUT_FROM_LUNCH = ITEM_REQ_DAY_OFF * 20 + 2
    const val TAG_CLOCK_LUNCH_START = ITEM_REQ_DAY_OFF * 20 + 3
    const val TAG_CLOCK_LUNCH_UNFINISHED = ITEM_REQ_DAY_OFF * 20 + 5
    const val TAG_CLOCK_LUNCH_END = ITEM_REQ_DAY_OFF * 20 + 4
    const val TAG_CLOCK_IN_SOON = ITEM_REQ_DAY_OFF * 20 + 6
    const val TAG_CLOCK_IN_LATER = ITEM_REQ_DAY_OFF * 20 + 7
    const val TAG_CLOCKED_OUT = ITEM_REQ_DAY_OFF * 20 + 8
    const val TAG_LIVE_SUPPORT = ITEM_REQ_DAY_OFF * 20 + 9
    const val TAG_EDIT_TIMESTAMP = ITEM_REQ_DAY_OFF * 20 + 10
  }
}
