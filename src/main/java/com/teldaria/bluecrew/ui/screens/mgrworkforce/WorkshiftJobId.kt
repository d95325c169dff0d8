/*
 * Function object mapping any workshift to its job id, possibly null.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.data.models.MgrWorkshift

internal object WorkshiftJobId : Function1<MgrWorkshift, Int?> {

    override fun invoke(shift : MgrWorkshift) = shift.jobId

}
