/*
 * Predicate matching items whose clock type is SHIFT_START or LUNCH_END; a null type returns
 * false.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.data.enums.ClockType

internal object IsShiftStartOrLunchEnd : (MgrWorkforceItem) -> Boolean {
    override fun invoke(it: MgrWorkforceItem): Boolean = (
            it.type == ClockType.SHIFT_START
                    ||
                    it.type == ClockType.LUNCH_END
            )
}
