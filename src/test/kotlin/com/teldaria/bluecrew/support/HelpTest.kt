/*
 * Drives the help flow with the Zendesk treatment on, under Robolectric. Each test starts the
 * local AppHost server and signs in a worker through SupportSteps, then opens help from the
 * drawer, walks the menu to a contact form, fills it and submits. openHelp sets the shared
 * helpScreen controller, and help, type, submitEnabled and submit all read it, so openHelp
 * (directly or through contactForm) must run first. submit counts Zendesk's requests before and
 * after the tap, takes the newest one, and checks that the app started RequestActivity for that
 * same id.
 */
package com.teldaria.bluecrew.support

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.repository.ZendeskFieldsRepository
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.schedule.WorkerSteps.settle
import com.teldaria.bluecrew.schedule.WorkerSteps.tapRow
import com.teldaria.bluecrew.support.SupportSteps.drawer
import com.teldaria.bluecrew.support.SupportSteps.launchWorker
import com.teldaria.bluecrew.support.SupportSteps.open
import com.teldaria.bluecrew.support.SupportSteps.pickFrom
import com.teldaria.bluecrew.support.SupportSteps.requests
import com.teldaria.bluecrew.support.SupportSteps.tap
import com.teldaria.bluecrew.support.SupportSteps.tapRowAt
import com.teldaria.bluecrew.ui.screens.helpv2.activity.HelpActivity
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.AdjustmentReasonsActivity
import com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck.SelectPaycheckActivity
import com.teldaria.bluecrew.ui.screens.helpv2.selectshifts.SelectShiftsActivity
import com.teldaria.bluecrew.ui.screens.helpv2.supportconversations.SupportConversationsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.Support
import zendesk.support.request.RequestActivity

/**
 * Jobs 52 to 58: help with the Zendesk flag on. Each support form files its request with what the worker gave and
 * stays closed while a required field is empty; past conversations list the requests with unread marks.
 */
@RunWith(RobolectricTestRunner::class)
class HelpTest {
    /**
     * Reading this before openHelp assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var helpScreen: ActivityController<HelpActivity>
    /**
     * A getter, so it always returns the activity of the controller most recently set by openHelp.
     */
    private val help get() = helpScreen.get()

    @Before
    fun start() {
        // Set before any test launches the app, so the Split treatments read at startup include
        // shouldUseZendesk on.
        System.setProperty("split.treatments", "shouldUseZendesk=on")
    }

    /**
     * JUnit runs this after every test, failed ones included, so each test gets a fresh server.
     */
    @After
    fun stop() = AppHost.stopServer()

    /** Opens help from the drawer (the flag arrives with Split's SDK_READY) and walks the menu to [topic]'s contact form. */
    private fun contactForm(group: String, topic: String) {
        openHelp()
        tapRow(help.findViewById(R.id.rvHelpMenu), group)
        // Settling between taps lets the submenu fill in before tapRow looks for the topic's text.
        settle()
        tapRow(help.findViewById(R.id.help_submenu_recycler_view), topic)
        settle()
        // tap uses checkedPerformClick, so the test fails if the contact button is hidden or
        // disabled.
        tap(help, R.id.contact_support_button)
    }

    private fun openHelp() {
        val main = launchWorker().get()
        // The drawer item is only used once the stored flag is true, because SupportTest shows the
        // same item leading to Intercom support without it.
        AppHost.waitUntil(what = "the Zendesk flag") { prefs.getBoolean("SPLIT_TREATMENT_ZENDESK", false) }
        drawer(main, R.id.nav_live_support)
        // open asserts that the next started activity is HelpActivity before following it.
        helpScreen = open(HelpActivity::class.java)
        // The menu loads asynchronously, so this polls until it has at least one item.
        AppHost.waitUntil(what = "the help menu") { help.findViewById<RecyclerView>(R.id.rvHelpMenu).adapter!!.itemCount > 0 }
    }

    private fun type(id: Int, text: String) {
        // Setting the text fires the form's watchers, and settling lets the submit state update
        // before any assertion reads it.
        help.findViewById<EditText>(id).setText(text)
        settle()
    }

    private fun submitEnabled() = help.findViewById<TextView>(R.id.bSubmit).isEnabled

    /** Submits, then checks the request filed is the newest and the app opened it in place of help. */
    private fun submit(): Request {
        // Counted before the tap so that the check below can demand exactly one new request.
        val before = requests().size
        tap(help, R.id.bSubmit)
        // Help finishing marks the point where the app has filed the request and moved on.
        AppHost.waitUntil(what = "the request to be filed and opened") { help.isFinishing }
        assertEquals(before + 1, requests().size)
        // requests() lists newest first, so first() is the request just filed.
        val request = requests().first()
        // The !! fails the test if nothing was started after help closed.
        val opened = AppHost.nextStarted()!!
        assertEquals(RequestActivity::class.java.name, opened.component!!.className)
        assertEquals(request.id, opened.getStringExtra(RequestActivity.EXTRA_REQUEST_ID))
        return request
    }

    /**
     * first throws NoSuchElementException if the request lacks the field id.
     */
    private fun Request.field(id: Long) = customFields.first { it.id == id }.value.toString()

    @Test
    fun timeOffRequestFilesTheChosenUpcomingShifts() {
        AppHost.startServer()
        contactForm("I need help with a shift", "Time off request")
        tap(help, R.id.bSelectShifts)
        pickFrom(help, SelectShiftsActivity::class.java) { picker ->
            val list = picker.findViewById<RecyclerView>(R.id.past_shifts_recycler_view)
            // the first shift of a job can't be taken off: of job_101's three shifts, days 2 and 3 are listed
            AppHost.waitUntil(what = "the upcoming shifts") { list.adapter!!.itemCount == 2 }
            tapRowAt(list, 0)
            tapRowAt(list, 1)
            // Confirming through the menu item closes the picker, which lets pickFrom pass its
            // result back to help.
            shadowOf(picker).clickMenuItem(SelectShiftsActivity.MENU_SELECT)
        }
        tap(help, R.id.bReasonSick)
        type(R.id.etRequestReason, "F")
        // A one-character reason keeps submit disabled, and three characters enable it.
        assertFalse(submitEnabled())
        type(R.id.etRequestReason, "Flu")
        assertTrue(submitEnabled())

        val request = submit()
        // Tags hold the topic tag first, then the company's tag.
        assertEquals(listOf("S_timeoff", "harbor_foods"), request.tags)
        assertEquals("7", request.field(ZendeskFieldsRepository.COMPANY_ID_PROD))
        assertEquals("Harbor Foods", request.field(ZendeskFieldsRepository.COMPANY_NAME_PROD))
        // Compared by prefix only, so the field may hold more than this job's id.
        assertTrue(request.field(ZendeskFieldsRepository.JOB_IDS_PROD).startsWith("job_101"))
        val body = request.description
        assertTrue(body, body.startsWith("I need to request time off for these shifts:"))
        // Splitting on the shift line and subtracting one counts its occurrences: two picked
        // shifts give three pieces, so 2.
        assertEquals(body, 2, body.split("• Warehouse Associate, Harbor Foods").size - 1)
        // The sick button's text comes before the typed reason.
        assertTrue(body, body.contains("I'm sick. \n Flu"))
    }

    @Test
    fun hoursAdjustmentFilesThePastShiftAndTheReason() {
        // Kitchen Prep has two shifts that began minutes ago: the second is one the worker may ask about (a job's
        // first shift is never listed, and the picker reads the jobs that start today or later)
        AppHost.startServer { seed ->
            seed.getAsJsonArray("jobs").map { it.asJsonObject }.first { it["externalId"].asString == "job_103" }.apply {
                add("days", JsonParser.parseString("[0, 0]"))
                addProperty("start", "now-5")
            }
        }
        contactForm("I need help with a shift", "Hours adjustment")
        tap(help, R.id.bSelectShift)
        pickFrom(help, SelectShiftsActivity::class.java) { picker ->
            val list = picker.findViewById<RecyclerView>(R.id.past_shifts_recycler_view)
            AppHost.waitUntil(what = "the past shifts") { list.adapter!!.itemCount == 1 }
            tapRowAt(list, 0)
        }
        tap(help, R.id.bSelectReason)
        pickFrom(help, AdjustmentReasonsActivity::class.java) { tapRowAt(it.findViewById(R.id.rvAdjustmentReasons), 0) }
        // The chosen reason is read back from the button, so the body check does not depend on the
        // reason list's wording.
        val reason = help.findViewById<TextView>(R.id.bSelectReason).text.toString()
        type(R.id.etAdditionalInfo, "")
        // Even with a shift and a reason chosen, submit stays disabled while the additional info
        // is empty.
        assertFalse(submitEnabled())
        type(R.id.etAdditionalInfo, "I left at 3pm")

        val request = submit()
        assertEquals(listOf("S_hours", "harbor_foods"), request.tags)
        assertEquals("Harbor Foods", request.field(ZendeskFieldsRepository.COMPANY_NAME_PROD))
        val body = request.description
        assertTrue(body, body.startsWith("I need an hours adjustment for this shift:"))
        assertTrue(body, body.contains("• Kitchen Prep, Harbor Foods"))
        // The reason label and the typed info are joined by a space, a newline and a space.
        assertTrue(body, body.contains("Reason for adjustment: $reason \n I left at 3pm"))
    }

    @Test
    fun missingPaycheckFilesTheExpectedPayDate() {
        AppHost.startServer()
        contactForm("I need help with my paycheck", "Where is my paycheck?")
        type(R.id.etExtraDetails, "Direct deposit")
        assertFalse(submitEnabled()) // no date yet
        tap(help, R.id.bSelectExpectedPayDate)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from zero, so month index 2 is the third month and appears
            // as 03 in the description.
            updateDate(2025, 2, 14)
            // The positive button hands the date to the form, and the settle below lets the form
            // apply it.
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        settle()

        val request = submit()
        // Unlike the shift forms, the paycheck topics file no company tag.
        assertEquals(listOf("P_missing"), request.tags)
        assertEquals("I didn't receive my paycheck for 03/14/2025. \nDirect deposit", request.description)
    }

    @Test
    fun paycheckAmountFilesThePaycheckPickedFromTheServers() {
        AppHost.startServer()
        contactForm("I need help with my paycheck", "My paycheck amount is wrong")
        type(R.id.etAdditionalInfo, "Missing overtime")
        assertFalse(submitEnabled()) // no paycheck yet
        tap(help, R.id.bSelectPaycheck)
        pickFrom(help, SelectPaycheckActivity::class.java) { picker ->
            val list = picker.findViewById<RecyclerView>(R.id.paycheck_recycler_view)
            // the last twelve months' paychecks, newest first
            AppHost.waitUntil(what = "the paychecks") { list.adapter!!.itemCount == 2 }
            // Checks the picker asked the server for paychecks rather than showing nothing
            // fetched.
            assertTrue(AppHost.server.requests().contains("GET /payroll/getPaychecks"))
            tapRowAt(list, 0)
        }

        val request = submit()
        assertEquals(listOf("P_amount"), request.tags)
        // The pay date is matched with .+ because it depends on the seeded paychecks; the amount
        // appears as 612.4, with no second decimal.
        assertTrue(request.description, request.description.matches(Regex("My paycheck from .+ for \\$612.4 has the wrong amount. \nMissing overtime")))
    }

    @Test
    fun profileUpdateNeedsTheNewValueOfEachChosenChange() {
        AppHost.startServer()
        contactForm("I need help with my account", "Change my address or phone number")
        tap(help, R.id.bUpdatePhone)
        // Choosing the phone change disables submit until a number is typed.
        assertFalse(submitEnabled())
        type(R.id.etPhoneNumber, "4155550123")
        assertTrue(submitEnabled())
        tap(help, R.id.bUpdateAddress)
        // Adding the address change disables submit again, since every chosen change needs its new
        // value.
        assertFalse(submitEnabled())
        type(R.id.etAddress, "12 Bay St")
        // The unit is appended to the street after a comma in the description.
        type(R.id.etAddressUnit, "Apt 4")

        val request = submit()
        assertEquals(listOf("A_infochange"), request.tags)
        // The phone line comes before the address line, joined by a space and a newline.
        assertEquals("I need to update my phone number to: 4155550123 \nI need to update my address to: 12 Bay St, Apt 4", request.description)
    }

    @Test
    fun otherTopicsFileTheTypedMessage() {
        AppHost.startServer()
        contactForm("I need help with a shift", "Something else")
        type(R.id.etIncident, "x")
        // A single character is not enough to enable submit.
        assertFalse(submitEnabled())
        type(R.id.etIncident, "My badge doesn't work")

        val request = submit()
        assertEquals(listOf("S_other"), request.tags)
        assertEquals("My badge doesn't work", request.description)
    }

    @Test
    fun pastConversationsListTheRequestsWithUnreadMarks() {
        AppHost.startServer()
        val provider = Support.INSTANCE.provider().requestProvider()
        // Zendesk's requests outlive each test, so marking them read leaves only the two created
        // below unread and the badge must reach exactly 2.
        requests().forEach { provider.markRead(it.id) } // earlier tests' requests
        for (text in listOf("First question", "Second question")) {
            provider.createRequest(CreateRequest().apply { description = text }, com.teldaria.bluecrew.common.ZendeskRequestCallback({}, {}))
        }
        openHelp()
        val menu = help.findViewById<RecyclerView>(R.id.rvHelpMenu)
        // The unread badge sits on the menu's last row.
        fun unread() = menu.findViewHolderForAdapterPosition(menu.adapter!!.itemCount - 1)!!.itemView.findViewById<TextView>(R.id.tvHelpMenuUnread)
        AppHost.waitUntil(what = "the unread count") { unread().isShown && unread().text.toString() == "2" }

        tapRow(menu, "Support conversations")
        val conversations = open(SupportConversationsActivity::class.java).get()
        val list = conversations.findViewById<RecyclerView>(R.id.support_conversations_recycler_view)
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun dot(i: Int) = shadowOf((row(i).findViewById<ImageView>(R.id.status)).drawable).createdFromResId
        // the list comes first, the unread marks with Zendesk's answer
        AppHost.waitUntil(what = "the conversations, both unread") {
            // childCount guards the dot lookups, because findViewHolderForAdapterPosition returns
            // null until rows are laid out and row's !! would throw.
            list.childCount >= 2 && listOf(dot(0), dot(1)) == listOf(R.drawable.ic_dot_unread, R.drawable.ic_dot_unread)
        }
        // The newest request is listed first, so the second question is on top.
        assertEquals("Second question", row(0).findViewById<TextView>(R.id.conversation_subject).text.toString())

        row(0).performClick()
        open(RequestActivity::class.java)
        assertEquals(R.drawable.ic_dot_read, dot(0))
        // Opening one conversation marks only that row read.
        assertEquals(R.drawable.ic_dot_unread, dot(1))

        // back on the help menu, the count drops to the one still unread
        helpScreen.pause().resume()
        // The recount arrives asynchronously, so this polls for it instead of asserting at once.
        AppHost.waitUntil(what = "the unread count to drop") { unread().text.toString() == "1" }
    }
}
