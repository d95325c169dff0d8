package com.teldaria.bluecrew.ui.screens.reviewshift

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ToggleButton

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.ui.base.WorkerController
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.errorIf
import com.teldaria.bluecrew.ui.base.extensions.getText
import com.teldaria.bluecrew.ui.base.extensions.setOnClickListenerFor
import com.teldaria.bluecrew.ui.base.extensions.string
import com.teldaria.bluecrew.ui.base.models.Snack
import com.teldaria.bluecrew.ui.base.widgets.listeners.AfterTextWatcher
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.android.synthetic.main.controller_review_shift.view.*

/**
 * Lets the worker rate and review a shift.
 */
class ReviewShiftController(bundle: Bundle? = null)
    : WorkerController(bundle), ReviewShiftContract.View,
        View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    companion object {
        private const val COWORKERS = "COWORKERS"
        private const val ENVIRONMENT = "ENVIRONMENT"
        private const val MANAGER = "MANAGER"
        private const val SAFETY = "SAFETY"
        private const val WAGE = "WAGE"
    }

    constructor(jobId: String, companyName: String) : this(bundleOf(
            "BUNDLE_JOB_ID" to jobId,
            "BUNDLE_COMPANY_NAME" to companyName
    ))

    override val layoutId = R.layout.controller_review_shift

    override val drawerLocked: Boolean = true

    override val presenter = ReviewShiftPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View =
            super.onCreateView(inflater, container).apply {
                // Setup navigation bar.
                setNavigationBarColor(color(R.color.primary_600))

                // Listen for taps.
                this@ReviewShiftController.setOnClickListenerFor(
                        bCoworkers, bEnvironment, bManager, bSafety, bWage, fabSend
                )

                // Get passed company name.
                val companyName = args.getString("BUNDLE_COMPANY_NAME") ?: ""
                ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                    // Don't allow less than one star.
                    if (rating < 1f) ratingBar.rating = 1f

                    // Update the category prompt text, depending on the rating
                    // (since the user has now set the rating).
                    tvCategoryPrompt.text = when {
                        rating == 5f -> string(R.string.rate_company_5, companyName)
                        rating == 4f -> string(R.string.rate_company_4, companyName)
                        rating == 3f -> string(R.string.rate_company_3, companyName)
                        // Half-star values such as 3.5 match no branch and keep the previous
                        // prompt.
                        rating == 1f || rating == 2f -> string(R.string.rate_company_1_2, companyName)
                        else -> tvCategoryPrompt.text
                    }

                    // And the button text.
                    val positive = rating > 3f
                    bCoworkers.setToggleButtonText(if (positive) R.string.good_co_workers else R.string.bad_co_workers)
                    bEnvironment.setToggleButtonText(if (positive) R.string.good_environment else R.string.bad_environment)
                    bManager.setToggleButtonText(if (positive) R.string.good_manager else R.string.bad_manager)
                    bWage.setToggleButtonText(if (positive) R.string.good_wage else R.string.bad_wage)

                    // Hide and deselect the safety option for positive ratings.
                    bSafety.visibility = if (positive) View.GONE else View.VISIBLE
                    // Unchecking keeps a hidden Safety choice out of the categories that get sent.
                    if (positive) bSafety.isChecked = false

                    // If here the prompt has not been shown yet. Show it.
                    if (tvCategoryPrompt.visibility == View.INVISIBLE) {
                        tvCategoryPrompt.fadeIn()
                        buttonBar1.fadeIn(150)
                        buttonBar2.fadeIn(300)
                    }
                }

                // Customise the input text.
                inputReview.isCounterEnabled = true
                // The counter only displays the limit. Nothing in this listener cuts the text at
                // 1000.
                inputReview.counterMaxLength = 1000
                inputReview.editText?.addTextChangedListener(object : AfterTextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        // Remember what text got entered.
                        val bodyText = "${editable ?: ""}"

                        // Scroll down the content below (the controller uses a nested scroll view).
                        nestedScrollView.let { scrollView ->
                            val bottomOfContent = linearLayoutContent.bottom
                            val bottomOfScreen = scrollView.height + scrollView.scrollY
                            val underneath = bottomOfContent - bottomOfScreen
                            // Scrolls only when content extends below the visible bottom edge.
                            if (underneath > 0) scrollView.smoothScrollTo(0, linearLayoutContent.bottom)
                        }

                        // Validate the text length, possibly set an error.
                        inputReview.errorIf(bodyText.isNotBlank() && bodyText.length < 100, R.string.error_review_too_short)
                    }
                })
            }

    override fun onAttach(view: View) {
        super.onAttach(view)
        setCurrentScreen("review_shift", "ReviewShiftController")

        // Paired with the removal in onDetach(), so the listener never outlives the attached view.
        view.coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener(this)

        //
        // If any category is already selected, show the review input
        // and the FAB again.
        //
        if (view.bCoworkers.isChecked || view.bEnvironment.isChecked ||
                view.bManager.isChecked || view.bSafety.isChecked || view.bWage.isChecked) {
            view.tvReviewPrompt.fadeIn()
            view.inputReview.fadeIn(200)
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    view.fabSend.show()
                } catch (e: Exception) {
                    val crashlytics = CrashlyticsWrapper()
                    // Failures from show() are recorded when reportable and never rethrown.
                    if (e.isReportable()) crashlytics.recordException(e)
                }
            }, 250)
        }
    }

    override fun onDetach(view: View) {
        view.coordinatorLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDetach(view)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Save the states of the buttons.
        view?.apply {
            outState.putBoolean(COWORKERS, bCoworkers.isChecked)
            outState.putBoolean(ENVIRONMENT, bEnvironment.isChecked)
            outState.putBoolean(MANAGER, bManager.isChecked)
            outState.putBoolean(SAFETY, bSafety.isChecked)
            outState.putBoolean(WAGE, bWage.isChecked)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Without a view there is nothing to restore into, and the saved states are ignored.
        view?.apply {
            // Restore the states of the buttons.
            // But keep rating+text as is.
            bCoworkers.isChecked = savedInstanceState.getBoolean(COWORKERS)
            bEnvironment.isChecked = savedInstanceState.getBoolean(ENVIRONMENT)
            bManager.isChecked = savedInstanceState.getBoolean(MANAGER)
            bSafety.isChecked = savedInstanceState.getBoolean(SAFETY)
            bWage.isChecked = savedInstanceState.getBoolean(WAGE)
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onClick(v: View) {
        when (v.id) {
            //
            // On taps on the category question buttons
            // reveal the "Give us your review" prompt and
            // the text input underneath.
            //
            R.id.bCoworkers, R.id.bEnvironment, R.id.bManager,
            R.id.bSafety, R.id.bWage -> showReviewInput()

            //
            // Send review.
            //
            R.id.fabSend -> {
                // A tap after the view is gone sends nothing.
                val view = view ?: return
                hideKeyboard()

                // Construct the categories that apply.
                // They need to go out in a comma separated manner!
                val categories = mutableListOf<String>().apply {
                    if (view.bCoworkers.isChecked) add("Co-workers")
                    if (view.bEnvironment.isChecked) add("Environment")
                    if (view.bManager.isChecked) add("Manager")
                    if (view.bSafety.isChecked) add("Safety")
                    if (view.bWage.isChecked) add("Wage")
                }.joinToString(",")

                // Show a snack.
                show(Snack(R.string.snack_review_sending))

                // Send review off to the backend.
                val body = view.inputReview.getText().trim()
                        .toString()
                presenter.sendReview(
                        jobId = args.getString("BUNDLE_JOB_ID") ?: "",
                        rating = view.ratingBar.rating.toInt(),
                        message = categories,
                        feedback = if (body.length < 50) "" else body,
                        isGoodRating = (view.ratingBar.rating.toInt() > 4)
                )
            }
        }
    }

    /**
     * React to the keyboard visibility.
     */
    override fun onGlobalLayout() {
        val view = view ?: return
        val decorViewHeight = view.coordinatorLayout.rootView.height
        val visibleR = Rect()
        view.coordinatorLayout.getWindowVisibleDisplayFrame(visibleR)
        val invisibleBottomHeight = decorViewHeight - visibleR.bottom
        // Treats the keyboard as open when the hidden bottom strip is over 15% of the root height.
        // For example, with a height of 2000 and a visible bottom of 1400, 600 > 300 gives a mini
        // FAB.
        val topHidden = (invisibleBottomHeight > decorViewHeight * 0.15) // More than 15 percent of the screen is covered.
        view.fabSend.size = if (topHidden) FloatingActionButton.SIZE_MINI else FloatingActionButton.SIZE_NORMAL
    }

    //
    // Helpers.
    //

    private fun showReviewInput() {
        view?.apply {
            // The INVISIBLE check makes later category taps skip the reveal and the focus request.
            if (tvReviewPrompt.visibility == View.INVISIBLE) {
                // Show prompt and input.
                tvReviewPrompt.fadeIn()
                inputReview.apply {
                    val wasVisible = (visibility == View.VISIBLE)
                    fadeIn(200)

                    // Focus the review input.
                    requestFocus()
                }

                // Show the FAB a tad later.
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        fabSend.show()
                    } catch (e: Exception) {
                        val crashlytics = CrashlyticsWrapper()
                        if (e.isReportable()) crashlytics.recordException(e)
                    }
                }, 250)
            }
        }
    }

    /**
     * Fade in a view, maybe with a starting delay.
     */
    fun View.fadeIn(startDelay: Long = 0) {
        // Only a fully shown view is skipped. A view mid-fade restarts from alpha 0.
        if (visibility == View.VISIBLE && alpha == 1f) return // Already shown!
        alpha = 0f
        visibility = View.VISIBLE
        // The fade lasts 250 ms after any start delay.
        ViewCompat.animate(this@fadeIn).alpha(1f)
                .setStartDelay(startDelay)
                .setDuration(250)
                .start()
    }

    /**
     * Set the same text for all states of a toggle button.
     */
    fun ToggleButton.setToggleButtonText(@StringRes textId: Int) {
        val buttonText = string(textId)
        // Giving both states the same label keeps toggling from swapping the text.
        textOn = buttonText
        textOff = buttonText
        // textOn and textOff only take effect on the next check change, so the current text is set
        // directly.
        text = buttonText
    }
}
