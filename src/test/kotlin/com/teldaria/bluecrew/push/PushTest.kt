/*
 * Feeds push messages to FcmPushReceiver the way FCM would, then checks the effects on prefs, on
 * the Room tables, in the server's request log and among Robolectric's recorded notifications. The
 * push helper blocks until the handler returns, so whatever the handler does synchronously is
 * visible at once, while network follow-ups are polled with AppHost.waitUntil. The tests cover a
 * worker's ping, a manager's clock and job updates, a job notification and its tap, pushes meant
 * for Intercom and chat, and token registration.
 */
package com.teldaria.bluecrew.push

import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import com.applozic.mobicomkit.api.notification.MobiComPushReceiver
import com.google.firebase.messaging.RemoteMessage
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.extensions.gson
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.models.responses.MgrTimestampResponse
import com.teldaria.bluecrew.domain.services.FcmPushReceiver
import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.screens.confirm.ConfirmController
import com.teldaria.bluecrew.ui.screens.find.FindController
import com.teldaria.bluecrew.ui.screens.schedule.ScheduleController
import io.intercom.android.sdk.push.IntercomPushClient
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.concurrent.Executors

/** Jobs 82 to 87: push messages reach the app's handling, job notifications and their taps, the push token. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Before
    fun start() {
        AppHost.startServer()
    }

    @After
    fun stop() = AppHost.stopServer()

    /** Delivers a push as FCM does: to a new instance of the manifest's service, on a worker thread of its own. */
    private fun push(vararg data: Pair<String, String>) {
        // Each push builds a new service through its full create lifecycle, like a fresh delivery.
        val service = Robolectric.buildService(FcmPushReceiver::class.java).create().get()
        val thread = Executors.newSingleThreadExecutor()
        // get() waits for onMessageReceived to finish off the main thread, and it rethrows
        // anything the handler threw.
        thread.submit { service.onMessageReceived(RemoteMessage(bundleOf(*data))) }.get()
        thread.shutdown()
    }

    /**
     * This counts how often the server received one exact request line, for example "PUT
     * /user/addPushToken".
     */
    private fun requests(path: String) = AppHost.server.requests().count { it == path }

    /**
     * Robolectric's shadow NotificationManager keeps every notification the app posted.
     */
    private fun notifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    private fun top(main: MainActivity) = main.router.backstack.lastOrNull()?.controller()

    @Test
    fun aPingPushFetchesThePingAndTheAppOpensOnItsConfirmScreen() {
        AppHost.signIn("worker@example.com")
        // The context "SCHEDULE" makes the handler fetch the pending ping and store it, with no
        // activity open.
        push("context" to "SCHEDULE")
        AppHost.waitUntil(what = "the ping fetched by the push") { prefs.contains("SAVED_PING") }
        // Exactly one fetch is made, by the push itself.
        assertEquals(1, requests("GET /user/getPings"))

        val main = AppHost.launch().visible().get() as MainActivity
        AppHost.waitUntil(what = "the confirm screen") { top(main) is ConfirmController }
        assertTrue(AppHost.visibleTexts(main.window.decorView).contains("Confirm your shift"))
    }

    @Test
    fun managerUpdatePushesStoreTheirClocksOrRefreshTheJobs() {
        AppHost.signIn("manager@example.com")
        // Clocks from a push are stored against the manager's synced data, so the first sync is
        // awaited before pushing.
        AppHost.waitUntil(what = "the sign-in sync") {
            DatabaseManager.db.mgrCrewDao().observeAll().firstElement().subscribeOn(Schedulers.io()).blockingGet().isNotEmpty()
        }
        val now = Date()
        // Two clocks are pushed: one with the type "SHIFT_START", and one with "COFFEE_BREAK",
        // which the code drops as unknown.
        push("context" to "MGR_UPDATE", "updatedTimestamps" to gson.toJson(listOf(
            MgrTimestampResponse(9001, false, 102, 0, now, "SHIFT_START", 1002),
            MgrTimestampResponse(9002, false, 102, 0, now, "COFFEE_BREAK", 1003))))
        val stored = DatabaseManager.db.mgrTimestampDao().observeAll().firstElement().subscribeOn(Schedulers.io()).blockingGet()
        // Only ids above 9000 are kept, which leaves just the two this test pushed out of whatever
        // else is stored.
        assertEquals(listOf(9001), stored.map { it.id }.filter { it > 9000 }) // an unknown clock type is dropped

        val before = requests("POST /companies/7/jobs")
        // MGR_UPDATE with no updated clocks makes the app fetch the company's jobs again instead.
        push("context" to "MGR_UPDATE")
        AppHost.waitUntil(what = "the jobs refreshed") { requests("POST /companies/7/jobs") == before + 1 }
    }

    @Test
    fun aJobPushShowsANotificationWhoseTapOpensTheJobList() {
        AppHost.signIn("casey@example.com")
        val app = AppHost.launch().visible()
        val main = app.get() as MainActivity
        AppHost.waitUntil(what = "the schedule") { top(main) is ScheduleController }
        // Counted after the schedule's own sync, so that the wait below sees only a sync caused by
        // the push.
        val synced = requests("GET /user/usr_w2/browseJobs")
        push("message" to "New shifts at Northside Logistics", "jobId" to "job_106")
        // single() also asserts that the push posted exactly one notification.
        val note = notifications().single()
        assertEquals("New shifts at Northside Logistics", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        AppHost.waitUntil(what = "the jobs synced again") { requests("GET /user/usr_w2/browseJobs") > synced }

        app.newIntent(shadowOf(note.contentIntent).savedIntent) // MainActivity is singleTask: the tap reaches it
        AppHost.waitUntil(what = "the job list") { top(main) is FindController }
    }

    @Test
    fun pushesForIntercomAndChatAreHandedToThemAndShowNoJobNotification() {
        AppHost.signIn("casey@example.com")
        // The fake Intercom and chat clients keep their records in static lists, so these are
        // cleared before counting.
        IntercomPushClient.handledPushes.clear()
        MobiComPushReceiver.processedMessages.clear()
        push("receiver" to "intercom_sdk", "message" to "Support replied")
        push("APPLOZIC_01" to "{}", "message" to "Morgan sent a message")
        assertEquals(1, IntercomPushClient.handledPushes.size)
        assertEquals(1, MobiComPushReceiver.processedMessages.size)
        // Pushes handed to Intercom or chat post no job notification of their own.
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun aNewTokenReachesTheServerOnce() {
        AppHost.signIn("casey@example.com")
        val service = Robolectric.buildService(FcmPushReceiver::class.java).create().get()
        service.onNewToken("token-1")
        AppHost.waitUntil(what = "the token sent") { prefs.getString("SAVED_PUSH_TOKEN", null) == "token-1" }
        // The same token is given a second time; the final count shows it was sent to the server
        // only once.
        service.onNewToken("token-1")
        AppHost.waitUntil { true }
        assertEquals(1, requests("PUT /user/addPushToken"))
    }
}
