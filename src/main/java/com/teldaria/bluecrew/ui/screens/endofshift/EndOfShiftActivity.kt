/*
 * Shows an end-of-shift screen for one workshift, picked by the job id and shift id in the
 * launching intent, where the worker checks and edits clock-in and clock-out times and then rates
 * the shift. Data comes from EndOfShiftViewModel's workshiftData LiveData into updateShiftStatus,
 * which redraws labels and buttons and passes the model to the Epoxy controller. Time edits,
 * confirmations and ratings go back to the view model. The only finish() calls sit in
 * onConfirmTimestamps and onReviewSentEndOfShift, and each runs only once the other step is also
 * recorded in the current workshift data.
 */
package com.teldaria.bluecrew.ui.screens.endofshift

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import android.widget.ToggleButton

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.lottie.LottieAnimationView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.extensions.formatDate
import com.teldaria.bluecrew.data.extensions.set
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.invisible
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.WorkshiftModel
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.getText
import com.teldaria.bluecrew.ui.base.extensions.hideKeyboard
import com.teldaria.bluecrew.ui.base.extensions.loadUrl
import com.teldaria.bluecrew.ui.base.extensions.string
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.google.android.material.snackbar.Snackbar

import dagger.android.AndroidInjection

import java.util.Calendar
import java.util.GregorianCalendar

import javax.inject.Inject

/**
 * Implements the Epoxy controller's edit listener, so taps on the timestamp rows come back to
 * onClockInEditTimestampClick and onClockOutEditTimestampClick.
 */
class EndOfShiftActivity : AppCompatActivity(), EndOfShiftEpoxyController.TimestampEditClickListener {

    /**
     * Filled by AndroidInjection.inject in onCreate, so it must be set before the view model is
     * created from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily the first time setController needs it, and passes this activity in as the
     * edit-click listener.
     */
    private val epoxyController: TypedEpoxyController<WorkshiftModel> by lazy { EndOfShiftEpoxyController(this) }

    /**
     * -1 matches the fallback that onCreate gives getIntExtra when the shift id extra is missing.
     */
    var shiftId = -1
    lateinit var jobId: String
    lateinit var viewModel: EndOfShiftViewModel
    /**
     * Set only when the submit-review button is pressed. If the rating was already submitted
     * before this screen opened, it stays false.
     */
    private var isGoodRate = false

    companion object {
        val JOB_ID = "job_id"
        val SHIFT_ID = "shift_id"

        /**
         * Use this to build the launch intent, so the extra keys match the ones onCreate reads.
         */
        fun getIntent(context: Context?, jobId: String, shiftId: Int) =
            Intent(context, EndOfShiftActivity::class.java).apply {
                putExtra(JOB_ID, jobId)
                putExtra(SHIFT_ID, shiftId)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is ready before any view model
        // lookup.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_end_of_shift)

        // The !! throws if the activity is started without a job id extra.
        jobId = intent.getStringExtra(JOB_ID)!!
        shiftId = intent.getIntExtra(SHIFT_ID, -1)

        // The lambda reads viewModel only when it is clicked, which is after onCreate has assigned
        // it further down.
        findViewById<AppCompatButton>(R.id.button_submit_timestamps).setOnClickListener {
            viewModel.updateAndConfirmTimestamps()
        }

        findViewById<AppCompatButton>(R.id.button_submit_review).setOnClickListener {

            // Tags are added in a fixed order. With Co-workers and Wage checked the result is
            // "Co-workers,Wage", and with none checked it is an empty string.
            val reviewTags =
                arrayListOf<String>()
            if (findViewById<ToggleButton>(R.id.bCoworkers).isChecked) {
                reviewTags.add("Co-workers")
            }
            if (findViewById<ToggleButton>(R.id.bEnvironment).isChecked) {
                reviewTags.add("Environment")
            }
            if (findViewById<ToggleButton>(R.id.bManager).isChecked) {
                reviewTags.add("Manager")
            }
            if (findViewById<ToggleButton>(R.id.bSafety).isChecked) {
                reviewTags.add("Safety")
            }
            if (findViewById<ToggleButton>(R.id.bWage).isChecked) {
                reviewTags.add("Wage")
            }

            val formattedTags = reviewTags.joinToString(",")


            val reviewText = findViewById<TextInput>(R.id.inputReview).getText().trim()
            // toInt drops any fraction, so a 3.5 star rating is sent as 3.
            val ratingValue = findViewById<RatingBar>(R.id.ratingBar).rating.toInt()

            // Because the rating is a whole number here, only 5 stars counts as a good rate. This
            // is stricter than the above-3 threshold the toggle labels use.
            isGoodRate = ratingValue > 4

            viewModel.submitRating(ratingValue, formattedTags, reviewText)
        }

        findViewById<EpoxyRecyclerView>(R.id.timestamps_recycler_view).layoutManager =
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )

        // Scoped to this activity, so the same view model and its LiveData outlive configuration
        // changes.
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(EndOfShiftViewModel::class.java)
        findViewById<EpoxyRecyclerView>(R.id.timestamps_recycler_view).setController(
            epoxyController
        )

        // Each new Resource (loading, success or error) redraws the screen through
        // updateShiftStatus.
        viewModel.workshiftData.observe(
            this,
            Observer { updateShiftStatus(it) })

        // Observe error data
        viewModel.errorData.observe(this, Observer {
            // An errorType of 0 means no error. promptErrorDialog fills in text only for 900 and
            // 901.
            if (it.errorType != 0) {
                promptErrorDialog(it.errorType)
            }
        })

        // When the view is created, refresh the workshift
        viewModel.getWorkshiftModel(jobId, shiftId)

        val ratingBar =
            findViewById<RatingBar>(R.id.ratingBar)

        // Re-reads the rating on every change to update the category prompt and toggle labels, and
        // reveals the review inputs the first time.
        ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar, rating, _ ->
                if (rating < 1f) {
                    // Ratings below one star are pushed up to 1. This pass still uses the original
                    // value, so the prompt falls to the else branch and stays as it was.
                    ratingBar.rating = 1f
                }
                // Category prompt
                findViewById<TextView>(R.id.tvCategoryPrompt).text = when {
                    // Only whole-star values pick a new prompt. A half value such as 3.5 keeps the
                    // previous text.
                    rating == 5f -> string(R.string.rate_company_5, "company")
                    rating == 4f -> string(R.string.rate_company_4, "company")
                    rating == 3f -> string(R.string.rate_company_3, "company")
                    rating == 1f || rating == 2f ->
                        string(R.string.rate_company_1_2, "company")
                    else -> findViewById<TextView>(R.id.tvCategoryPrompt).text
                }

                // Category buttons depending on rating
                val goodRating = (rating > 3f)

                // Ratings of 4 or 5 show the "good" labels, and 3 or below show the "bad" labels.
                setToggleButtonText(
                    b = findViewById<ToggleButton>(R.id.bCoworkers),
                    textId = if (goodRating) R.string.good_co_workers else R.string.bad_co_workers
                )
                setToggleButtonText(
                    b = findViewById<ToggleButton>(R.id.bEnvironment),
                    textId = if (goodRating) R.string.good_environment else R.string.bad_environment
                )
                setToggleButtonText(
                    b = findViewById<ToggleButton>(R.id.bManager),
                    textId = if (goodRating) R.string.good_manager else R.string.bad_manager
                )

                setToggleButtonText(
                    b = findViewById<ToggleButton>(R.id.bWage),
                    textId = if (goodRating) R.string.good_wage else R.string.bad_wage
                )
                // Safety is offered only for ratings of 3 or below. The next lines uncheck it when
                // it is hidden, so a hidden tag cannot be submitted.
                findViewById<ToggleButton>(R.id.bSafety).visibility = if (goodRating) View.GONE
                else View.VISIBLE

                if (goodRating) {
                    findViewById<ToggleButton>(R.id.bSafety).isChecked = false
                }

                // Show review components
                if (findViewById<TextView>(R.id.tvCategoryPrompt).visibility == View.INVISIBLE) {
                    // Runs only while the category prompt is still invisible, so the review inputs
                    // are revealed once and not reset on later rating changes.
                    showReviewInput()
                }
            }

        // Starts the header animation once, on creation.
        showBackgroundAnimation()
    }

    /**
     * The back key has no effect, so the screen only closes through the finish calls in the
     * completion handlers.
     */
    override fun onBackPressed() {
        // Does nothing here. Will restrict back navigation
    }

    /**
     * Keeps the date of the current clock-in and replaces only its hour and minute, e.g. a
     * clock-in at 08:05 set to 09:30 becomes 09:30 on the same day. If there is no clock-in, the
     * picked time is ignored.
     */
    private val clockInTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
        viewModel.workshiftData.value?.data?.clockIn?.let {
            val calendar = GregorianCalendar()
            calendar.time = it
            val newTime = calendar.set(
                year = calendar.get(Calendar.YEAR),
                month = calendar.get(Calendar.MONTH),
                day = calendar.get(Calendar.DAY_OF_MONTH),
                hour = hour,
                minute = minute
            ).time
            viewModel.clockInEdited(newTime)
        }
    }

    /**
     * Prefers the recorded clock-out. The return skips the shiftEnd fallback below, so
     * clockOutEdited is reported only once.
     */
    private val clockOutTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
        viewModel.workshiftData.value?.data?.clockOut?.let {
            val calendar = GregorianCalendar()
            calendar.time = it
            val newTime = calendar.set(
                year = calendar.get(Calendar.YEAR),
                month = calendar.get(Calendar.MONTH),
                day = calendar.get(Calendar.DAY_OF_MONTH),
                hour = hour,
                minute = minute
            ).time
            viewModel.clockOutEdited(newTime)
            return@OnTimeSetListener
        }

        // Used when there is no clock-out, so a missing clock-out takes its date from the
        // scheduled shift end.
        viewModel.workshiftData.value?.data?.shiftEnd?.let {
            val calendar = GregorianCalendar()
            calendar.time = it
            val newTime = calendar.set(
                year = calendar.get(Calendar.YEAR),
                month = calendar.get(Calendar.MONTH),
                day = calendar.get(Calendar.DAY_OF_MONTH),
                hour = hour,
                minute = minute
            ).time
            viewModel.clockOutEdited(newTime)
        }
    }

    /**
     * Opens the picker at the current clock-in time. It does nothing while no clock-in is loaded.
     */
    override fun onClockInEditTimestampClick() {
        viewModel.workshiftData.value?.data?.clockIn?.let {
            val date = Calendar.getInstance().also { cal -> cal.time = it }
            showTimePickerDialog(date, clockInTimeSetListener)
        }
    }

    /**
     * Same fallback order as clockOutTimeSetListener: the picker starts at the clock-out time, or
     * at shiftEnd if there is no clock-out.
     */
    override fun onClockOutEditTimestampClick() {
        viewModel.workshiftData.value?.data?.clockOut?.let {
            val date = Calendar.getInstance().also { cal -> cal.time = it }
            showTimePickerDialog(date, clockOutTimeSetListener)
            return@onClockOutEditTimestampClick
        }

        viewModel.workshiftData.value?.data?.shiftEnd?.let {
            val date = Calendar.getInstance().also { cal -> cal.time = it }
            showTimePickerDialog(date, clockOutTimeSetListener)
        }
    }

    /**
     * textOn, textOff and text all get the same string, so a ToggleButton keeps its label when it
     * is checked or unchecked.
     */
    private fun setToggleButtonText(b: ToggleButton, textId: Int) {
        val textString = b.string(textId)
        b.textOn = textString
        b.textOff = textString
        b.text = textString
    }

    /**
     * The prompt and button bars are made visible on every call. The review prompt, input and
     * submit button are changed only while they are still INVISIBLE.
     */
    private fun showReviewInput() {
        findViewById<TextView>(R.id.tvCategoryPrompt).visible()

        findViewById<LinearLayout>(R.id.buttonBar1).visible()
        findViewById<LinearLayout>(R.id.buttonBar2).visible()

        if (findViewById<TextView>(R.id.tvReviewPrompt).visibility == View.INVISIBLE) {
            findViewById<TextView>(R.id.tvReviewPrompt).visible()
            findViewById<TextInput>(R.id.inputReview).visible()
        }

        if (findViewById<AppCompatButton>(R.id.button_submit_review).visibility == View.INVISIBLE) {
            findViewById<AppCompatButton>(R.id.button_submit_review).visible()
        }
    }

    /**
     * The final false asks for a 12-hour picker, prefilled with the hour and minute of the given
     * calendar.
     */
    private fun showTimePickerDialog(cal: Calendar, listener: TimePickerDialog.OnTimeSetListener) {
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)
        TimePickerDialog(this, listener, hour, minute, false).show()
    }

    /**
     * A null resource is ignored. A success with null data only hides the progress bar.
     */
    private fun updateShiftStatus(resource: Resource<WorkshiftModel>?) {
        resource?.run {
            when (state) {
                ResourceState.LOADING -> showProgress()
                ResourceState.SUCCESS -> {
                    hideProgress()
                    resource.data?.let {
                        // If clock out was missing and then user edited timestamps
                        clockOutMissing(it.isClockOutMissing && it.clockOutEdited == null)

                        // Display static data
                        findViewById<TextView>(R.id.job_title).text = it.jobTitle
                        // formatDate is a project extension; the true flag is passed as shown.
                        findViewById<TextView>(R.id.job_date).text =
                            it.startTime.formatDate(true)

                        // Mark the review as sent if it was already submitted
                        if (it.ratingSubmitted) {
                            // When the loaded shift already has both a rating and confirmed
                            // timestamps, this call finishes the activity straight away.
                            onReviewSentEndOfShift()
                        }

                        // This must run after clockOutMissing. clockOutMissing can re-enable the
                        // confirm button, and this call disables it again for already-confirmed
                        // shifts.
                        if (it.timestampsConfirmed) {
                            onConfirmTimestamps()
                        }

                        it.companyLogo?.let { logo ->
                            findViewById<AppCompatImageView>(R.id.job_icon).loadUrl(
                                logo
                            )
                        } ?: run {
                            // Without a company logo URL, the app's own symbol is shown.
                            findViewById<AppCompatImageView>(R.id.job_icon)
                                .setImageResource(R.drawable.ic_bluecrew_symbol_blue)
                        }

                        // Passes the whole model to the Epoxy controller on every success, so the
                        // timestamp rows reflect the latest edits.
                        epoxyController.setData(it)
                    }

                }
                ResourceState.ERROR -> {
                    hideProgress()
                    // An error with no message only hides the progress bar.
                    message?.let {
                        showError(it)
                    }
                }
            }
        }
    }

    /**
     * Called when the loaded data shows the rating as submitted. It locks the submit-review button
     * in its "sent" look.
     */
    fun onReviewSentEndOfShift() {
        val activity = this@EndOfShiftActivity
        activity.hideKeyboard()

        // Disable review button and change text
        findViewById<AppCompatButton>(R.id.button_submit_review).isEnabled = false
        findViewById<AppCompatButton>(R.id.button_submit_review).setTextColor(
            color(
                R.color.slate
            )
        )
        findViewById<AppCompatButton>(R.id.button_submit_review).setBackgroundResource(
            R.drawable.rounded_button_confirmed
        )
        findViewById<AppCompatButton>(R.id.button_submit_review).text = "Review sent"

        // If user hasn't already rated the app, isn't snoozed, and this is a good rate,
        // save the good shift review flag.
        if (!prefs.getBoolean(
                "SAVED_RATED_APP",
                false
            ) && prefs.getLong(
                "SAVED_RATE_APP_SNOOZE",
                0
            ) < System.currentTimeMillis()
            && isGoodRate
        ) {
            // This flag is only written, never read, in this file. A stored snooze time in the
            // future, in epoch milliseconds, stops it from being set, while the default of 0
            // always passes.
            prefs.save("SAVED_GOOD_SHIFT_REVIEW" to true)
        }

        // Finishes only if the timestamps are confirmed too, mirroring the check in
        // onConfirmTimestamps.
        if (viewModel.workshiftData.value?.data?.timestampsConfirmed == true) {
            finish()
        }
    }

    /**
     * Locks the timestamp button in its confirmed look. It also makes the rating bar interactive
     * through setIsIndicator(false), so rating follows confirmation.
     */
    fun onConfirmTimestamps() {
        // Change confirm button to say confirmed and disable it
        findViewById<AppCompatButton>(R.id.button_submit_timestamps).isEnabled = false
        findViewById<AppCompatButton>(R.id.button_submit_timestamps).setTextColor(
            color(
                R.color.slate
            )
        )
        findViewById<AppCompatButton>(R.id.button_submit_timestamps).setBackgroundResource(
            R.drawable.rounded_button_confirmed
        )
        findViewById<AppCompatButton>(R.id.button_submit_timestamps).text =
            string(R.string.confirmed)
        findViewById<TextView>(R.id.verify_timestamps_title).text =
            string(R.string.confirmed_timestamps_title)
        findViewById<RatingBar>(R.id.ratingBar).setIsIndicator(false)

        // Finishes only if the rating was also submitted, mirroring the check in
        // onReviewSentEndOfShift.
        if (viewModel.workshiftData.value?.data?.ratingSubmitted == true) {
            finish()
        }
    }

    /**
     * The Snackbar is attached to root_layout and shows for LENGTH_LONG.
     */
    fun showError(errorMessage: String) {
        val snackbar = Snackbar
            .make(findViewById<CoordinatorLayout>(R.id.root_layout), errorMessage, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    /**
     * The caller passes true only while the clock-out is missing and no edited clock-out is
     * recorded. The confirm button stays disabled until an edit comes back from the view model.
     */
    fun clockOutMissing(isClockOutMissing: Boolean) {
        if (isClockOutMissing) {
            // Hide status label
            findViewById<TextView>(R.id.status).invisible()
            // Change title/subtitle
            findViewById<TextView>(R.id.end_of_shift_title).text =
                string(R.string.clock_out_missing_title)
            findViewById<TextView>(R.id.end_of_shift_subtitle).text =
                string(R.string.clock_out_missing_subtitle)
            // Disable confirm button until they edit timestamps
            findViewById<AppCompatButton>(R.id.button_submit_timestamps).isEnabled = false

            // Change headline above timestamps
            findViewById<TextView>(R.id.verify_timestamps_title).text =
                string(R.string.missing_timestamps_title)
        } else {
            // Show status label
            findViewById<TextView>(R.id.status).visible()

            // Show hours worked in subtitle
            findViewById<TextView>(R.id.end_of_shift_title).text =
                string(R.string.end_of_shift_title)

            // Hours are read from the LiveData's current value. When called from the observer,
            // this is the same model that was just delivered.
            viewModel.workshiftData.value?.data?.let {
                findViewById<TextView>(R.id.end_of_shift_subtitle).text =
                    string(R.string.worked_hours, it.hoursWorked)
            }

            // Enable confirm button
            findViewById<AppCompatButton>(R.id.button_submit_timestamps).isEnabled = true

            // Change headline above timestamps
            findViewById<TextView>(R.id.verify_timestamps_title).text =
                string(R.string.confirm_timestamps_title)
        }
    }

    /**
     * Plays the Lottie animation in the top background view.
     */
    fun showBackgroundAnimation() {
        findViewById<LottieAnimationView>(R.id.top_background_animation).playAnimation()
    }

    /**
     * Shown for the LOADING state. hideProgress hides it again on both success and error.
     */
    fun showProgress() {
        findViewById<ProgressBar>(R.id.loading_progress).visible()
    }

    fun hideProgress() {
        findViewById<ProgressBar>(R.id.loading_progress).gone()
    }

    /**
     * Builds an AlertDialog from the dialog_error layout. It is inflated against root_layout for
     * layout params but not attached to it, because the dialog owns the view.
     */
    fun promptErrorDialog(type: Int) {
        val activity = this@EndOfShiftActivity
        val builder = AlertDialog.Builder(activity)
        val view = LayoutInflater.from(activity).inflate(
            R.layout.dialog_error,
            findViewById<CoordinatorLayout>(R.id.root_layout),
            false
        )
        builder.setView(view)
        val dialog = builder.create()

        val title = view.findViewById<TextView>(R.id.tvErrorTitle)
        val prompt = view.findViewById<TextView>(R.id.tvErrorPrompt)
        val icon = view.findViewById<ImageView>(R.id.ivErrorIcon)
        val actionButton = view.findViewById<TextView>(R.id.bErrorAction)
        val cancelButton = view.findViewById<TextView>(R.id.bErrorCancel)

        when (type) {
            // Both known codes use the same icon and prompt and differ only in title. The action
            // button just dismisses the dialog.
            901 -> {
                icon.setImageDrawable(
                    drawable(R.drawable.ic_error_x_circle_red)
                )
                title.text = string(R.string.no_internet_connection)
                prompt.text = string(R.string.whoops_try_again)
                actionButton.text = string(R.string.got_it)
                actionButton.setOnClickListener {
                    dialog.dismiss()
                }
            }
            900 -> {
                icon.setImageDrawable(
                    drawable(R.drawable.ic_error_x_circle_red)
                )
                title.text = string(R.string.something_went_wrong)
                prompt.text = string(R.string.whoops_try_again)
                actionButton.text = string(R.string.got_it)
                actionButton.setOnClickListener {
                    dialog.dismiss()
                }

            }
        }

        // Tapping outside does not close the dialog, so for codes 900 and 901 the action button is
        // the way to dismiss it.
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()
    }
}
