/*
 * Stateless function object that returns a MgrWorkshift.Scheduled's id, which may be null.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import com.teldaria.bluecrew.data.models.MgrWorkshift

internal object ScheduledIdSelector : (MgrWorkshift.Scheduled) -> Int? {
    override fun invoke(wks: MgrWorkshift.Scheduled): Int? {
        return wks.id
    }
}
