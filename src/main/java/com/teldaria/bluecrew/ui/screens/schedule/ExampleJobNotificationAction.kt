/*
 * Posts an example job notification using the alert builder's context. It passes one fixed message
 * and a one-element second list holding "job0".
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.ui.base.util.AlertBuilder
import com.teldaria.bluecrew.ui.base.util.Notifications

internal class ExampleJobNotificationAction(private val builder: AlertBuilder) : () -> Unit {
    override fun invoke() {
        Notifications.showJobNotification(
            builder.context,
            listOf("Example job notification"),
            listOf("job0")
        )
    }
}
