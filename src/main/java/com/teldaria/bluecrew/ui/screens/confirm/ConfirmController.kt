/*
 * Builds a full-screen confirmation page whose content depends on a ConfirmType read from the
 * controller's arguments, together with an optional job id, ping and start time. onCreateView
 * fills in the icon, title, message, hint rows and the two buttons for the chosen type. Button
 * clicks either navigate or hand the user's answer to ConfirmPresenter. The presenter is built
 * from the same bundle, so its ping and jobId match what this screen displays. onAttach picks the
 * background and navigation-bar colours for the type, and handleBack decides which pages may be
 * left with the back key.
 */
package com.teldaria.bluecrew.ui.screens.confirm

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.ConfirmType
import com.teldaria.bluecrew.data.enums.ConfirmType.ACCEPTED
import com.teldaria.bluecrew.data.enums.ConfirmType.ALERT_SCHEDULE_CHANGE
import com.teldaria.bluecrew.data.enums.ConfirmType.APPLICATION
import com.teldaria.bluecrew.data.enums.ConfirmType.CANCEL
import com.teldaria.bluecrew.data.enums.ConfirmType.CONFIRM_SCHEDULE_CHANGE
import com.teldaria.bluecrew.data.enums.ConfirmType.OVERLAP
import com.teldaria.bluecrew.data.enums.ConfirmType.OVERLAP_BUFFER
import com.teldaria.bluecrew.data.enums.ConfirmType.PING_ALERT
import com.teldaria.bluecrew.data.enums.ConfirmType.PING_APPLICATION
import com.teldaria.bluecrew.data.enums.ConfirmType.PING_CONFIRM
import com.teldaria.bluecrew.data.enums.ConfirmType.PING_LEAVE_NOW
import com.teldaria.bluecrew.data.enums.ConfirmType.PING_STANDBY
import com.teldaria.bluecrew.data.enums.ConfirmType.STANDBY
import com.teldaria.bluecrew.data.enums.FirebaseEvent.CLICK
import com.teldaria.bluecrew.data.enums.FirebaseParam.CLICKED
import com.teldaria.bluecrew.data.enums.PingResponseType.NEGATIVE
import com.teldaria.bluecrew.data.enums.PingResponseType.POSITIVE
import com.teldaria.bluecrew.data.enums.TransportType
import com.teldaria.bluecrew.data.extensions.formatDate
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.extensions.isToday
import com.teldaria.bluecrew.data.extensions.isTomorrow
import com.teldaria.bluecrew.domain.extensions.clear
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.models.Ping
import com.teldaria.bluecrew.ui.base.UserController
import com.teldaria.bluecrew.ui.base.extensions.getText
import com.teldaria.bluecrew.ui.base.extensions.inflate
import com.teldaria.bluecrew.ui.base.extensions.setDrawables
import com.teldaria.bluecrew.ui.base.models.Snack
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.bluelinelabs.conductor.RouterTransaction
import com.google.android.material.button.MaterialButton
import java.util.Date

class ConfirmController(bundle: Bundle? = null) : UserController(bundle), ConfirmContract.View {
    override val layoutId = R.layout.controller_confirm
    override val drawerLocked = true

    /**
     * Parsed lazily from the enum name stored in the arguments. A missing key or a name that is
     * not a ConfirmType constant both yield null, and onCreateView then closes the screen.
     */
    private val confirmType: ConfirmType? by lazy {
        try {
            bundle?.getString("BUNDLE_CONFIRM")?.let { ConfirmType.valueOf(it) }
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * The job id and ping are read straight from the bundle. Both are null when the controller is
     * created without the secondary constructor's arguments, and each branch that needs the ping
     * checks for that.
     */
    override val presenter = ConfirmPresenter(
        this,
        bundle?.getString("BUNDLE_JOB_ID"),
        bundle?.getParcelable("BUNDLE_PING")
    )

    /**
     * Packs everything into the bundle so the controller can be rebuilt from its arguments alone.
     * The start time is stored as epoch milliseconds and is left null when no Date is given.
     */
    constructor(confirm: ConfirmType, jobId: String?, ping: Ping?, startTime: Date?) : this(bundleOf(
        "BUNDLE_CONFIRM" to confirm.name,
        "BUNDLE_JOB_ID" to jobId,
        "BUNDLE_PING" to ping,
        "BUNDLE_START_TIME" to startTime?.time
    ))

    /**
     * Each branch assumes the shared layout provides featureIcon, tvTitle, tvMsgTop, llContainer,
     * bNegative and bPositive. Branches that need ping data they do not have call finish() but
     * still return the inflated view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val v = super.onCreateView(inflater, container)

        // Panning instead of resizing keeps a focused text field, such as the cancel reason or the
        // appeal text, in view above the keyboard.
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Populate views, setup listeners, etc.
        val ping = presenter.ping

        when (confirmType) {
            CANCEL -> {
                v.findViewById<AppCompatImageView>(R.id.featureIcon).setImageDrawable(drawable(R.drawable.ic_cancel_72dp, color(R.color.white)))
                v.findViewById<TextView>(R.id.tvTitle).setText(
                    if (user.isOnInterview) {
                        R.string.confirm_cancel_title_interview
                    } else {
                        R.string.confirm_cancel_title
                    }
                )

                // An explicit start time in the arguments wins; otherwise the ping's start is
                // used. A missing or null entry yields the default, and 0 means the start time is
                // unknown.
                val startTimeArg = args.getLong("BUNDLE_START_TIME", ping?.start?.time ?: 0)
                // The threshold is 16 × 60 × 60 × 1000 = 57,600,000 ms. For example, a start 10 h
                // away leaves 36,000,000 ms, which is under the threshold, so the late message is
                // chosen. A start already in the past gives a negative difference and also counts
                // as late. An unknown start (0) never counts as late.
                val isJobLessThan16HrsAway = when {
                    startTimeArg == 0L -> false
                    startTimeArg - System.currentTimeMillis() < 16 * 60 * 60 * 1000 -> true
                    else -> false
                }

                // The interview text takes precedence over the late text, so a late interview
                // still shows the interview message.
                v.findViewById<TextView>(R.id.tvMsgTop).setText(
                    when {
                        user.isOnInterview -> R.string.confirm_cancel_msg_top_interview
                        isJobLessThan16HrsAway -> R.string.confirm_cancel_late_msg_top
                        else -> R.string.confirm_cancel_msg_top
                    }
                )

                // Attaches the cancel form (inputCancelJob, cbNotifiedManager) to the container.
                // That is why the click handler below can find those views through v.
                inflater.inflate(R.layout.view_confirm_cancel, v.findViewById<LinearLayout>(R.id.llContainer), true)
                v.findViewById<MaterialButton>(R.id.bNegative).apply { setButton(this, R.string.btn_back) { finish() } }
                v.findViewById<MaterialButton>(R.id.bPositive).apply {
                    setButton(
                        this,
                        if (user.isOnInterview) R.string.btn_cancel_interview else R.string.btn_cancel_job
                    ) {
                        logEvent(CLICK, CLICKED to "CANCEL_JOB")
                        // The reason text and checkbox state are read when the button is clicked,
                        // not when the view is built.
                        cancel(
                            v.findViewById<TextInput>(R.id.inputCancelJob).getText(),
                            v.findViewById<CheckBox>(R.id.cbNotifiedManager).isChecked
                        )
                    }
                }
            }
            // OVERLAP and OVERLAP_BUFFER differ only in their title and top message; the hint and
            // the Help/OK buttons are the same.
            OVERLAP -> {
                v.findViewById<AppCompatImageView>(R.id.featureIcon).setImageDrawable(drawable(R.drawable.ic_report_72dp, color(R.color.white)))
                v.findViewById<TextView>(R.id.tvTitle).setText(R.string.confirm_overlap_title)
                v.findViewById<TextView>(R.id.tvMsgTop).setText(R.string.confirm_overlap_msg_top)
                v.findViewById<LinearLayout>(R.id.llContainer).addHint(R.drawable.ic_notifications_active_24dp, R.string.confirm_overlap_hint0)
                v.findViewById<MaterialButton>(R.id.bNegative).apply { setButton(this, R.string.btn_help) { navSupport() } }
                v.findViewById<MaterialButton>(R.id.bPositive).apply { setButton(this, R.string.btn_ok) { navSchedule() } }
            }
            OVERLAP_BUFFER -> {
                v.findViewById<AppCompatImageView>(R.id.featureIcon).setImageDrawable(drawable(R.drawable.ic_report_72dp, color(R.color.white)))
                v.findViewById<TextView>(R.id.tvTitle).setText(R.string.confirm_overlap_buffer_title)
                v.findViewById<TextView>(R.id.tvMsgTop).setText(R.string.confirm_overlap_buffer_msg_top)
                v.findViewById<LinearLayout>(R.id.llContainer).addHint(R.drawable.ic_notifications_active_24dp, R.string.confirm_overlap_hint0)
                v.findViewById<MaterialButton>(R.id.bNegative).apply { setButton(this, R.string.btn_help) { navSupport() } }
                v.findViewById<MaterialButton>(R.id.bPositive).apply { setButton(this, R.string.btn_ok) { navSchedule() } }
            }
            ACCEPTED -> {
                v.findViewById<AppCompatImageView>(R.id.featureIcon).setImageDrawable(drawable(R.drawable.ic_check_circle_72dp, color(R.color.white)))
                if (user.isOnInterview) {
                    v.findViewById<TextView>(R.id.tvTitle).setText(R.string.confirm_accepted_interview_title)
                    v.findViewById<TextView>(R.id.tvMsgTop).setText(R.string.confirm_accepted_interview_msg_top)
                    v.findViewById<LinearLayout>(R.id.llContainer).apply {
                        addHint(R.drawable.ic_accessibility_24dp, R.string.confirm_accepted_interview_hint0)
                        addHint(R.drawable.ic_verified_user_24dp, R.string.confirm_accepted_interview_hint1)
                        addHint(R.drawable.ic_assignment_ind_24dp, R.string.confirm_accepted_interview_hint2)
                    }
                } else {
                    v.findViewById<TextView>(R.id.tvTitle).setText(R.string.confirm_accepted_title)
                    v.findViewById<TextView>(R.id.tvMsgTop).setText(R.string.confirm_accepted_msg_top)
                    v.findViewById<LinearLayout>(R.id.llContainer).apply {
                        addHint(R.drawable.ic_alarm_24dp, R.string.confirm_accepted_hint0)
                        addHint(R.drawable.ic_accessibility_24dp, R.string.confirm_accepted_hint1)
                        addHint(R.drawable.ic_cancel_24dp, R.string.confirm_accepted_hint2)
                    }
                }
                // Only one action is offered here, so the negative button is hidden. setButton
                // would make it visible again if it were ever configured afterwards.
                v.findViewById<MaterialButton>(R.id.bNegative).visibility = GONE
                v.findViewById<MaterialButton>(R.id.bPositive).apply { setButton(this, R.string.btn_ok) { navSchedule() } }
            }
            // The title and message come from the ping as they are, so this page cannot be shown
            // without a ping. The cancel button opens a separate CANCEL confirmation instead of
            // cancelling at once.
            PING_LEAVE_NOW -> {
                if (ping == null) {
                    finish()
                } else {
                    v.findViewById<AppCompatImageView>(R.id.featureIcon).setImageDrawable(drawable(R.drawable.ic_directions_run_72dp, color(R.color.white)))
                    v.findViewById<TextView>(R.id.tvTitle).setText(ping.title)
                    v.findViewById<TextView>(R.id.tvMsgTop).setText(ping.message)
                    v.findViewById<MaterialButton>(R.id.bNegative).apply {
                        setButton(
                            this,
                            if (user.isOnInterview) R.string.btn_cancel_interview else R.string.btn_cancel_job
                        ) { confirmCancel() }
                    }
                    v.findViewById<MaterialButton>(R.id.bPositive).apply { setButton(this, R.string.btn_omw) { presenter.respondToPing(POSITIVE) } }
                }
            }
            PING_ALERT -> {
                // Requires a message, because the message is the only body text this branch sets.
                // A null ping also fails the check and closes the screen.
                if (ping?.message == null) {
                    finish()
                } else {
                    v.findViewById<AppCompatImageView>(R.id.featureIcon).setImageDrawable(drawable(R.drawable.ic_check_circle_72dp, color(R.color.white)))
                    v.findViewById<TextView>(R.id.tvTitle).setText(ping.title)
                    v.findViewById<TextView>(R.id.tvMsgTop).setText(ping.message)
                    v.findViewById<MaterialButton>(R.id.bNegative).visibility = GONE
                    v.findViewById<MaterialButton>(R.id.bPositive).apply { setButton(this, R.string.btn_ok) { navSchedule() } }
                }
            }
            APPLICATION -> {
                v.findViewById<AppCompatImageView>(R.id.featureIcon).setImageDrawable(drawable(R.drawable.ic_move_to_inbox_72dp, color(R.color.white)))
                v.findViewById<TextView>(R.id.tvTitle).setText(R.string.confirm_application_title)
                v.findViewById<TextView>(R.id.tvMsgTop).setText(R.string.confirm_application_msg_top)
                v.findViewById<LinearLayout>(R.id.llContainer).addHint(R.drawable.ic_camera_alt_24dp, R.string.confirm_application_hint0)
                v.findViewById<LinearLayout>(R.id.llContainer).addHint(R.drawable.ic_assignment_24dp, R.string.confirm_application_hint1)
                v.findViewById<LinearLayout>(R.id.llContainer).addHint(R.drawable.ic_create_24dp, R.string.confirm_application_hint2)
                // The appeal input is inflated after the three hint rows, so it appears below
                // them.
                inflater.inflate(R.layout.view_confirm_application, v.findViewById<LinearLayout>(R.id.llContainer), true)
                v.findViewById<MaterialButton>(R.id.bNegative).visibility = GONE
                v.findViewById<MaterialButton>(R.id.bPositive).apply {
                    setButton(this, R.string.btn_apply) {
                        // A blank appeal just goes to the schedule without contacting the
                        // presenter. Only non-blank text is sent through appealApplication.
                        v.findViewById<TextInput>(R.id.inputApply).getText().let {
                            if (it.isBlank()) navSchedule()
                            else presenter.appealApplication(it)
                        }
                    }
                }
            }
            PING_APPLICATION -> {
                // Company and start are required because the fallback message formats them. This
                // check also lets them be used as non-null values below. A message supplied by the
                // ping replaces the generated one.
                if (ping?.company == null || ping.start == null) {
                    finish()
                } else {
                    v.findViewById<AppCompatImageView>(R.id.featureIcon).setImageDrawable(drawable(R.drawable.ic_check_circle_72dp, color(R.color.white)))
                    v.findViewById<TextView>(R.id.tvTitle).setText(ping.title)
                    v.findViewById<TextView>(R.id.tvMsgTop).setText(
                        ping.message
                            ?: string(R.string.confirm_ping_application_msg, ping.company, formatPingDate(ping.start), ping.start.formatTime())
                    )

                    v.findViewById<LinearLayout>(R.id.llContainer).addHint(R.drawable.ic_cancel_24dp, R.string.confirm_ping_hint1)

                    v.findViewById<MaterialButton>(R.id.bNegative).apply { setButton(this, R.string.btn_decline) { presenter.respondToPing(NEGATIVE) } }
                    v.findViewById<MaterialButton>(R.id.bPositive).apply { setButton(this, R.string.btn_confirm) { presenter.respondToPing(POSITIVE) } }
                }
            }
            PING_CONFIRM -> {
                if (ping?.company == null || ping.start == null) {
                    finish()
                } else {
                    v.findViewById<AppCompatImageView>(R.id.featureIcon).setImageDrawable(drawable(R.drawable.ic_check_circle_72dp, color(R.color.white)))
                    v.findViewById<TextView>(R.id.tvTitle).setText(ping.title)
                    // The generated text chooses an interview or shift wording from the ping's own
                    // flag, not from the user's. The cancel button label below uses the user's
                    // flag instead.
                    v.findViewById<TextView>(R.id.tvMsgTop).setText(
                        ping.message ?: string(
                            R.string.confirm_ping_confirm_msg,
                            if (ping.isOnInterview) string(R.string.confirm_ping_confirm_interview) else string(R.string.confirm_ping_confirm_shift),
                            ping.company,
                            formatPingDate(ping.start),
                            ping.start.formatTime()
                        )
                    )

                    // Adds the transport picker. Each radio button gets a white left icon, and the
                    // group listener re-tints the confirm button whenever the selection changes.
                    v.findViewById<LinearLayout>(R.id.llContainer).inflate(R.layout.view_confirm_spot, true) {
                        findViewById<RadioButton>(R.id.rbPublicTransit).setCompoundDrawablesWithIntrinsicBounds(
                            drawable(R.drawable.ic_directions_bus_24dp, color(R.color.white)),
                            null,
                            null,
                            null
                        )

                        findViewById<RadioButton>(R.id.rbDrive).setCompoundDrawablesWithIntrinsicBounds(
                            drawable(R.drawable.ic_directions_car_24dp, color(R.color.white)),
                            null,
                            null,
                            null
                        )

                        findViewById<RadioButton>(R.id.rbWalkBike).setCompoundDrawablesWithIntrinsicBounds(
                            drawable(R.drawable.ic_directions_bike_24dp, color(R.color.white)),
                            null,
                            null,
                            null
                        )

                        findViewById<RadioButton>(R.id.rbCarpool).setCompoundDrawablesWithIntrinsicBounds(
                            drawable(R.drawable.ic_local_taxi_24dp, color(R.color.white)),
                            null,
                            null,
                            null
                        )

                        // RadioGroup reports -1 when nothing is checked, so the button turns green
                        // only once some option is selected.
                        findViewById<RadioGroup>(R.id.rgConfirm).setOnCheckedChangeListener { _, checkedId ->
                            setPositiveButton(v, checkedId != -1)
                        }
                    }

                    v.findViewById<MaterialButton>(R.id.bNegative).apply {
                        setButton(
                            this,
                            if (user.isOnInterview) R.string.btn_cancel_interview else R.string.btn_cancel_job
                        ) { confirmCancel() }
                    }
                    // The confirm button is never disabled; it is only greyed out. A click with no
                    // selection shows a snack instead of responding.
                    v.findViewById<MaterialButton>(R.id.bPositive).apply {
                        setButton(this, R.string.btn_confirm) {
                            // Maps the selected radio id to a TransportType. Any other id,
                            // including -1 for no selection, gives null.
                            val type = when (v.findViewById<RadioGroup>(R.id.rgConfirm).checkedRadioButtonId) {
                                R.id.rbCarpool -> TransportType.CARPOOL
                                R.id.rbDrive -> TransportType.CAR
                                R.id.rbPublicTransit -> TransportType.BUS
                                R.id.rbWalkBike -> TransportType.BICYCLE
                                else -> null
                            }
                            if (type == null) show(Snack(R.string.snack_confirm_transit_required))
                            else presenter.respondToPing(POSITIVE, type)
                        }
                    }
                    // Runs after setButton so that the initial tint reflects the current
                    // selection, including one restored by the view system, rather than
                    // setButton's default green.
                    setPositiveButton(v, v.findViewById<RadioGroup>(R.id.rgConfirm).checkedRadioButtonId != -1)
                }
            }
            PING_STANDBY -> {
                // Same precondition as the other ping branches. Here, though, the message and hint
                // wording follow the user's interview flag, not the ping's.
                if (ping?.company == null || ping.start == null) {
                    finish()
                } else {
                    v.findViewById<AppCompatImageView>(R.id.featureIcon).setImageDrawable(drawable(R.drawable.ic_check_circle_72dp, color(R.color.white)))
                    v.findViewById<TextView>(R.id.tvTitle).setText(ping.title)
                    v.findViewById<TextView>(R.id.tvMsgTop).setText(
                        ping.message ?: string(
                            when {
                                user.isOnInterview -> R.string.confirm_ping_standby_msg_interview
                                else -> R.string.confirm_ping_standby_msg
                            },
                            ping.company,
                            formatPingDate(ping.start),
                            ping.start.formatTime()
                        )
                    )

                    v.findViewById<LinearLayout>(R.id.llContainer).addHint(
                        R.drawable.ic_cancel_24dp,
                        when {
                            user.isOnInterview -> R.string.confirm_ping_standby_hint0_interview
                            else -> R.string.confirm_ping_standby_hint0
                        }
                    )

                    v.findViewById<MaterialButton>(R.id.bNegative).apply { setButton(this, R.string.btn_decline) { presenter.respondToPing(NEGATIVE) } }
                    v.findViewById<MaterialButton>(R.id.bPositive).apply { setButton(this, R.string.btn_confirm) { presenter.respondToPing(POSITIVE) } }
                }
            }
            STANDBY -> {
                v.findViewById<AppCompatImageView>(R.id.featureIcon).setImageDrawable(drawable(R.drawable.ic_history_72dp, color(R.color.white)))
                v.findViewById<TextView>(R.id.tvTitle).setText(R.string.confirm_standby_title)
                v.findViewById<TextView>(R.id.tvMsgTop).setText(R.string.confirm_standby_msg_top)
                v.findViewById<LinearLayout>(R.id.llContainer).apply {
                    addHint(R.drawable.ic_notifications_active_24dp, R.string.confirm_standby_hint0)
                    addHint(R.drawable.ic_cancel_24dp, R.string.confirm_standby_hint1)
                }
                // Rejecting a standby slot cancels the job with an empty reason and the
                // manager-notified flag set to false.
                v.findViewById<MaterialButton>(R.id.bNegative).apply { setButton(this, R.string.btn_reject) { presenter.cancelJob("", false) } }
                v.findViewById<MaterialButton>(R.id.bPositive).apply { setButton(this, R.string.btn_ok) { navSchedule() } }
            }
            CONFIRM_SCHEDULE_CHANGE -> {
                if (ping == null) {
                    finish()
                } else {
                    v.findViewById<AppCompatImageView>(R.id.featureIcon).setImageDrawable(drawable(R.drawable.ic_access_time_72dp, color(R.color.white)))
                    v.findViewById<TextView>(R.id.tvTitle).setText(ping.title)
                    v.findViewById<TextView>(R.id.tvMsgTop).setText(ping.message)
                    v.findViewById<MaterialButton>(R.id.bNegative).apply { setButton(this, R.string.btn_reject) { presenter.respondToPing(NEGATIVE) } }
                    v.findViewById<MaterialButton>(R.id.bPositive).apply { setButton(this, R.string.btn_accept) { presenter.respondToPing(POSITIVE) } }
                }
            }
            ALERT_SCHEDULE_CHANGE -> {
                if (ping == null) {
                    finish()
                } else {
                    v.findViewById<AppCompatImageView>(R.id.featureIcon).setImageDrawable(drawable(R.drawable.ic_access_time_72dp, color(R.color.white)))
                    v.findViewById<TextView>(R.id.tvTitle).setText(ping.title)
                    v.findViewById<TextView>(R.id.tvMsgTop).setText(ping.message)
                    v.findViewById<MaterialButton>(R.id.bNegative).visibility = GONE
                    // Unlike PING_ALERT, the OK button here answers the ping positively instead of
                    // just opening the schedule.
                    v.findViewById<MaterialButton>(R.id.bPositive).apply { setButton(this, R.string.btn_ok) { presenter.respondToPing(POSITIVE) } }
                }
            }
            // A type that could not be parsed closes the screen. Any ConfirmType not listed above
            // leaves the layout exactly as inflated.
            null -> finish()
            else -> Unit
        }
        return v
    }

    /**
     * Overrides the text and icon colour that setButton chose for the positive button: dark green
     * when a choice is made, translucent black otherwise. The ripple colour set by setButton is
     * left unchanged.
     */
    private fun setPositiveButton(v: View, isChecked: Boolean) {
        v.findViewById<MaterialButton>(R.id.bPositive).setTextColor(color(if (isChecked) R.color.confirm_green_dark else R.color.black_t54)).also {
            v.findViewById<MaterialButton>(R.id.bPositive).setDrawables(R.drawable.ic_done_24dp, 0, 0, 0, if (isChecked) color(R.color.confirm_green_dark) else color(R.color.black_t54))
        }
    }

    /**
     * The saved ping preference is cleared on every attach, not only the first one.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        prefs.clear("SAVED_PING")
        setCurrentScreen("confirm", "ConfirmController")

        // The first colour in each pair is the page background and the second is the navigation
        // bar. Types not listed, such as the ping confirmations and schedule changes, fall back to
        // teal.
        val (bg, statusBar) = when (confirmType) {
            ACCEPTED -> R.color.confirm_green to R.color.confirm_green_dark
            APPLICATION,
            PING_APPLICATION -> R.color.confirm_orange to R.color.confirm_orange_dark
            CANCEL -> R.color.confirm_red to R.color.confirm_red_dark
            OVERLAP,
            OVERLAP_BUFFER -> R.color.confirm_soft_red to R.color.confirm_soft_red_dark
            PING_STANDBY,
            STANDBY -> R.color.confirm_purple to R.color.confirm_purple_dark
            else -> R.color.confirm_teal to R.color.confirm_teal_dark
        }

        view.findViewById<CoordinatorLayout>(R.id.coordinatorLayout).setBackgroundColor(color(bg))
        setNavigationBarColor(color(statusBar))
    }

    override fun onDestroyView(view: View) {
        // Restores a neutral background before the view is torn down, so the next screen does not
        // inherit this page's colour.
        setBackgroundColor(color(R.color.grey_50))
        super.onDestroyView(view)
    }

    override fun onApplySystemWindowInsets(v: View, insets: WindowInsetsCompat) {
        // Uses the controller's current view rather than the v parameter, and does nothing once
        // the view is gone. Only the top padding changes, to clear the status bar; the other sides
        // keep their padding.
        view?.let { view ->
            view.findViewById<CoordinatorLayout>(R.id.coordinatorLayout)
                ?.apply { setPadding(paddingLeft, insets.systemWindowInsetTop, paddingRight, paddingBottom) }
        }
    }

    /**
     * These types are informational pages and may be left normally. Every other type, including a
     * null type, consumes the back press, so the user has to leave through the buttons.
     */
    override fun handleBack(): Boolean {
        return when {
            confirmType == STANDBY
                || confirmType == ACCEPTED
                || confirmType == APPLICATION
                || confirmType == CANCEL
                || confirmType == OVERLAP
                || confirmType == OVERLAP_BUFFER
                || confirmType == PING_ALERT -> super.handleBack()
            else -> true // Back is swallowed on the remaining screens.
        }
    }

    /**
     * Each call appends one icon-and-text row to the end of the layout, so hints appear in the
     * order they are added.
     */
    private fun LinearLayout.addHint(drawableId: Int, stringId: Int) {
        inflate(R.layout.item_confirm_hint, true) {
            findViewById<TextView>(R.id.tvHint).also { it.setDrawables(drawableId, 0, 0, 0, color(R.color.white)) }
            findViewById<TextView>(R.id.tvHint).also { it.setText(stringId) }
        }
    }

    /**
     * First sends a negative ping response with no transport type, then requests the job
     * cancellation with the reason and flag taken from the form.
     */
    private fun cancel(cancelJobText: String = "", isManagerNotified: Boolean = false) {
        presenter.respondToPing(NEGATIVE, null, false)
        presenter.cancelJob(cancelJobText, isManagerNotified)
    }

    /**
     * Opens a dedicated CANCEL confirmation that carries the same job id, ping and start time, so
     * that screen can judge whether the cancellation is late. If the ping itself targets the
     * CANCEL screen, nothing is pushed.
     */
    private fun confirmCancel() {
        val ping = presenter.ping

        if (ping?.screen != CANCEL) {
            val jobId = presenter.jobId
            // A missing start time reads as 0 and is passed on as null. The cancel screen then
            // falls back to the ping's start, or treats the start as unknown.
            val startTime = args.getLong("BUNDLE_START_TIME").let {
                if (it != 0L) {
                    Date(it)
                } else {
                    null
                }
            }

            router.pushController(
                RouterTransaction.with(ConfirmController(CANCEL, jobId, ping, startTime))
            )
        }
    }

    /**
     * Today and tomorrow are lower-cased so they read naturally inside a sentence. Any other day
     * is wrapped in the "on date" string around its formatted date.
     */
    private fun formatPingDate(date: Date): String {
        return when {
            date.isToday() -> string(R.string.day_today).toLowerCase()
            date.isTomorrow() -> string(R.string.day_tomorrow).toLowerCase()
            else -> string(R.string.confirm_on_date, date.formatDate())
        }
    }

    /**
     * Derives the text, icon and ripple colour from the label's string id alone, so the same label
     * always looks the same. For example, btn_decline is red with no icon, while btn_ok falls
     * through to dark green with no icon.
     */
    private fun setButton(button: MaterialButton, stringId: Int, clicked: ((View) -> Unit)? = null) {
        val color = when (stringId) {
            R.string.btn_apply -> R.color.accent_700
            R.string.btn_back -> R.color.black_t87
            R.string.btn_cancel_interview,
            R.string.btn_cancel_job,
            R.string.btn_decline,
            R.string.btn_reject -> R.color.confirm_red
            else -> R.color.confirm_green_dark
        }.let {
            color(it)
        }

        val drawable = when (stringId) {
            R.string.btn_accept,
            R.string.btn_apply,
            R.string.btn_confirm,
            R.string.btn_omw -> R.drawable.ic_done_24dp
            R.string.btn_cancel_interview,
            R.string.btn_cancel_job,
            R.string.btn_reject ->
                R.drawable.ic_cancel_24dp
            else -> 0
        }

        button.apply {
            // Makes the button visible even if the layout or an earlier branch hid it.
            visibility = VISIBLE
            setText(stringId)
            setTextColor(color)
            icon = drawable(drawable, color, isMutate = true)
            rippleColor = ColorStateList.valueOf(color)
            // With no click handler the listener is set to null, which removes any listener set
            // earlier.
            setOnClickListener(clicked?.let { clicked -> View.OnClickListener { clicked(it) } })
        }
    }
}
