/*
 * Starts MainActivity with deep-link URIs or notification extras and checks what each one opens,
 * from a signed-in worker whose location is set before each test. A job link must hand off to the
 * shift screen with the job id, and a notification's job and shift extras must push the detail
 * controller with matching arguments. The last test first sets a feature flag through a system
 * property and waits for the app to store the flags in prefs, then opens the support link.
 */
package com.teldaria.bluecrew.push

import android.net.Uri
import android.os.Looper
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.services.NetworkMonitor
import com.teldaria.bluecrew.schedule.WorkerSteps
import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.base.items.JobBannerClockItem
import com.teldaria.bluecrew.ui.screens.detail.DetailController
import com.teldaria.bluecrew.ui.screens.postacceptv2.PostAcceptActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.support.request.RequestActivity
import java.time.Duration

/** Jobs 87 and 90: links that open the app on a job or on support, and the feature flags the screens read. */
@RunWith(RobolectricTestRunner::class)
class LinkTest {
    @Before
    fun start() {
        AppHost.startServer()
        WorkerSteps.standAtHarborFoods() // location granted: the schedule asks for nothing first
    }

    @After
    fun stop() = AppHost.stopServer()

    @Test
    fun aLinkWithAJobIdOpensThatJobsShift() {
        AppHost.signIn("casey@example.com")
        // The lambda configures the launch intent, here giving it a link URI, before MainActivity
        // is created.
        AppHost.launch { data = Uri.parse("https://links.example/job?jobId=job_101") }
        var next: android.content.Intent? = null
        // also captures the started intent in the same poll that detects it; a second nextStarted
        // call could return a different intent or null.
        AppHost.waitUntil(what = "the shift screen") { AppHost.nextStarted()?.also { next = it } != null }
        assertEquals(PostAcceptActivity::class.java.name, next!!.component!!.className)
        assertEquals("job_101", next!!.getStringExtra(PostAcceptActivity.JOB_ID_TAG))
    }

    @Test
    fun aNotificationForAShiftOpensItsDetails() {
        AppHost.signIn("casey@example.com")
        // These extras are those a shift notification carries; the activity reads them and opens
        // the matching shift.
        val main = AppHost.launch { putExtra("SAVED_DETAIL_JOB_ID", "job_101"); putExtra("SAVED_DETAIL_SHIFT", 1) }.get() as MainActivity
        AppHost.waitUntil(what = "the shift's details") { main.router.backstack.lastOrNull()?.controller() is DetailController }
        val args = main.router.backstack.last().controller().args
        // The pair compares both arguments in a single assertion, for example job_101 with shift
        // 1.
        assertEquals("job_101" to 1, args.getString("BUNDLE_JOB_ID") to args.getInt("BUNDLE_SHIFT"))
        // the shift's banner follows the network while it shows, and stops once the details close
        AppHost.waitUntil(what = "the banner") { WorkerSteps.settle(); NetworkMonitor.listeners.any { it is JobBannerClockItem } }
        // Backing out closes the details, which must unregister the banner from NetworkMonitor.
        main.onBackPressed()
        WorkerSteps.settle()
        assertTrue(NetworkMonitor.listeners.none { it is JobBannerClockItem })
    }

    @Test
    fun theSupportLinkOpensTheConversationWhereTheFlagsSay() {
        // This feeds the flag fetch for this test, setting the Zendesk treatment on.
        System.setProperty("split.treatments", "shouldUseZendesk=on")
        AppHost.signIn("casey@example.com")
        // The flags are fetched after sign-in and saved on the main thread, so the looper is idled
        // inside each poll until the flag is stored.
        AppHost.waitUntil(what = "the flags from Split") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            prefs.getBoolean("SPLIT_TREATMENT_ZENDESK", false)
        }
        // The other flag is stored by the same fetch, even though this test set no value for it.
        assertTrue(prefs.contains("SPLIT_TREATMENT_IAM"))

        AppHost.launch { data = Uri.parse("https://links.example/opensupportconversation") }
        var next: android.content.Intent? = null
        AppHost.waitUntil(what = "the support conversation") { AppHost.nextStarted()?.also { next = it } != null }
        // The started intent is included in the failure message, so a wrong target shows what was
        // opened instead.
        assertEquals(next.toString(), RequestActivity::class.java.name, next!!.component?.className)
    }
}
