package com.teldaria.bluecrew.manager

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.material.navigation.NavigationView
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MgrScratchTest {
    @Before
    fun start() { AppHost.startServer(MgrScreen::caseyConfirmed) }
    @After
    fun stop() = AppHost.stopServer()

    fun step(name: String, f: () -> Unit) {
        try { f(); println("STEP ok $name") } catch (t: Throwable) { println("STEP FAIL $name: $t"); t.printStackTrace(System.out) }
    }

    @Test
    fun workforceRest() {
        val app = MgrScreen()
        fun fab(item: String) {
            app.root.findViewById<View>(R.id.fab).performClick(); app.idle(Duration.ofSeconds(1))
            println("  fab: " + app.texts())
            app.tap(item); app.idle(Duration.ofSeconds(1))
        }
        fun req() = AppHost.server.requests().drop(6)
        app.openWorkforce()
        fun refresh() {
            val n = req().count { it.contains("jobs") }
            app.root.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_refresh, 0)
            AppHost.waitUntil { req().count { it.contains("jobs") } > n }; Thread.sleep(1000); app.settle(); Thread.sleep(500); app.settle()
        }
        step("filter") { return@step
            app.root.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_filter, 0)
            app.idle(Duration.ofSeconds(1))
            val pm = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
            org.robolectric.Shadows.shadowOf(pm).onMenuItemClickListener.onMenuItemClick(pm.menu.getItem(2))
            app.idle(Duration.ofSeconds(1))
            println("  filtered: " + app.texts())
            app.root.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_filter, 0)
            val pm2 = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
            org.robolectric.Shadows.shadowOf(pm2).onMenuItemClickListener.onMenuItemClick(pm2.menu.getItem(0))
            app.idle(Duration.ofSeconds(1))
            println("  unfiltered: " + app.texts())
        }
        step("lunch + shift end") {
            app.tap("Casey Park"); fab("Clock in"); app.idle(Duration.ofSeconds(5)); refresh()
            app.tap("Casey Park"); fab("Start lunch"); app.idle(Duration.ofSeconds(5)); refresh()
            println("  on lunch: " + app.texts())
            val tl = app.root.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
            val rv = app.root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
            println("  tab " + tl.selectedTabPosition + " items " + rv.adapter?.itemCount + " children " + rv.childCount + " " + (app.top() as com.teldaria.bluecrew.ui.screens.mgrworkforce.MgrWorkforceController).presenter.tabs.value)
            println("  rv h " + rv.height + " y " + rv.y + " child0 h " + rv.getChildAt(0).height + " scroll " + rv.computeVerticalScrollOffset() + " layoutReq " + rv.isLayoutRequested)
            AppHost.screenshot(app.activity, java.io.File("/tmp/job14-lunch.png"))
            rv.requestLayout(); app.settle()
            println("  relayout: " + app.texts())
            app.tap("Casey Park"); fab("End lunch"); app.idle(Duration.ofSeconds(5)); refresh()
            println("  after end lunch: " + app.texts())
            app.tap("Casey Park"); fab("Clock out"); app.idle(Duration.ofSeconds(5)); refresh()
            println("  out: " + app.texts())
            app.clickable("Casey Park").findViewById<View>(R.id.bDetails).performClick(); app.idle(Duration.ofSeconds(1))
            println("  sheet " + AppHost.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView))
            app.activity.onBackPressed(); app.idle(Duration.ofSeconds(1))
        }
        step("undo") {
            app.tap("Taylor Nguyen"); fab("Clock in")
            app.tap("Undo"); app.idle(Duration.ofSeconds(5))
            println("  undo " + req().count { it.contains("putClockData") })
        }
        step("crews fab") { return@step
            app.touchNav("Crews")
            app.tap("Taylor Nguyen"); fab("Add to crew")
            val d = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            d.listView.performItemClick(d.listView.getChildAt(0), 0, 0); AppHost.waitUntil { req().any { it.contains("addUsers") } }; app.idle(Duration.ofSeconds(1))
            println("  " + app.texts())
            app.tap("Taylor Nguyen"); fab("Remove from crew")
            val d2 = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            println("  crew dialog2 " + AppHost.visibleTexts(d2.window!!.decorView))
            d2.listView.performItemClick(d2.listView.getChildAt(0), 0, 0); AppHost.waitUntil { req().any { it.contains("deleteUsers") } }; app.idle(Duration.ofSeconds(1))
            println("  " + app.texts())
        }
        step("no-show clear") { return@step
            app.clickable("Jamie Rivera").findViewById<View>(R.id.bDetails).performClick(); app.idle(Duration.ofSeconds(1))
            var sheet = ShadowDialog.getLatestDialog().window!!.decorView
            app.tap("No-show", sheet); AppHost.waitUntil { req().any { it.contains("addNoShow") } }; app.idle(Duration.ofSeconds(1))
            app.tap("No-show", sheet); AppHost.waitUntil { req().any { it.contains("removeNoShow") } }; app.idle(Duration.ofSeconds(1))
            println("  toast " + ShadowToast.getTextOfLatestToast())
        }
        println(req())
    }

    @Test
    fun terminalRestAndRefer() {
        val app = MgrScreen()
        val nav = app.activity.findViewById<NavigationView>(R.id.navigationView)
        step("refer worker") {
            nav.menu.performIdentifierAction(R.id.nav_refer_worker, 0); app.idle(Duration.ofSeconds(2))
            println("  -> " + AppHost.nextStarted() + " " + app.texts().takeLast(3) + " dlg " + ShadowDialog.getLatestDialog()?.let { AppHost.visibleTexts(it.window!!.decorView) })
        }
        step("refer mgr") {
            nav.menu.performIdentifierAction(R.id.nav_refer_mgr, 0); app.idle(Duration.ofSeconds(2))
            val i = AppHost.nextStarted()
            println("  -> " + i + " " + i?.extras?.keySet()?.map { it to i.extras!!.get(it) })
        }
        step("terminal sorts and roster") {
            nav.menu.performIdentifierAction(R.id.nav_mgr_terminal, 0); app.idle(Duration.ofSeconds(1))
            app.tap("Turn on", ShadowDialog.getLatestDialog().window!!.decorView)
            app.waitFor("Taylor Nguyen")
            app.tap("Name"); app.idle(Duration.ofSeconds(4)); AppHost.waitUntil(5000) { false.also { Thread.sleep(3500) } || true }
            app.idle(Duration.ofSeconds(1))
            println("  sorted " + app.texts())
            app.tap("Job"); Thread.sleep(3500); app.idle(Duration.ofSeconds(1))
            println("  sorted job " + app.texts())
            app.tap("Not on roster?")
            val wv = app.root.findViewById<android.webkit.WebView>(R.id.webView)
            println("  web " + wv.visibility + " " + org.robolectric.Shadows.shadowOf(wv).lastLoadedUrl)
            app.activity.onBackPressed(); app.idle(Duration.ofSeconds(1))
            println("  web after back " + wv.visibility)
        }
        step("restart keeps terminal") {
            val again = AppHost.launch().visible().get()
            app.idle(Duration.ofSeconds(2))
            println("  restart top " + (again as com.teldaria.bluecrew.ui.MainActivity).router!!.backstack.map { it.controller().javaClass.simpleName })
        }
    }
}
