/*
 * Sends a shift review, then shows a confirmation before navigating to the schedule. For demo
 * users or an empty jobId, sendReview shows the refresh spinner for 200 ms and then calls
 * onReviewSent without sending anything; otherwise it calls RestAdapter.reviewCompany and runs
 * onReviewSent once the request ends. onReviewSent may save a preference flag for a good review,
 * then shows a snack whose dismissal stops the spinner and calls navSchedule.
 */
package com.teldaria.bluecrew.ui.screens.reviewshift

import android.os.Handler
import android.os.Looper
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.ui.base.UserPresenter
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.base.extensions.refresh
import com.teldaria.bluecrew.ui.base.models.Snack
import com.google.android.material.snackbar.Snackbar

class ReviewShiftPresenter(controller: ReviewShiftController) : UserPresenter(), ReviewShiftContract.Presenter {
  val crashlytics = CrashlyticsWrapper()
  private var isGoodRate: Boolean = false

  public override val view: ReviewShiftContract.View = controller

  fun sendReview(jobId: String, rating: Int, message: String, feedback: String, isGoodRating: Boolean) {
    // Set before the isRefreshing check and never reset, so one good rating stays flagged for this
    // presenter even when the call returns early.
    if (isGoodRating)
      isGoodRate = true

    if (isRefreshing)
      return

    // Demo users and reviews without a job skip the request and only simulate it
    if (user.isDemo || jobId.isEmpty()) {
      val swipeRefresh = view.swipeRefresh
      swipeRefresh?.isRefreshing = true
      Handler(Looper.getMainLooper()).postDelayed({
        swipeRefresh?.isRefreshing = false

        try {
          onReviewSent()
        } catch (e: Exception) {
          CrashlyticsWrapper().apply {
            if (e.isReportable())
              recordException(e)
          }
        }
      }, 200)
    } else
      RestAdapter.reviewCompany(jobId, rating, message, feedback)
          .observeOnMain()
          .refresh({ view.swipeRefresh })
          .doAfterTerminate { onReviewSent() }
          .subscribe({}) {
            if (it.isReportable())
              crashlytics.recordException(it)
          }.disposeBy(view.disposables)
  }

  internal fun onReviewSent() {
    // The spinner stays on until the snack is dismissed.
    view.swipeRefresh?.isRefreshing = true

    // Flag a good review so the app can ask for a store rating, unless already rated or snoozed
    if (!prefs.getBoolean("SAVED_RATED_APP", false)) {
      val savedRateSnooze = prefs.getLong("SAVED_RATE_APP_SNOOZE", 0L)

      // The snooze is compared as milliseconds; with the default 0 any current time passes, so
      // only isGoodRate decides.
      if (savedRateSnooze < System.currentTimeMillis() && isGoodRate) {
        prefs.save("SAVED_GOOD_SHIFT_REVIEW" to true)
      }
    }

    view.show(Snack(R.string.snack_review_sent, 1000) {
      val snackbar = this
      addCallback(object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
          super.onDismissed(transientBottomBar, event)
          // Removes itself so this callback handles only this snackbar's dismissal once.
          snackbar.removeCallback(this)
          this@ReviewShiftPresenter.view.swipeRefresh?.isRefreshing = false
          this@ReviewShiftPresenter.view.navSchedule()
        }
      })
    })
  }
}
