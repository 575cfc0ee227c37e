package ua.telviro

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.StandInServer

/**
 * The README's start, with Robolectric as the device: starts the stand-in server of stubs/server on
 * a free local port, creates the app (MainApplication with the device parts of [DeviceApplication],
 * pointed at that server), launches the activity that the manifest's MAIN/LAUNCHER intent names,
 * runs the main looper until the screen settles (each activity that one starts is opened in turn),
 * and prints the views shown, indented by depth, and each request that reached the server with its
 * answer code. It is no test: surefire's default includes leave it out; app/pom.xml's profile
 * `start` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Start.App::class)
class Start {
    class App : DeviceApplication() {
        override val serverUrl: String get() = server.url

        override fun onCreate() {
            // what the program itself writes to System.out/err (a device's log) is kept back from
            // here on, and shown only if the start fails
            System.setOut(PrintStream(log, true))
            System.setErr(PrintStream(log, true))
            super.onCreate()
        }
    }

    @Test
    fun start() {
        val screen = StringBuilder()
        try {
            val activity = launch()
            screen.appendLine(activity.javaClass.name)
            WindowManagerGlobal.getInstance().windowViews.forEach { printView(it, 1, screen) }
            screen.appendLine().appendLine("Requests that reached the stand-in server (${server.url}):")
            synchronized(server.answered) { server.answered.toList() }.forEach { (request, code) ->
                screen.appendLine("  $code ${request.method} ${request.path}")
            }
        } catch (e: Throwable) {
            err.print(log)
            throw e
        } finally {
            System.setOut(out)
            System.setErr(err)
            server.shutdown()
        }
        print(screen)
    }

    /**
     * Launches the activity of the manifest's MAIN/LAUNCHER intent and runs the main looper until
     * the screen settles: no activity of the app started and no request made for two seconds (or a
     * minute has passed). An activity of the app that the shown one starts is opened in its place
     * (others, such as the system's permission prompt, are not the app's). Returns the activity
     * shown last.
     */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        var shown: ActivityController<out Activity>? = null
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var quiet = 0
        var seen = 0
        var rounds = 0
        while (quiet < 20 && rounds++ < 600) {
            if (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name) as Class<out Activity>
                val previous = shown
                previous?.pause()
                shown = Robolectric.buildActivity(type, intent).setup()
                if (previous?.get()?.isFinishing == true) previous.stop().destroy()
                quiet = 0
            }
            showDrawables(shown!!.get().window.decorView)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val count = synchronized(server.answered) { server.answered.size }
            if (count == seen) quiet++ else { seen = count; quiet = 0 }
            intent = shadowOf(app).nextStartedActivity
                ?.takeIf { app.packageManager.resolveActivity(it, 0)?.activityInfo?.packageName == app.packageName }
        }
        return shown!!.get()
    }

    /**
     * Robolectric leaves a drawable that was set after the window was shown invisible (on a device a
     * shown view's drawable is visible, and an animated one, such as the splash animation, plays).
     */
    private fun showDrawables(view: View) {
        if (!view.isShown) return
        (view as? ImageView)?.drawable?.takeIf { !it.isVisible }?.setVisible(true, false)
        if (view is ViewGroup) for (i in 0 until view.childCount) showDrawables(view.getChildAt(i))
    }

    private fun printView(view: View, depth: Int, screen: StringBuilder) {
        if (!view.isShown) return
        val id = if (view.id == View.NO_ID) "" else try {
            " id/" + view.resources.getResourceEntryName(view.id)
        } catch (e: Resources.NotFoundException) {
            ""
        }
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        screen.appendLine("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is RootForTest) {
            // Compose lays itself out from draw, which Robolectric never runs: lay out as compose's test rule does
            view.measureAndLayoutForTest()
            printNode(view.semanticsOwner.unmergedRootSemanticsNode, depth + 1, screen)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printView(view.getChildAt(i), depth + 1, screen)
    }

    /** A Compose node with what it shows (text, content description), its children under it. */
    private fun printNode(node: SemanticsNode, depth: Int, screen: StringBuilder) {
        val shows = node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { "\"${it.text}\"" } +
            node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.let { listOf("\"${it.text}\"") }.orEmpty() +
            node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty().map { "($it)" }
        val next = if (shows.isEmpty()) depth else depth + 1
        if (shows.isNotEmpty()) screen.appendLine("  ".repeat(depth) + shows.joinToString(" "))
        node.children.forEach { printNode(it, next, screen) }
    }

    companion object {
        private val out: PrintStream = System.out
        private val err: PrintStream = System.err
        private val log = ByteArrayOutputStream()

        /** stubs/server, from the checkout's root (the fast loop) or from app/ (Maven). */
        val server by lazy { StandInServer(File("stubs/server").takeIf { it.isDirectory } ?: File("../stubs/server")) }
    }
}
