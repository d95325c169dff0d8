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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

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
        fun confirm(action: Int) {
            app.root.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(action, 0)
            AppHost.waitUntil { app.top() is MgrCrewController }
            app.idle(Duration.ofSeconds(1))
        }
        try {
            app.activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_mgr_crew, 0)
            app.waitFor("Weekend crew")
            println(app.texts())
            app.root.findViewById<View>(R.id.fab).performClick()
            app.idle(Duration.ofSeconds(1))
            println(app.texts())
            app.root.findViewById<TextInput>(R.id.inputCrewTitle).editText!!.setText("Night crew")
            (app.find("Jamie Rivera") as Chip).performCloseIconClick()
            app.idle(Duration.ofSeconds(1))
            println(app.texts())
            confirm(R.id.action_confirm)
            println(app.texts())
            app.tap("Night crew")
            app.idle(Duration.ofSeconds(1))
            println(app.texts())
            app.root.findViewById<TextInput>(R.id.inputCrewTitle).editText!!.setText("Late crew")
            (app.find("Taylor Nguyen") as Chip).performCloseIconClick()
            confirm(R.id.action_confirm)
            println(app.texts())
            app.tap("Late crew")
            app.root.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_delete, 0)
            app.idle(Duration.ofSeconds(1))
            val alert = ShadowDialog.getLatestDialog()
            println(AppHost.visibleTexts(alert.window!!.decorView))
            app.tap("Delete", alert.window!!.decorView)
            AppHost.waitUntil { app.top() is MgrCrewController }
            app.idle(Duration.ofSeconds(1))
        } finally {
            println(AppHost.server.requests())
            println(app.texts())
            AppHost.screenshot(app.activity, File("/tmp/job14-crew.png"))
        }
    }
}
