/*
 * Lists what the schedule presenter can ask of its view. This covers showing user data, checking
 * and handling pings, setting and removing a worker listener, and navigating or summarising by job
 * and shift. It also covers refreshing the schedule list and the unread support count.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.util.SparseArray
import com.teldaria.bluecrew.ui.base.WorkerContract
import com.teldaria.bluecrew.ui.base.enums.DayColor
import com.teldaria.bluecrew.ui.screens.schedule.items.ScheduleItem

interface ScheduleContract {

    interface View : WorkerContract.View {
        fun displayUserData()
        fun handlePings()
        fun checkForPings()
        fun setWorkerListener()
        fun removeWorkerListener()
        fun navPostAccept(jobId: String, shiftId: Int)
        fun showEndOfShiftSummary(jobId: String, shiftId: Int)
        fun setTerminalJob(job: Job)
        fun setTodaysJob(job: Job)
        /**
         * Takes the items to show together with a SparseArray of DayColor values for the schedule
         * view.
         */
        fun updateSchedule(scheduleItems: List<ScheduleItem>, scheduleViewColors: SparseArray<DayColor>)
        fun updateUnreadSupportConversations(unreadConversationCount: Int)
    }

    interface Presenter : WorkerContract.Presenter {
        override val view: View
    }
}
