/*
 * Walks a manager through the crews screen with MgrScreen, opened from the navigation drawer. It
 * creates a crew, renames it while adding a member, and then deletes it. The local save helper
 * fills the title, adds a worker by closing that worker's chip, confirms through the toolbar, and
 * waits for the list controller to return before it reads the row. The deletion is checked both on
 * screen and in the request log of the local server.
 */
package com.teldaria.bluecrew.manager

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.chip.Chip
import com.google.android.material.navigation.NavigationView
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.teldaria.bluecrew.ui.screens.mgrcrew.MgrCrewController
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs 72 and 73: the crews list; create, edit (rename, members) and delete a crew. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MgrCrewTest {
    @Before
    fun start() {
        AppHost.startServer()
    }

    @After
    fun stop() = AppHost.stopServer()

    @Test
    fun createEditAndDeleteACrew() {
        val app = MgrScreen()
        // Toolbar actions are fired through the menu by item id, since their icons carry no text
        // that tap could find.
        fun toolbar(action: Int) = app.root.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(action, 0)
        /** Gives the crew [title] the worker [added] (a chip among "Add workers") and saves it; the list then shows its member count. */
        fun save(title: String, added: String, members: String) {
            app.root.findViewById<TextInput>(R.id.inputCrewTitle).editText!!.setText(title)
            (app.find(added) as Chip).performCloseIconClick()
            toolbar(R.id.action_confirm)
            // Saving pops back to the list; the texts are only read after the list controller is
            // on top again.
            AppHost.waitUntil { app.top() is MgrCrewController }
            app.waitFor(title)
            val texts = app.texts()
            // In the row, the member count is the text right after the title. For example, "Night
            // crew" with Jamie added reads "1", and after Taylor joins the renamed crew it reads
            // "2".
            assertTrue(texts.toString(), texts[texts.indexOf(title) + 1] == members)
        }
        app.activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_mgr_crew, 0)
        app.waitFor("Weekend crew")
        // The fab opens an empty crew form; the one-second idle lets its transition finish before
        // the form is filled.
        app.root.findViewById<View>(R.id.fab).performClick()
        app.idle(Duration.ofSeconds(1))
        save("Night crew", "Jamie Rivera", "1")
        app.tap("Night crew")
        save("Late crew", "Taylor Nguyen", "2")
        // Editing renamed the crew instead of adding a second one, so the old title is gone.
        assertFalse(app.texts().contains("Night crew"))

        app.tap("Late crew")
        toolbar(R.id.action_delete)
        app.idle(Duration.ofSeconds(1))
        // The confirmation dialog's own view tree is searched, because its "Delete" is not part of
        // the activity's window.
        app.tap("Delete", ShadowDialog.getLatestDialog().window!!.decorView)
        AppHost.waitUntil { app.top() is MgrCrewController }
        AppHost.waitUntil(what = "Late crew gone") { !app.texts().contains("Late crew") }
        // The server saw the delete call, not just a row that vanished locally.
        assertTrue(AppHost.server.requests().contains("PUT /company/crew/delete"))
    }
}
