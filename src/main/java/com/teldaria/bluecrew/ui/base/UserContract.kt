/*
 * Declares both sides of the user-screen contract: views expose the current user, navigation to
 * confirmations and crew chat, and a job sync, while presenters expose the same user and narrow
 * their view to this View type.
 */
package com.teldaria.bluecrew.ui.base

import com.teldaria.bluecrew.data.enums.ConfirmType
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.models.Ping
import java.util.Date

interface UserContract {

    interface View : BaseContract.View {

        val user: User

        fun navConfirm(confirm: ConfirmType, jobId: String? = null, ping: Ping? = null, startTime: Date? = null)

        fun navCrewChat(
            clientGroupId: String? = null,
            crewId: Int? = null,
            groupTitle: String? = null,
            jobId: String? = null,
            workerId: String? = null
        )

        fun syncJobs()
    }

    interface Presenter : BaseContract.Presenter {

        val user: User

        override val view: View
    }
}
