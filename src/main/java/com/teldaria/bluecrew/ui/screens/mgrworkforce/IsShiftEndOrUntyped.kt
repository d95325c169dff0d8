/*
 * Predicate matching items with a null clock type or type SHIFT_END; every other type returns
 * false.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.data.enums.ClockType

internal object IsShiftEndOrUntyped : (MgrWorkforceItem) -> Boolean {

    override fun invoke(it: MgrWorkforceItem): Boolean = (
            it.type == null
                    ||
                    it.type == ClockType.SHIFT_END
            )
}
