package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.plural
import com.teldaria.bluecrew.ui.base.models.Snack
import com.google.android.material.snackbar.Snackbar

/**
 * Fired when the [Snackbar] is dismissed. It removes the callback from the [Snackbar]
 * and informs the user of the workers whose lunch break is still unfinished.
 */
@Suppress("DEPRECATION")
class TimestampsSnackDismissed(
        private val snackbar : Snackbar,
        private val presenter : MgrWorkforcePresenter,
        private val stillOnLunch : Int
) : Snackbar.Callback() {

    /**
     * Fired when the [Snackbar] is dismissed.
     * @param[transientBottomBar] The transient bottom bar which was dismissed.
     * @param[event] The event that caused the [Snackbar] to be dismissed. Either
     * [com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_SWIPE], [com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT],
     * [com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE], [com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL], or
     * [com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION].
     */
    override fun onDismissed(transientBottomBar : Snackbar?, event : Int) {
        super.onDismissed(transientBottomBar, event)
        // Removing this callback stops it from firing again for this snackbar.
        snackbar.removeCallback(this)
        // The lunch message is shown whatever the dismiss event was. stillOnLunch both picks the
        // plural form and fills the format argument.
        presenter.view.show(Snack(
                plural(R.plurals.snack_lunch_break_unfinished, stillOnLunch, stillOnLunch)))
    }

}
