/*
 * Function object mapping a scheduled workshift to its id, which may be null.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.data.models.MgrWorkshift

internal object ScheduledShiftId : Function1<MgrWorkshift.Scheduled, Int?> {

    override fun invoke(scheduled : MgrWorkshift.Scheduled) = scheduled.id
}
