/*
 * Wires a snackbar so that its undo action cancels a pending timestamp recording, which otherwise
 * runs once the snackbar is dismissed. The shared BooleanRef is set by the action and read in the
 * dismiss callback, and in both outcomes the controller's isAnimating flag is cleared afterwards.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.ClockType
import com.google.android.material.snackbar.Snackbar

import kotlin.jvm.internal.Ref

internal class TimestampSnackbarConfigurator(
    private val undo: Ref.BooleanRef,
    private val controller: MgrWorkforceController,
    private val workforce: List<MgrWorkforceItem>,
    private val stillOnLunch: Int,
    private val type: ClockType
) : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) {
        snackbar.setAction(R.string.btn_undo) {
            undo.element = true
        }

        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // Removing the callback on its first call means this listener runs at most once.
                snackbar.removeCallback(this)
                when {
                    undo.element -> {
                        controller.isAnimating = false
                    }
                    else -> {
                        controller.presenter.recordTimestamps(workforce, stillOnLunch, type)
                        controller.isAnimating = false
                    }
                }
            }
        })


    }
}
