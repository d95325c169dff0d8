/*
 * Shows a full-screen confirmation dialog before the current user leaves a job or cancels an
 * interview, and passes the user's answer to the host activity. The start time is stored in the
 * fragment arguments by newInstance and read back in onCreate. onViewCreated then works out
 * whether leaving counts as late, picks texts for interview or job, and wires both buttons through
 * setButton. Only the positive button calls the listener, with the typed reason and the manager
 * checkbox state. The dialog is never dismissed on that path.
 */
package com.teldaria.bluecrew.ui.screens.postacceptv2.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.ui.base.extensions.layoutInflater
import com.teldaria.bluecrew.ui.base.extensions.getText
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.google.android.material.button.MaterialButton

import java.util.concurrent.TimeUnit

/**
 * The host activity must implement LeavePositionListener, because onAttach casts it unchecked.
 */
class LeavePositionConfirmDialog : AppCompatDialogFragment() {

    /**
     * Stays null when the fragment has no arguments, and is 0 when the stored value was 0. In both
     * cases isLate stays false.
     */
    var start: Long? = null
    var isLate = false

    override fun onAttach(context: Context) {
        // Assigned here so the lateinit listener is ready before any button can be clicked.
        leavePositionListener = activity as LeavePositionListener
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same key that newInstance writes.
        start = arguments?.getLong("BUNDLE_START_TIME", 0L)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemeOverlay_AppCompat_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.confirm_leave_position, container)
        // Makes the window background transparent so only the inflated layout is drawn.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Sizing in onStart makes the dialog window fill the screen in both dimensions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back or an outside touch dismisses the dialog without calling the listener.
        isCancelable = true

        // When no user is set, no text is filled and no button gets a click handler.
        UserManager.user?.let {
            val drawable = drawable(R.drawable.ic_cancel_72dp, color(R.color.white))
            requireView().findViewById<AppCompatImageView>(R.id.featureIcon).setImageDrawable(drawable)

            val title = if (it.isOnInterview) R.string.confirm_cancel_title_interview else R.string.confirm_cancel_title
            requireView().findViewById<TextView>(R.id.tvTitle).setText(title)

            // Leaving less than 16 hours before the start counts as late (a start of 0 means unknown)
            start?.let { s -> isLate = if (start == 0L) false else s - System.currentTimeMillis() < TimeUnit.HOURS.toMillis(16) }

            // The interview text takes precedence over lateness. Example: a start 10 hours from
            // now gives 10h < 16h, so isLate is true and a non-interview user sees the late
            // message. A start 20 hours away gives the normal message.
            val desc = if (it.isOnInterview) R.string.confirm_cancel_msg_top_interview else {
                if (isLate) R.string.confirm_cancel_late_msg_top else R.string.confirm_cancel_msg_top
            }
            requireView().findViewById<TextView>(R.id.tvMsgTop).setText(desc)

            val inflater = context!!.layoutInflater
            // Attaches the extra cancel content inside llContainer. The positive click later looks
            // up inputCancelJob and cbNotifiedManager from the whole view.
            inflater.inflate(R.layout.view_confirm_cancel, requireView().findViewById<LinearLayout>(R.id.llContainer), true)

            requireView().findViewById<MaterialButton>(R.id.bNegative).apply { setButton(this, R.string.btn_back) { dismiss() } }

            requireView().findViewById<MaterialButton>(R.id.bPositive).apply {
                val label = if (it.isOnInterview) R.string.btn_cancel_interview else R.string.btn_cancel_job
                setButton(this, label) {
                    logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "CANCEL_JOB")
                    // Both values are read when the button is clicked, not when the dialog is
                    // built.
                    leavePositionListener.onLeavePositionClicked(
                        requireView().findViewById<TextInput>(R.id.inputCancelJob).getText(),
                        requireView().findViewById<CheckBox>(R.id.cbNotifiedManager).isChecked
                    )
                }
            }
        }
    }

    /**
     * Derives colour and icon from the label resource. Example: btn_cancel_job gives confirm_red
     * and ic_cancel_24dp, while btn_back gives black_t87 and icon resource 0.
     */
    private fun setButton(button: MaterialButton, @StringRes label: Int, onClick: ((View) -> Unit)? = null) {
        val color = when(label) {
            R.string.btn_apply -> color(R.color.accent_700)
            R.string.btn_cancel_interview, R.string.btn_cancel_job, R.string.btn_decline, R.string.btn_reject -> color(R.color.confirm_red)
            R.string.btn_back ->  color(R.color.black_t87)
            else -> color(R.color.confirm_green_dark)
        }

        val iconRes = when(label) {
            R.string.btn_accept, R.string.btn_omw, R.string.btn_confirm, R.string.btn_apply -> R.drawable.ic_done_24dp
            R.string.btn_cancel_job, R.string.btn_cancel_interview, R.string.btn_reject -> R.drawable.ic_cancel_24dp
            else -> 0
        }

        button.visibility = View.VISIBLE
        button.setText(label)
        button.setTextColor(color)
        button.icon = drawable(iconRes, color, isMutate = true)
        button.rippleColor = ColorStateList.valueOf(color)
        // A null onClick removes any earlier click listener.
        button.setOnClickListener(if (onClick == null) null else View.OnClickListener { onClick(it) })
    }

    /**
     * Reading this before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var leavePositionListener: LeavePositionListener

    companion object {
        /**
         * Storing the start in arguments lets it be read again when the fragment is recreated.
         */
        fun newInstance(startTime: Long) = LeavePositionConfirmDialog().apply {
            arguments = Bundle().apply { putLong("BUNDLE_START_TIME", startTime) }
        }
    }

    interface LeavePositionListener {
        /**
         * hasNotifiedManager is the checked state of cbNotifiedManager.
         */
        fun onLeavePositionClicked(reason: String?, hasNotifiedManager: Boolean)
    }
}
