/*
 * Declares the job detail screen contract: View extends WorkerContract.View with callbacks that
 * push hours, clock-in, job and current-screen models, offline banner state, location prompts and
 * clock or lunch button updates.
 */
package com.teldaria.bluecrew.ui.screens.detail

import android.location.LocationManager
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.ui.base.WorkerContract

interface DetailContract {

    interface View : WorkerContract.View {
        val locationManager: LocationManager?
        fun updateHours(uiModel: DetailUiHoursModel)
        fun updateClockIn(uiModel: DetailUiClockInModel)
        fun updateJob(uiModel: DetailUiJobModel)
        fun updateCurrentScreen(uiModel: DetailUiCurrentScreen)
        fun showEnableLocationSetting()
        fun updateOffline(job: Job?)
        fun dismissOfflineBanner(job: Job)
        fun showEndOfShiftSummary()
        fun resetClockButtonAbility()
        fun updateLunchButton()
        fun toggleClockButtonsVisibility(isVisible: Boolean)
    }

    interface Presenter : WorkerContract.Presenter {
        /**
         * Overriding with the narrower type lets presenter code call these detail callbacks
         * without casting.
         */
        override val view: DetailContract.View
    }
}
