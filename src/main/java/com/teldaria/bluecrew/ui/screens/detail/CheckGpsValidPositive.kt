/*
 * The dialog's positive action opens the system location-source settings screen through the
 * presenter's view.
 */
package com.teldaria.bluecrew.ui.screens.detail

import android.content.DialogInterface
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import com.teldaria.bluecrew.ui.base.BaseContract

internal class CheckGpsValidPositive(private val presenter: DetailPresenter) : (DialogInterface) -> Unit {
    override fun invoke(ignore: DialogInterface) {
        // A cast is needed because navSettings is reached through BaseContract.View; a view of
        // another type throws ClassCastException.
        val view = (presenter.view as BaseContract.View)
        view.navSettings(ACTION_LOCATION_SOURCE_SETTINGS)
    }
}
