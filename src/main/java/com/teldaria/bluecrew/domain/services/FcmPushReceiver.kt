/*
 * Receives Firebase push messages and routes each one by its data: Intercom and Applozic pushes go
 * to their SDKs, and "SCHEDULE" pushes refresh the saved ping data for other users. "MGR_UPDATE"
 * pushes for managers either store the timestamps they carry or refetch today's manager jobs, and
 * a non-blank "message" shows a job notification. Each refresh kind has a loading flag that drops
 * pushes while a refresh is running, and a last-success time that delays the next start until 6 s
 * after it. Notification titles and job ids sit in the companion object, so they build up across
 * service instances. New tokens are sent to the backend, Applozic and Intercom.
 */
package com.teldaria.bluecrew.domain.services

import com.applozic.mobicomkit.Applozic
import com.applozic.mobicomkit.api.account.register.RegisterUserClientService
import com.applozic.mobicomkit.api.account.user.MobiComUserPreference
import com.applozic.mobicomkit.api.notification.MobiComPushReceiver
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.extensions.mapMaybeNull
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.MgrTimestamp
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.gson
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.log
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.domain.models.responses.MgrTimestampResponse
import com.teldaria.bluecrew.domain.models.bodies.MgrJobsBody
import com.teldaria.bluecrew.ui.base.util.Notifications
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.reflect.TypeToken
import io.intercom.android.sdk.push.IntercomPushClient
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Class that listens for push messages
 */
class FcmPushReceiver : FirebaseMessagingService() {

    /**
     * Used both to recognise and handle Intercom pushes and to pass new tokens to Intercom.
     */
    private val intercomPushClient = IntercomPushClient()
    val crashlytics = CrashlyticsWrapper()

    companion object {
        // Distinct titles in the order received; addJobNotification skips any title already here.
        private val messageList = arrayListOf<String>()
        // A set, so a job id named by several pushes is kept once; it is handed to the
        // notification as a list.
        private val jobIds: MutableSet<String> = mutableSetOf()

        // The same list that addJobNotification adds to; MainActivity clears it on start.
        val messages: MutableList<String>
            get() = messageList
    }

    /**
     * Time of the last successful ping refresh in ms; 0 until one succeeds, so the first refresh
     * starts without delay.
     */
    private var lastRefreshPingsTime: Long = 0
    private var lastRefreshMgrJobsTime: Long = 0
    /**
     * While true, further pushes of that kind are dropped, not queued.
     */
    private var isLoadingPings = false
    private var isLoadingMgrJobs = false

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        log("onMessageReceived from: ${message.from}, data: ${message.data?.toString()}")
        handleMessage(message)
    }

    /**
     * With no data or no signed-in user the message is dropped entirely, Intercom and Applozic
     * pushes included.
     */
    fun handleMessage(message: RemoteMessage) {
        val data = message.data ?: return
        val user = UserManager.user ?: return
        if (intercomPushClient.isIntercomPush(data)) {
            // This block is reached if the push is from Intercom, and the Intercom push client will take care of the rest.
            intercomPushClient.handlePush(application, data)
            logEvent(FirebaseEvent.PUSH_INTERCOM)
        } else if (MobiComPushReceiver.isMobiComPushNotification(data)) {
            //Calling process message for Applozic notification processing.
            logEvent(FirebaseEvent.PUSH_APPLOZIC)
            MobiComPushReceiver.processMessageAsync(this, data)
        } else {
            if (data["context"] == "SCHEDULE") {
                logEvent(FirebaseEvent.PUSH_BC_PING)
                // Returning here also skips the "message" notification below, so demo users,
                // managers and pushes that arrive during a refresh show nothing.
                if (user.isDemo || user.isManager || isLoadingPings) return
                isLoadingPings = true
                // Delay is 6 s after the last success, floored at 0: last 10,000 and now 13,000
                // gives 3,000 ms; now 20,000 gives -4,000, so 0.
                Single.timer(max(lastRefreshPingsTime + 6000 - System.currentTimeMillis(), 0L), TimeUnit.MILLISECONDS)
                    .flatMapMaybe { RestAdapter.pings() }
                    .mapMaybeNull { it.toPingData() }
                    .observeOnMain()
                    // The flag is cleared however the refresh ends, with pings, none or an error,
                    // on the main thread; the timestamp is set only on success.
                    .doFinally { isLoadingPings = false }
                    .subscribe({ pings ->
                        prefs.save("SAVED_PING" to gson.toJson(pings))
                        lastRefreshPingsTime = System.currentTimeMillis()
                    }, {
                        // Errors go to Crashlytics only when isReportable says so; the flag is
                        // still cleared by doFinally.
                        if (it.isReportable()) {
                            crashlytics.recordException(it)
                        }
                    })
            } else if (data["context"] == "MGR_UPDATE" && user.isManager) {
                // Only managers get here; a non-manager's MGR_UPDATE falls through to the message
                // check.
                if (user.isDemo) return
                // The presence of "updatedTimestamps" chooses between storing the pushed rows and
                // refetching the jobs from the server.
                val updatedTimestampsJson = data["updatedTimestamps"]
                if (updatedTimestampsJson != null) {
                    logEvent(FirebaseEvent.PUSH_BC_MGR_UPDATE_TS)
                    // A TypeToken carries the generic List type that Gson would otherwise lose to
                    // erasure.
                    val listType = object : TypeToken<List<MgrTimestampResponse>>() {}.type
                    val mgrTimestamps = gson.fromJson<List<MgrTimestampResponse>>(updatedTimestampsJson, listType)
                        .mapNotNull {
                            // Entries with a null type, or a name that is not a ClockType constant
                            // (valueOf throws IllegalArgumentException), become null and are
                            // dropped.
                            val clockType = it.type?.let {
                                try {
                                    ClockType.valueOf(it)
                                } catch (_: IllegalArgumentException) {
                                    null
                                }
                            } ?: return@mapNotNull null
                            return@mapNotNull MgrTimestamp(it.id, it.time, it.job_id, it.is_no_phone, it.shift, clockType, it.user_id)
                        }
                    // An empty or fully filtered list makes no database call.
                    if (mgrTimestamps.isNotEmpty()) {
                        DatabaseManager.db.mgrTimestampDao()
                            .insertAll(mgrTimestamps)
                    }
                    // Ends handling here, so a "message" in the same push is not shown.
                    return
                } else {
                    logEvent(FirebaseEvent.PUSH_BC_MGR_UPDATE)
                    // Same in-flight guard as for pings, with its own flag and timestamp.
                    if (isLoadingMgrJobs) return
                    isLoadingMgrJobs = true
                    // This chain has no observeOnMain, so its callbacks are not moved to the main
                    // thread here.
                    Single.timer(max(lastRefreshMgrJobsTime + 6000 - System.currentTimeMillis(), 0L), TimeUnit.MILLISECONDS)
                        .flatMap { RestAdapter.mgrJobs(DatabaseManager.db, user.companyId, MgrJobsBody.today()) }
                        .subscribe({
                            // The fetched result is not used here; only the time and the flag are
                            // updated.
                            lastRefreshMgrJobsTime = System.currentTimeMillis()
                            isLoadingMgrJobs = false
                        }, {
                            isLoadingMgrJobs = false
                            if (it.isReportable()) {
                                crashlytics.recordException(it)
                            }
                        })
                }
            }

            // Reached for any other context, after the manager-jobs refresh starts, and after the
            // ping refresh starts.
            data["message"]?.let { title ->
                // default job push
                logEvent(FirebaseEvent.PUSH_BC_DEFAULT)
                // A blank title is logged as an event but shows no notification.
                if (!title.isBlank()) {
                    addJobNotification(title, data["jobId"])
                }
            }
        }
    }

    /**
     * The token goes to the backend, Applozic and Intercom; the Applozic server update runs only
     * for a registered Applozic user.
     */
    override fun onNewToken(token: String) {
        log("onTokenRefresh: $token")
        RestAdapter.pushToken(token)
        Applozic.getInstance(this).setDeviceRegistrationId(token)
        intercomPushClient.sendTokenToIntercom(application, token)
        if (MobiComUserPreference.getInstance(this).isRegistered) {
            // Caught so a failure here only gets reported and does not escape onNewToken.
            try {
                RegisterUserClientService(this).updatePushNotificationId(token)
            } catch (e: Exception) {
                if (e.isReportable()) {
                    crashlytics.recordException(e)
                }
            }
        }
    }

    /**
     * A repeated title does nothing, even with a different jobId, so no notification is shown and
     * no sync starts.
     */
    private fun addJobNotification(title: String, jobId: String?) {
        if (!messageList.contains(title)) {
            messageList.add(title)
            jobId?.let {
                jobIds.add(it)
            }

            jobId?.let {
                // Stores the time this job's push was received under the job id as key.
                prefs.save(it to System.currentTimeMillis())
            }
            // The notification gets every title and job id gathered so far, not just this one.
            Notifications.showJobNotification(applicationContext, messageList, jobIds.toList())
            // A push without a jobId shows the notification but starts no job sync.
            if (jobId == null) return
            val user = UserManager.user ?: return
            RestAdapter.syncJobs(DatabaseManager.db, user)
        }
    }
}
