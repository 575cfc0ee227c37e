package ua.nortazo.hubapp

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import ua.nortazo.hubapp.data.local.AppPreferences
import ua.nortazo.hubapp.di.HubAuthConfig
import ua.telviro.TestServer

/** The seller hub opened as the profile opens it, read and tapped through its Compose semantics tree. */
object HubScreens {
    /** The API's orders list holding one new order, 700123. */
    const val ORDERS_LIST = """{"actions":[],"items":[{"order_id":"700123","status":"Created","status_label":"New","thumbnail_url":null,
        "items_count":2,"buyer_name":"Ivan Petrenko","minutes_till_penalty":30,"total_amount":450.0,"created_at":null}],
        "next_cursor":null,"has_more":false}"""

    /** Starts the hub for the seller signed in as "session-1", on the orders list; returns its Compose root. */
    fun open(): RootForTest {
        val app = RuntimeEnvironment.getApplication()
        // the notification prompt was answered on an earlier visit, so the hub opens on the orders list
        runBlocking { AppPreferences(app).markNotificationPromptShown() }
        // as NewProfileFragment.openHubApp does before it starts the hub
        HubAuthConfig.configure(TestServer.url + "/api/", "session-1", HubAuthConfig.SESSION_COOKIE_NAME_PROD, "ua")
        // each test's app starts a new Koin (TestApplication stops the last one), as a new process does
        MainActivity::class.java.getDeclaredField("hubModuleLoaded").apply { isAccessible = true }.setBoolean(null, false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { hub = it }.get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return content.getChildAt(0) as RootForTest // the AndroidComposeView inside setContent's ComposeView
    }

    private var hub: ActivityController<MainActivity>? = null

    /**
     * Leaves the hub and lets Compose finish: Robolectric empties the main looper's queue after each test, and a frame
     * or dispatch of Compose's process-wide main dispatcher lost there would leave the next test's hub unchanging.
     */
    fun close() {
        hub?.pause()?.stop()?.destroy()
        hub = null
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Waits until the screen shows [text]. */
    fun RootForTest.awaitShown(text: String): SemanticsNode = await("\"$text\" shown") { it.takeIf { text in it.texts() } }

    /** Taps [text] as a finger does: on the clickable it sits in, once that is enabled. */
    fun RootForTest.tap(text: String) = await("enabled \"$text\"") { node ->
        if (text !in node.texts()) return@await null
        generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
            ?.takeIf { SemanticsProperties.Disabled !in it.config }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun <T> RootForTest.await(what: String, pick: (SemanticsNode) -> T?): T {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Compose lays itself out from draw, which Robolectric never runs, so lay out as compose's test rule does;
            // a LazyColumn composes its rows only when measured
            measureAndLayoutForTest()
            nodes(semanticsOwner.unmergedRootSemanticsNode).firstNotNullOfOrNull(pick)?.let { return it }
            Thread.sleep(20)
        }
        val shown = nodes(semanticsOwner.unmergedRootSemanticsNode).flatMap { it.texts() }
        throw AssertionError("$what never came; shown: $shown; requests: ${TestServer.requests.map { it.method + " " + it.path }}")
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun SemanticsNode.texts() = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }
}
