/*
 * Covers support without the Zendesk path and crew chat. Each test starts the server, launches a
 * signed-in worker through SupportSteps and picks a drawer item. The Intercom test reads the
 * client's displayed list and customAttributes to see what each topic opened and which category it
 * set. The crew chat test waits for the chat activity, then checks that the contacts request
 * reached the server and that the contacts landed in the local store.
 */
package com.teldaria.bluecrew.support

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.applozic.mobicomkit.contact.AppContactService
import com.applozic.mobicomkit.uiwidgets.conversation.activity.ConversationActivity
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.schedule.WorkerSteps.settle
import com.teldaria.bluecrew.schedule.WorkerSteps.tapRow
import com.teldaria.bluecrew.support.SupportSteps.drawer
import com.teldaria.bluecrew.support.SupportSteps.launchWorker
import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.base.widgets.MaterialSpinner
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.teldaria.bluecrew.ui.screens.intercom.SupportController
import com.teldaria.bluecrew.ui.screens.intercom.SupportPayrollController
import io.intercom.android.sdk.Intercom
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 59 and 62: support through Intercom while the Zendesk flag is off, and crew chat with the server's contacts. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    @Before
    fun start() {
        AppHost.startServer()
    }

    @After
    fun stop() = AppHost.stopServer()

    /**
     * Returns the controller on top of the router's back stack; last() throws if the stack is
     * empty.
     */
    private fun MainActivity.top() = router!!.backstack.last().controller()

    @Test
    fun withoutTheZendeskFlagSupportOpensIntercomByTopicAndThePayrollForm() {
        val main = launchWorker().get() as MainActivity
        drawer(main, R.id.nav_live_support)
        // Settling inside the wait lets the router push the support controller on the main looper.
        AppHost.waitUntil(what = "the support topics") { settle(); main.top() is SupportController }
        val intercom = Intercom.client()
        // Taken first so that the wait below can look for exactly two new displays: one from the
        // Job help row and one from the payroll form's send.
        val shown = intercom.displayed.size

        tapRow(main.findViewById<RecyclerView>(R.id.recyclerView), "Job help")
        // The topic opens the composer with no prefilled text.
        assertEquals("composer:null", intercom.displayed.last())
        assertEquals("Job Help", intercom.customAttributes["supportCategory"])

        tapRow(main.findViewById<RecyclerView>(R.id.recyclerView), "Payroll")
        AppHost.waitUntil(what = "the payroll form") { settle(); main.top() is SupportPayrollController }
        val send = main.findViewById<Button>(R.id.bPayrollSend)
        main.findViewById<MaterialSpinner>(R.id.spinPayrollType).setSelection(3) // other missing payment
        main.findViewById<TextInput>(R.id.inputPayrollMissingAmount).editText.setText("40")
        assertFalse(send.isEnabled) // the payment type is missing
        main.findViewById<TextInput>(R.id.inputPayrollPaymentType).editText.setText("Bonus")
        main.findViewById<TextInput>(R.id.inputPayrollInfo).editText.setText("From March")
        // Send enables only once every field for this payment type is filled.
        assertTrue(send.isEnabled)
        send.performClick()

        // Sending pops back to the support topics and opens the composer with the built message.
        AppHost.waitUntil(what = "the composer") { settle(); main.top() is SupportController && intercom.displayed.size == shown + 2 }
        // The message names the payment type in upper case, then puts each filled field on its own
        // line.
        assertEquals("composer:I have an issue with OTHER MISSING PAYMENT.\nMissing Amount: $40\nMissing Payment Type: Bonus\nOther Info: From March",
            intercom.displayed.last())
        assertEquals("Payroll", intercom.customAttributes["supportCategory"])
    }

    @Test
    fun crewChatSyncsTheServersContactsAndOpensTheChat() {
        val main = launchWorker().get()
        drawer(main, R.id.nav_crewchat)
        lateinit var chat: android.content.Intent
        // The started intent is captured inside the wait, because the chat starts only after the
        // app's own work finishes.
        AppHost.waitUntil(what = "the chat") { AppHost.nextStarted()?.also { chat = it } != null }
        assertEquals(ConversationActivity::class.java.name, chat.component!!.className)
        assertTrue(AppHost.server.requests().contains("GET /chat/usr_w1/contacts"))
        // Reads Applozic's local contact store as userId and name pairs; containsAll allows other
        // contacts besides these two.
        val contacts = AppContactService(RuntimeEnvironment.getApplication()).all.map { it.userId to it.fullName }
        assertTrue(contacts.toString(), contacts.containsAll(listOf("usr_m1" to "Morgan Lee", "support" to "Crew Support")))
    }
}
