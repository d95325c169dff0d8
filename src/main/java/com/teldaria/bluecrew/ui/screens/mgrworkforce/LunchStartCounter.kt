/*
 * Filter predicate with a side effect: an item with lunchRemaining above zero bumps the shared
 * stillOnLunch counter and is rejected, otherwise only LUNCH_START items match.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.data.enums.ClockType

import kotlin.jvm.internal.Ref

internal class LunchStartCounter(private val stillOnLunch: Ref.IntRef) :
    (MgrWorkforceItem) -> Boolean {
    override fun invoke(it: MgrWorkforceItem): Boolean =
        when {
            it.lunchRemaining > 0 -> false.also { stillOnLunch.element++ }
            else -> it.type == ClockType.LUNCH_START
        }
}
