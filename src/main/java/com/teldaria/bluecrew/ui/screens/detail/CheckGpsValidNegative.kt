/*
 * The dialog's negative action writes IGNORE_LOCATION_MODE = true to prefs and ignores the dialog
 * argument.
 */
package com.teldaria.bluecrew.ui.screens.detail

import android.content.DialogInterface
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save

internal object CheckGpsValidNegative : (DialogInterface) -> Unit  {
    override fun invoke(ignore: DialogInterface) {
        prefs.save("IGNORE_LOCATION_MODE" to true)
    }
}
