/*
 * Decides whether to ask for an app rating, runs a two-step rating dialog and stores the result.
 * checkRateApp reads the open count, rated flag and snooze deadline from prefs. Every dialog path
 * ends in updateAppRatingReminder, which writes the flag and deadline that checkRateApp checks
 * next time.
 */
package com.teldaria.bluecrew.ui.screens.account

import android.app.AlarmManager
import android.widget.FrameLayout
import android.widget.RatingBar
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.analytics
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.ui.base.UserPresenter
import com.teldaria.bluecrew.ui.base.extensions.layoutInflater
import com.teldaria.bluecrew.ui.base.models.Alert

class AccountPresenter(controller: AccountController) : UserPresenter(), AccountContract.Presenter {
    override val view: AccountContract.View = controller

    fun checkRateApp() {
        System.out.println("NUM TIMES OPENED : ${(prefs.getString("SAVED_RATE_TIMES_OPENED", "0") as String).toInt()}")
        // Prompt on every 200th opening once the snooze period is over, unless the app was already rated
        if (!user.isDemo && !prefs.getBoolean("SAVED_RATED_APP", false)
            && System.currentTimeMillis() > prefs.getLong("SAVED_RATE_APP_SNOOZE", 0L)
            && ((prefs.getString("SAVED_RATE_TIMES_OPENED", "0") as String).toInt() % 200 == 0)) {

            // If no count is stored, the default "0" still passes the modulo test, because 0 % 200
            // == 0.
            promptRateApp()
        }
    }

    private fun promptRateApp() {
        view.show(Alert(msg = R.string.alert_how_would_you_rate_us, init = {
            val frameLayout = context.layoutInflater.inflate(R.layout.dialog_rate, null) as FrameLayout
            setView(frameLayout)

            negativeButton()
            positiveButton(R.string.btn_rate) {
                // Only a full five-star rating leads to the store request; any lower rating
                // snoozes for 30 days without asking.
                if ((frameLayout.findViewById<RatingBar>(R.id.ratingBar).rating).toInt() == 5) {

                    view.show(Alert(title = R.string.alert_please_rate_app, init = {
                        neutralButton(R.string.btn_later) {
                            updateAppRatingReminder(false, 10)
                        }

                        negativeButton(R.string.btn_no) {
                            updateAppRatingReminder(false, 45)
                        }

                        positiveButton(R.string.btn_rate) {
                            updateAppRatingReminder(true)
                            // This must come after updateAppRatingReminder, because that method
                            // always sets this property to false first.
                            analytics.setUserProperty("HAS_RATED_APP", "true")
                            view.navPlayStore()
                        }
                    }))

                }
                else updateAppRatingReminder(false, 30)
            }
        }))
    }

    internal fun updateAppRatingReminder(ratedApp: Boolean, snoozeDays: Int = 0) {
        analytics.setUserProperty("HAS_RATED_APP", "false")
        // The deadline is now plus whole days in milliseconds, so 10 days adds 10 × 86,400,000 =
        // 864,000,000 ms; rating passes 0, so the deadline is just now.
        prefs.save("SAVED_RATED_APP" to ratedApp, "SAVED_RATE_APP_SNOOZE" to System.currentTimeMillis() + (snoozeDays * AlarmManager.INTERVAL_DAY))
    }
}
