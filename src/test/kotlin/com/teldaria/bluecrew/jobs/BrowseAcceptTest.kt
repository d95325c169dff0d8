/*
 * Drives the whole app under Robolectric against the stub server that AppHost runs. startAsWorker
 * logs in, answers the seeded confirm ping and waits for the schedule. Each test then finds jobs
 * through openFind, openJob and acceptAndTickRequirements, or through the pipeline helpers. It
 * checks what the screens and dialogs show, the request log through requested, and what Room
 * stored, read through io() off the main thread. serverWith replaces the seed for one test and has
 * to run before startAsWorker, so that the app reads the edited data from the start.
 */
package com.teldaria.bluecrew.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonParser
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.models.BrowseJobsDomainModel
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.screens.browsejobs.BrowseJobsActivity
import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortItem
import com.teldaria.bluecrew.ui.screens.confirm.ConfirmController
import com.teldaria.bluecrew.ui.screens.find.FindController
import com.teldaria.bluecrew.ui.screens.find.FindItem
import com.teldaria.bluecrew.ui.screens.pipeline.PipelineController
import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptActivity
import com.teldaria.bluecrew.ui.screens.preacceptv2.reviews.ReviewsActivity
import com.teldaria.bluecrew.ui.screens.schedule.ScheduleController
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Jobs 27 to 34: browse and sort the open jobs (list and map screen), a job's details, accept (requirements, status
 * gates, the server's answers), apply and appeal, reject, pipeline jobs and reviews; from the app's start, logged in
 * as the seeded worker, whose ping (confirm tomorrow's shift) comes first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BrowseAcceptTest {
    /**
     * Every test begins with a server started here; serverWith starts it again with its own seed.
     */
    @Before
    fun start() {
        AppHost.startServer()
    }

    @After
    fun stop() = AppHost.stopServer()

    /**
     * Set by startAsWorker; top() and the drawer helpers need it, so every test calls
     * startAsWorker first.
     */
    private lateinit var main: MainActivity
    private lateinit var preIntent: Intent

    private fun top() = main.router.backstack.last().controller()

    /** Runs the main looper a little longer, for work the app posts with a delay. */
    private fun settle(ms: Long = 300) {
        // The sleep is wall-clock time placed between two passes of AppHost.waitUntil with a
        // condition that already holds.
        AppHost.waitUntil { true }
        Thread.sleep(ms)
        AppHost.waitUntil { true }
    }

    /** Restarts the server with the seed changed by [edit] (test data for one case). */
    private fun serverWith(edit: (com.google.gson.JsonObject) -> Unit) {
        // The path is relative to the working directory the tests run in.
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        edit(seed)
        // The edited seed goes to a temporary file that is removed when the JVM exits.
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        // The property is set only around this startServer call and cleared in finally, even if
        // the start throws, so later starts go back to the default seed.
        System.setProperty("apistub.seed", file.path)
        try {
            AppHost.startServer()
        } finally {
            System.clearProperty("apistub.seed")
        }
    }

    /** Logs in, starts the app and answers the seeded ping as the worker would (by car), back to the schedule. */
    private fun startAsWorker() {
        // Signing in before launch means MainActivity starts with a stored user instead of handing
        // on to the login screen.
        AppHost.signIn("worker@example.com")
        main = AppHost.launch().visible().get() as MainActivity
        // Waits for a non-empty backstack first, because top() would throw on an empty one.
        AppHost.waitUntil(what = "the ping") { main.router.backstackSize > 0 && top() is ConfirmController }
        top().view!!.findViewById<RadioButton>(R.id.rbDrive).performClick()
        top().view!!.findViewById<View>(R.id.bPositive).performClick()
        AppHost.waitUntil(what = "the schedule") { top() is ScheduleController }
    }

    /** Opens "Find jobs" from the drawer. */
    private fun browse() = main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_browse, 0)

    /**
     * Waits until the adapter holds items, so titles() doesn't read a list that is still loading.
     */
    private fun openFind(): FindController {
        browse()
        AppHost.waitUntil(what = "the job list") { (top() as? FindController)?.adapter?.list?.isNotEmpty() == true }
        return top() as FindController
    }

    /**
     * Items that aren't FindItem are skipped, so only job titles are compared.
     */
    private fun titles(find: FindController) = find.adapter.list.mapNotNull { (it as? FindItem)?.title }

    /** The row of [rv] whose views show [text], scrolled into view. */
    private fun row(rv: RecyclerView, text: String): View {
        // Only attached children can be searched, so each adapter position is scrolled into view
        // and the children checked again; the first child showing the text wins, and the error
        // lists the texts that were visible.
        for (i in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(i)
            settle(50)
            for (c in 0 until rv.childCount) if (text in AppHost.visibleTexts(rv.getChildAt(c))) return rv.getChildAt(c)
        }
        throw AssertionError("no row shows $text: ${AppHost.visibleTexts(rv)}")
    }

    /** Taps a job in the list and opens the details screen the app starts. */
    private fun openJob(find: FindController, title: String): PreAcceptActivity {
        row(find.view!!.findViewById(R.id.rvFindJobs), title).performClick()
        // The tap has to start an activity; the !! fails the test if it doesn't.
        preIntent = AppHost.nextStarted()!!
        val pre = AppHost.follow(preIntent, PreAcceptActivity::class.java).visible().get()
        // The screen counts as ready once the job's title is shown.
        AppHost.waitUntil(what = "the job's details") { title in AppHost.visibleTexts(pre.window.decorView) }
        return pre
    }

    /**
     * Throws if no DialogFragment has this tag or its dialog isn't built yet.
     */
    private fun sheet(activity: FragmentActivity, tag: String) =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView

    /** Accept, then tick every requirement of the checklist; returns the sheet's view. */
    private fun acceptAndTickRequirements(pre: PreAcceptActivity): View {
        // The sheet shows up after a delay, hence settle() before looking it up by tag.
        pre.findViewById<View>(R.id.bAccept).performClick()
        settle()
        val sheet = sheet(pre, "acceptrequirements")
        val rows = sheet.findViewById<RecyclerView>(R.id.rvKnockoutRequirements)
        AppHost.waitUntil(what = "the requirements") { rows.childCount > 0 }
        // Before each tick the Submit button is checked to be still disabled, so the test proves
        // it enables only once the last shown row is ticked.
        for (i in 0 until rows.childCount) {
            assertFalse(sheet.findViewById<View>(R.id.bSubmit).isEnabled)
            rows.getChildAt(i).findViewById<View>(R.id.llMultiChoice).performClick()
            settle(50)
        }
        assertTrue(sheet.findViewById<View>(R.id.bSubmit).isEnabled)
        return sheet
    }

    /**
     * Null when no dialog has been shown or the latest one has closed.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { AppHost.visibleTexts(it.window!!.decorView) }

    /**
     * Returns every text of the dialog once its title shows, for the caller to search.
     */
    private fun waitForDialog(title: String): List<String> {
        AppHost.waitUntil(what = "the dialog $title") { dialogTexts()?.contains(title) == true }
        return dialogTexts()!!
    }

    /** Room refuses the main thread, which a Robolectric test runs on. */
    private fun <T : Any> io(read: () -> T): T = Single.fromCallable(read).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Entries are "METHOD /path" strings and must match exactly.
     */
    private fun requested(call: String) = call in AppHost.server.requests()

    @Test
    fun browseListsTheServersOpenJobsAndEachSortOrdersThem() {
        startAsWorker()
        val find = openFind()
        // By date: the open jobs the worker hasn't taken, soonest first.
        assertEquals(listOf("Pallet Sorter", "Inventory Specialist", "Dock Loader", "Driver Interview", "Dishwasher"), titles(find))
        // Each tap has to mark its button activated before the titles are read.
        fun sortBy(button: Int): List<String> {
            find.view!!.findViewById<View>(button).performClick()
            settle(50)
            assertTrue(find.view!!.findViewById<View>(button).isActivated)
            return titles(find)
        }
        assertEquals(listOf("Inventory Specialist", "Dock Loader", "Pallet Sorter", "Dishwasher", "Driver Interview"), sortBy(R.id.bSortPay))
        assertEquals(listOf("Dock Loader", "Pallet Sorter", "Driver Interview", "Dishwasher", "Inventory Specialist"), sortBy(R.id.bSortTime))
        assertEquals(listOf("Driver Interview", "Pallet Sorter", "Dishwasher", "Inventory Specialist", "Dock Loader"), sortBy(R.id.bSortDuration))
        // A second tap on the active duration sort reverses the previous order exactly.
        assertEquals(listOf("Dock Loader", "Inventory Specialist", "Dishwasher", "Pallet Sorter", "Driver Interview"), sortBy(R.id.bSortDuration))
        // The worker lives in San Francisco: the job there comes before those in Oakland.
        assertEquals("Dishwasher", sortBy(R.id.bSortDistance).first())
        // Tapping date again puts back the default first job.
        assertEquals("Pallet Sorter", sortBy(R.id.bSortDate).first())
    }

    @Test
    fun theMapScreenFetchesTheJobsAndSortsThem() {
        // The Split flag, as the Split stand-in serves it; the app asks for it only with a region stored.
        System.setProperty("split.treatments", "browse_jobs_reskin_BCREW-1893=on")
        // Per the comment above, the flag is asked for only with a stored region.
        prefs.save("REGION_ID" to 1)
        startAsWorker()
        // The test waits for the flag to be saved before browsing, because without it the drawer
        // opens the list screen used in the first test and not BrowseJobsActivity.
        AppHost.waitUntil(what = "the flag") { prefs.getBoolean("SPLIT_TREATMENT_BROWSE_JOBS_RESKIN", false) }
        browse()
        val next = AppHost.nextStarted()!!
        assertEquals(BrowseJobsActivity::class.java.name, next.component!!.className)
        val screen = AppHost.follow(next, BrowseJobsActivity::class.java).visible().get()
        AppHost.waitUntil(what = "the jobs stored") {
            // Done when the potential jobs request was made and Room holds all five jobs.
            requested("GET /user/usr_w1/potentialJobs") && io { DatabaseManager.db.jobDao().getAll(true).blockingGet() }.size == 5
        }
        // The Google map never becomes ready here, and the screen lists the jobs (and draws its markers) only from
        // onMapReady on: it keeps showing its progress bar. Its sort sheet still works.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.loading_progress).visibility)
        screen.findViewById<View>(R.id.bSort).performClick()
        settle()
        val options = sheet(screen, "sortFragment").findViewById<RecyclerView>(R.id.rvSortBy)
        assertEquals(listOf("Start date", "Shift time", "Number of shifts", "Pay"), AppHost.visibleTexts(options))
        // Tapping the option's row closes the sheet and the button's label names the chosen sort.
        row(options, "Number of shifts").findViewById<View>(R.id.llMultiChoice).performClick()
        settle()
        assertEquals("Sort by: Number of shifts", screen.findViewById<TextView>(R.id.bSort).text.toString())
        // The orders the list would show, from the screen's own model of the jobs it stored.
        val jobs = io { DatabaseManager.db.jobDao().getAll(true).blockingGet() }
        // Builds the screen's model from the stored jobs, converts them with toBrowseJobs(null)
        // and sorts them, which gives the order the screen would list.
        fun sorted(type: SortItem.SortType) = BrowseJobsDomainModel(jobs).apply { toBrowseJobs(null); sortJobsBy(type) }.sortedJobsList.map { it.title }
        assertEquals(listOf("Pallet Sorter", "Inventory Specialist", "Dock Loader", "Driver Interview", "Dishwasher"), sorted(SortItem.SortType.TYPE_DATE))
        assertEquals(listOf("Dock Loader", "Pallet Sorter", "Driver Interview", "Dishwasher", "Inventory Specialist"), sorted(SortItem.SortType.TYPE_SHIFT_TIME))
        // The number of shifts order differs from the list's second duration order only in its
        // last two jobs.
        assertEquals(listOf("Dock Loader", "Inventory Specialist", "Dishwasher", "Driver Interview", "Pallet Sorter"), sorted(SortItem.SortType.TYPE_NUM_SHIFTS))
    }

    @Test
    fun jobDetailsShowWageScheduleAndReviewsAndAVoteReachesTheServer() {
        startAsWorker()
        val pre = openJob(openFind(), "Dishwasher")
        val texts = AppHost.visibleTexts(pre.window.decorView)
        // Wage, accept type, company and place, schedule heading, shift hours and the accept title
        // all have to be on screen.
        for (t in listOf("$17.25/hr", "Instant accept", "Harbor Foods · San Francisco", "When you'll work", "5 PM - 11 PM", "Accept this position")) {
            assertTrue("$t in $texts", t in texts)
        }
        // The info icon opens a dialog with more than a title in it; it is dismissed so later
        // dialog checks read a fresh one.
        pre.findViewById<View>(R.id.ivInfo).performClick()
        assertTrue(waitForDialog("Instant accept").size > 2)
        ShadowDialog.getLatestDialog().dismiss()
        val details = pre.findViewById<RecyclerView>(R.id.rvDetails)
        // The rating row shows the count of seeded reviews.
        assertTrue("2 reviews" in AppHost.visibleTexts(row(details, "4.5 of 5")))
        assertTrue("Friendly team and clear instructions." in AppHost.visibleTexts(row(details, "Casey Park")))
        // Thumbs up on Taylor's review: the server counts the vote and the reviews are read again.
        row(details, "Taylor Nguyen").findViewById<View>(R.id.ivThumbsUp).performClick()
        AppHost.waitUntil(what = "the vote") {
            // Done when the rate request was sent and review 2 is stored with the worker's own
            // vote (1) and two up votes.
            requested("PUT /reviews/2/rate") && io { DatabaseManager.db.reviewDao().get(2).blockingGet() }.let { it.myRating == 1 && it.up == 2 }
        }
    }

    @Test
    fun allReviewsAreListedAndAVoteIsCastAndCleared() {
        // Adds reviews 8 and 9 to the first company, so together with the two seeded ones the link
        // reads "Read all 4 reviews".
        serverWith { seed ->
            val reviews = seed.getAsJsonArray("companies")[0].asJsonObject.getAsJsonArray("reviews")
            for (id in 8..9) reviews.add(JsonParser.parseString(
                """{"id": $id, "created_at": "day:-$id", "first_name": "Reviewer", "last_name": "$id", "feedback": "Shift $id was fine.", "rating": 4, "up_votes": 0, "down_votes": 0}"""))
        }
        startAsWorker()
        val pre = openJob(openFind(), "Dishwasher")
        row(pre.findViewById(R.id.rvDetails), "Read all 4 reviews").findViewById<View>(R.id.tvText).performClick()
        val reviews = AppHost.follow(AppHost.nextStarted()!!, ReviewsActivity::class.java).visible().get()
        val rv = reviews.findViewById<RecyclerView>(R.id.rvAllReviews)
        // The list has to hold all four reviews before a row is searched.
        AppHost.waitUntil(what = "the reviews") { rv.adapter!!.itemCount == 4 }
        val row = row(rv, "Reviewer 9")
        // The first down tap sends a rating; tapping the same icon again clears it through
        // removeRating.
        row.findViewById<View>(R.id.ivThumbsDown).performClick()
        AppHost.waitUntil(what = "the down vote") { requested("PUT /reviews/9/rate") }
        row.findViewById<View>(R.id.ivThumbsDown).performClick()
        AppHost.waitUntil(what = "the cleared vote") { requested("PUT /reviews/9/removeRating") }
    }

    @Test
    fun acceptingAJobPutsItInTheSchedule() {
        startAsWorker()
        val find = openFind()
        val pre = openJob(find, "Dock Loader")
        // Submit is only tapped after every requirement has been ticked, as
        // acceptAndTickRequirements checks.
        acceptAndTickRequirements(pre).findViewById<View>(R.id.bSubmit).performClick()
        assertTrue(waitForDialog("You got it!").contains("Got it"))
        assertTrue(requested("POST /job/job_106/accept"))
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.bAcceptDialog)!!.performClick()
        assertTrue(pre.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pre).resultCode)
        // Robolectric doesn't hand results back by itself, so the result goes to main with the
        // intent that started the screen.
        shadowOf(main).receiveResult(preIntent, shadowOf(pre).resultCode, shadowOf(pre).resultIntent)
        AppHost.waitUntil(what = "the schedule") { top() is ScheduleController }
        // Accepting changes the stored job's isRecommended to false.
        AppHost.waitUntil(what = "the job scheduled") { !io { DatabaseManager.db.jobDao().getJob("job_106").blockingGet().isRecommended } }
        // The accepted job's 6 AM - 2 PM row appears in the schedule with its company.
        assertTrue("Northside Logistics" in AppHost.visibleTexts(row(top().view!!.findViewById(R.id.recyclerView), "6 AM - 2 PM")))
    }

    @Test
    fun anOverlappingJobIsRefusedWithTheAppsMessage() {
        startAsWorker()
        // This seeded job overlaps a shift the worker already has.
        val pre = openJob(openFind(), "Pallet Sorter")
        acceptAndTickRequirements(pre).findViewById<View>(R.id.bSubmit).performClick()
        assertTrue(waitForDialog("Schedule conflict").contains("This job overlaps a job that is already on your schedule."))
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.bAcceptDialog)!!.performClick()
        // The refusal leaves the details screen open and the stored job still recommended.
        assertFalse(pre.isFinishing)
        assertTrue(io { DatabaseManager.db.jobDao().getJob("job_108").blockingGet().isRecommended })
    }

    @Test
    fun anAccountWithDocumentsPendingCannotAccept() {
        // The first seeded user is given a status that blocks accepting.
        serverWith { seed -> seed.getAsJsonArray("users")[0].asJsonObject.addProperty("status", "NEEDS_I9") }
        startAsWorker()
        val pre = openJob(openFind(), "Dock Loader")
        pre.findViewById<View>(R.id.bAccept).performClick()
        assertTrue(waitForDialog("Documents pending").contains("We're checking your documents. You can accept jobs once they're approved."))
        // The requirements sheet never opens, and no accept request reaches the server.
        assertNull(pre.supportFragmentManager.findFragmentByTag("acceptrequirements"))
        assertFalse(AppHost.server.requests().any { it.endsWith("/accept") })
    }

    @Test
    fun applyingToAnApplicationJobSendsTheAppealAndWaitlists() {
        startAsWorker()
        val pre = openJob(openFind(), "Inventory Specialist")
        // An application job shows "Apply now", and its sheet's Submit reads "Next" because an
        // appeal page follows.
        assertEquals("Apply now", pre.findViewById<TextView>(R.id.bAccept).text.toString())
        val sheet = acceptAndTickRequirements(pre)
        assertTrue("Scanner experience" in AppHost.visibleTexts(sheet))
        assertEquals("Next", sheet.findViewById<TextView>(R.id.bSubmit).text.toString())
        sheet.findViewById<View>(R.id.bSubmit).performClick()
        settle()
        assertTrue("Apply for Inventory Specialist" in AppHost.visibleTexts(sheet))
        // The appeal text is typed on the sheet's second page, and then both the accept and the
        // appeal requests are sent.
        sheet.findViewById<EditText>(R.id.etAppeal).setText("Two years on warehouse scanners.")
        settle(50)
        sheet.findViewById<View>(R.id.bSubmitAppeal).performClick()
        assertTrue(waitForDialog("You're on the waitlist").size > 2)
        assertTrue(requested("POST /job/job_104/accept") && requested("PUT /job/job_104/applicationAppeal"))
    }

    @Test
    fun rejectingAJobWithAReasonTakesItOffTheList() {
        startAsWorker()
        val find = openFind()
        val pre = openJob(find, "Dishwasher")
        pre.findViewById<View>(R.id.bReject).performClick()
        settle()
        val sheet = sheet(pre, "rejectjob")
        // Tapping a reason rejects the job at once and closes the details screen.
        row(sheet.findViewById(R.id.rvReject), "The pay is too low").performClick()
        AppHost.waitUntil(what = "the rejection") { pre.isFinishing }
        assertTrue(requested("PUT /user/cancelJob"))
        AppHost.waitUntil(what = "the list without it") { "Dishwasher" !in titles(find) }
        // Five listed jobs become four.
        assertEquals(4, titles(find).size)
    }

    /** Opens the pipeline from the button under the job list; returns its page once shown. */
    private fun openPipeline(): View {
        // The pipeline button is the list's last row, so the list is scrolled to its end and the
        // last attached child is tapped.
        val find = openFind()
        val rv = find.view!!.findViewById<RecyclerView>(R.id.rvFindJobs)
        rv.scrollToPosition(find.adapter.list.size - 1)
        settle(50)
        rv.getChildAt(rv.childCount - 1).performClick()
        AppHost.waitUntil(what = "the pipeline") { top() is PipelineController }
        // The first visit explains pipeline jobs.
        assertTrue(waitForDialog("Future openings").size > 1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val page = top().view!!
        AppHost.waitUntil(what = "the pipeline job") { "Forklift Operator" in AppHost.visibleTexts(page) }
        assertTrue("Northside Logistics" in AppHost.visibleTexts(page))
        return page
    }

    /** The confirmation, then the screen closes: nothing is left in the pipeline. */
    private fun assertPipelineAnswered(call: String) {
        // The confirmation shows in the main window, not in a dialog.
        AppHost.waitUntil(what = "the confirmation") {
            "Thanks! We'll contact you when this position opens." in AppHost.visibleTexts(main.window.decorView)
        }
        assertTrue(requested(call))
        // the emptied pipeline closes itself 200 ms later, on the looper's clock
        AppHost.waitUntil(what = "back to the list") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); top() is FindController }
        // The answered job is removed from the stored pipeline.
        assertTrue(io { DatabaseManager.db.pipelineDao().getAll().blockingGet() }.isEmpty())
    }

    @Test
    fun acceptingAPipelineJobConfirmsAndRemovesIt() {
        startAsWorker()
        openPipeline().findViewById<View>(R.id.bAccept).performClick()
        assertPipelineAnswered("PUT /pipeline/pl_1/accept")
    }

    @Test
    fun rejectingAPipelineJobSendsTheReason() {
        startAsWorker()
        openPipeline().findViewById<View>(R.id.bReject).performClick()
        assertTrue("The pay is too low" in waitForDialog("Why are you removing this opening?"))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Positive stays disabled until a reason is picked; position 1 picks the second reason.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled)
        dialog.listView.performItemClick(null, 1, 1)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertPipelineAnswered("PUT /pipeline/pl_1/reject")
    }
}
