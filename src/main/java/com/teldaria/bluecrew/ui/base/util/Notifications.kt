/*
 * Builds and posts the app's notifications on two channels. createChannels registers a job channel
 * and an offline clock channel, and should run before posting so that those channel ids exist on
 * Android O and later. Each public show method logs an analytics event, then passes a builder
 * block to show. show applies shared defaults (icons, app name title, auto-cancel, high priority)
 * and runs the caller's block last, so that block can override them. Every notification is posted
 * with id 0, so a new one replaces whatever this app is showing under that id.
 */
package com.teldaria.bluecrew.ui.base.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.toBitmap
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.base.extensions.appName
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.notificationManager
import java.util.Random

object Notifications {

    /**
     * The job channel id is also reused as the group key for job notifications.
     */
    private const val JOB_NOTIFICATION_CHANNEL_ID = "JobNotification"
    private const val OFFLINE_CLOCK_CHANNEL_ID = "OfflineClock"
    private const val OFFLINE_CLOCK_SUCCESS_ID = "OfflineClockSuccess"
    private const val OFFLINE_CLOCK_FAILURE_ID = "OfflineClockFailure"
    private const val OFFLINE_CLOCK_REMINDER_ID = "OfflineClockReminder"

    fun createChannels(context: Context) {
        // Channels exist only from Android O, so on older versions there is nothing to register
        // and the builders' channel argument goes unused.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        context.notificationManager.createNotificationChannels(
            listOf(
                createChannel(
                    id = JOB_NOTIFICATION_CHANNEL_ID,
                    name = context.getString(R.string.channel_job_notification)
                ) {
                    description = context.getString(R.string.channel_job_notification_desc)
                    lightColor = context.color(R.color.primary)
                    enableVibration(true)
                },
                createChannel(
                    id = OFFLINE_CLOCK_CHANNEL_ID,
                    name = context.getString(R.string.channel_offline_clock_status)
                ) {
                    description = context.getString(R.string.channel_offline_clock_status_desc)
                }
            )
        )
    }

    /**
     * Each offline clock notice has its own group key and marks itself as that group's summary, so
     * each one stands alone rather than nesting under another.
     */
    fun showOfflineClockSuccess(context: Context) {
        logEvent(FirebaseEvent.NOTIFICATION_CLOCK_SUCCESS)
        show(
            context = context,
            channel = OFFLINE_CLOCK_CHANNEL_ID,
            init = {
                setContentText(context.getString(R.string.offline_clock_success))
                setGroup(OFFLINE_CLOCK_SUCCESS_ID, true)
            }
        )
    }

    fun showOfflineClockFailure(context: Context) {
        logEvent(FirebaseEvent.NOTIFICATION_CLOCK_FAILED)
        show(
            context = context,
            channel = OFFLINE_CLOCK_CHANNEL_ID,
            init = {
                setContentText(context.getString(R.string.offline_clock_failure))
                setGroup(OFFLINE_CLOCK_FAILURE_ID, true)
            }
        )
    }

    fun showOfflineClockPendingReminder(context: Context) {
        logEvent(FirebaseEvent.NOTIFICATION_CLOCK_REMINDER)
        show(
            context = context,
            channel = OFFLINE_CLOCK_CHANNEL_ID,
            init = {
                setContentText(
                    context.getString(R.string.offline_clock_pending_reminder)
                )

                setGroup(OFFLINE_CLOCK_REMINDER_ID, true)
            }
        )
    }

    /**
     * With one message, the text and a BigTextStyle show it in full. With three messages, the text
     * reads "3 " plus the new_msgs string, and an InboxStyle lists each message on its own line.
     * An empty list yields a count of 0 and an empty inbox. Tapping opens MainActivity with the
     * job ids as a string array extra. The random request code below 10000 keeps separate
     * PendingIntents apart; if two draws collide, FLAG_UPDATE_CURRENT replaces the older extras.
     */
    fun showJobNotification(context: Context, messages: List<String>, jobIds: List<String>) {
        logEvent(FirebaseEvent.NOTIFICATION_DEFAULT)
        show(
            context = context,
            channel = JOB_NOTIFICATION_CHANNEL_ID,
            init = {
                val pendingIntentId = Random().nextInt(10000)
                val navIntent = Intent(context, MainActivity::class.java)
                navIntent.putExtra("SAVED_RECOMMENDED_JOB_IDS", jobIds.toTypedArray())

                PendingIntent.getActivity(
                    context,
                    pendingIntentId,
                    navIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ).let(::setContentIntent)

                setContentText(if (messages.size == 1) messages[0] else "${messages.size} ${context.getString(
                    R.string.new_msgs
                )}")
                setNumber(messages.size)

                setStyle(
                    if (messages.size == 1) NotificationCompat.BigTextStyle().bigText(messages[0])
                    else NotificationCompat.InboxStyle().also { style ->
                        messages.forEach { style.addLine(it) }
                    }
                )

                setGroup(JOB_NOTIFICATION_CHANNEL_ID, true)
            }
        )
    }

    /**
     * Importance defaults to IMPORTANCE_HIGH. The init block sets the description and any other
     * settings on the new channel before it is registered.
     */
    private fun createChannel(
        id: String,
        name: String,
        importance: Int = NotificationManager.IMPORTANCE_HIGH,
        init: NotificationChannel.() -> Unit
    ) = NotificationChannel(id, name, importance).apply(init)

    /**
     * Sets the group key and the summary flag together, so each call site states both in one call.
     */
    private fun NotificationCompat.Builder.setGroup(groupKey: String, isGroupSummary: Boolean) {
        setGroup(groupKey)
        setGroupSummary(isGroupSummary)
    }

    private fun show(
        context: Context,
        channel: String,
        init: NotificationCompat.Builder.() -> Unit
    ) = with(NotificationManagerCompat.from(context)) {
        // If the drawable lookup yields null, the safe call passes null as the large icon.
        notify(
            0,
            NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.drawable.ic_bluecrew_symbol_blue)
                .setLargeIcon(drawable(R.drawable.ic_bluecrew_symbol_blue)?.toBitmap())
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentTitle(context.appName)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .apply(init)
                .build()
        )
    }
}
