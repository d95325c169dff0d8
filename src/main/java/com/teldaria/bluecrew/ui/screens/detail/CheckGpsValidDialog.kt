/*
 * Configures an AlertBuilder with a GPS prompt's buttons, and is applied once the builder is
 * available. The positive button always opens location settings through CheckGpsValidPositive. The
 * negative button depends on negButtonId, which is passed in.
 */
package com.teldaria.bluecrew.ui.screens.detail

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.util.AlertBuilder

internal class CheckGpsValidDialog(private val negButtonId: Int,
                                  private val presenter: DetailPresenter) : (AlertBuilder) -> Unit {
    override fun invoke(builder: AlertBuilder) {
        // A zero id adds no negative button. Only R.string.btn_later gets the handler that stores
        // the ignore preference; any other id gets a button with no handler.
        if(negButtonId != 0) {
            when(negButtonId) {
                R.string.btn_later -> {
                    builder.negativeButton(negButtonId, CheckGpsValidNegative)
                }
                else -> builder.negativeButton(negButtonId)
            }
        }
        builder.positiveButton(R.string.btn_gps, CheckGpsValidPositive(presenter))
    }
}
