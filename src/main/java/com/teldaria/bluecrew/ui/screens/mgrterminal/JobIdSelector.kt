/*
 * Stateless function object that returns a MgrWorkshift's jobId, which may be null.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import com.teldaria.bluecrew.data.models.MgrWorkshift

internal object JobIdSelector : (MgrWorkshift) -> Int? {
    override fun invoke(wks: MgrWorkshift): Int? {
        return wks.jobId
    }
}
