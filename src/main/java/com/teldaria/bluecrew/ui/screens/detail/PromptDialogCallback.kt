/*
 * Handles a permission prompt's result flag, and dismisses alertDialog in both cases.
 */
package com.teldaria.bluecrew.ui.screens.detail

import android.app.AlertDialog
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import com.teldaria.bluecrew.appContext

internal class PromptDialogCallback(private val presenter: DetailPresenter,
                                   private val alertDialog: AlertDialog)
    : (Boolean) -> Unit {
    override fun invoke(isSecondTime: Boolean) {
        // On the first time, it opens this app's details settings page before dismissing. The Uri
        // uses the "package" scheme with appContext.packageName, or the literal fallback name if
        // packageName is null.
        if(!isSecondTime) {
            presenter.view
                    .navSettings(ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", appContext.packageName ?: "com.teldaria.bluecrew",null))
            alertDialog.dismiss()
        } else alertDialog.dismiss()
    }
}
