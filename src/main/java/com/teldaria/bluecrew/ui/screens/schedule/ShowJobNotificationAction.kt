/*
 * Callback that posts a job notification through Notifications, using the AlertBuilder's context,
 * two sample job labels and a second two-item list of strings.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.ui.base.util.AlertBuilder
import com.teldaria.bluecrew.ui.base.util.Notifications

internal class ShowJobNotificationAction(private val builder: AlertBuilder) : Function0<Unit> {
    override fun invoke() {
        Notifications.showJobNotification(
            builder.context, listOf("Example job 1", "Example job 2"),
            listOf("job0", "job1"))
    }
}
