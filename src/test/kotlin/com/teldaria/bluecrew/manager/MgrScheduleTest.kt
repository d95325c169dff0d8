package com.teldaria.bluecrew.manager

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.ui.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MgrScheduleTest {
    @Before
    fun start() {
        AppHost.startServer()
    }

    @After
    fun stop() = AppHost.stopServer()

    fun find(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun scheduleShowsTheCompanysJobs() {
        AppHost.signIn("manager@example.com")
        val activity = AppHost.launch().visible().get() as MainActivity
        val root = activity.window.decorView
        AppHost.waitUntil(what = "schedule") { AppHost.visibleTexts(root).any { it.contains("Kitchen Prep") } }
        println(AppHost.visibleTexts(root))
        var v = find(root, "Packing Line (terminal)")!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        AppHost.waitUntil(what = "workforce") { false && AppHost.visibleTexts(root).any { it.contains("Casey") } }
    }

    @Test
    fun workforce() {
        AppHost.signIn("manager@example.com")
        val activity = AppHost.launch().visible().get() as MainActivity
        val root = activity.window.decorView
        AppHost.waitUntil(what = "schedule") { AppHost.visibleTexts(root).any { it.contains("Kitchen Prep") } }
        var v = find(root, "Packing Line (terminal)")!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        try {
        AppHost.waitUntil(what = "workforce") { AppHost.visibleTexts(root).any { it.contains("Casey") } }
        } finally {
        println(AppHost.visibleTexts(root))
        println(activity.router!!.backstack.map { it.controller().javaClass.simpleName })
        AppHost.screenshot(activity, File("/tmp/job14-wf.png"))
        }
    }
}
