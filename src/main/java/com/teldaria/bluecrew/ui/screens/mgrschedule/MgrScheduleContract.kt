/*
 * Ties the schedule presenter to this View type, which extends MgrContract.View and receives the
 * schedule items to show.
 */
package com.teldaria.bluecrew.ui.screens.mgrschedule

import com.teldaria.bluecrew.ui.base.MgrContract

interface MgrScheduleContract {

    interface Presenter : MgrContract.Presenter {
        override val view: View
    }

    interface View : MgrContract.View {
        fun updateSchedule(scheduleItems: List<MgrScheduleItem>)
    }

}
