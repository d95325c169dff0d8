/*
 * Same test as IsShiftStartOrLunchEnd: true for SHIFT_START or LUNCH_END clock types, false for
 * null and others.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.data.enums.ClockType

internal object IsShiftStartOrLunchEndAlt : (MgrWorkforceItem) -> Boolean {
    override fun invoke(it: MgrWorkforceItem): Boolean = (
            it.type == ClockType.SHIFT_START
                    ||
                    it.type == ClockType.LUNCH_END
            )
}
