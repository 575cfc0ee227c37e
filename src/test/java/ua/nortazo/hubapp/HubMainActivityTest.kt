package ua.nortazo.hubapp

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ua.nortazo.hubapp.data.local.AppPreferences
import ua.nortazo.hubapp.di.HubAuthConfig
import ua.telviro.TestServer

/** Job 40: the seller hub, opened as the profile opens it, loads the seller's orders list from the hub API and shows it. */
@RunWith(RobolectricTestRunner::class)
class HubMainActivityTest {
    @Test
    fun loadsTheOrdersListForTheSignedInSeller() {
        TestServer.answer("/api/mobile/v1/user/info", """{"supplier_name":"Shop One","email":"s@example.com","balance":{"account":10.0,"bonus":0.0}}""")
        TestServer.answer(
            "/api/mobile/v1/orders/list",
            """{"actions":[],"items":[{"order_id":"700123","status":"Created","status_label":"New","thumbnail_url":null,
               "items_count":2,"buyer_name":"Ivan Petrenko","minutes_till_penalty":30,"total_amount":450.0,"created_at":null}],
               "next_cursor":null,"has_more":false}"""
        )
        val app = RuntimeEnvironment.getApplication()
        // the hub asks for a validated network before each request
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // the notification prompt was answered on an earlier visit, so the hub opens on the orders list
        runBlocking { AppPreferences(app).markNotificationPromptShown() }
        // as NewProfileFragment.openHubApp does before it starts the hub
        HubAuthConfig.configure(TestServer.url + "/api/", "session-1", HubAuthConfig.SESSION_COOKIE_NAME_PROD, "ua")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val screen = content.getChildAt(0) as RootForTest // the AndroidComposeView inside setContent's ComposeView
        val orderRow = app.getString(R.string.order_number, "700123")
        var shown = emptyList<String>()
        for (i in 0 until 50) {
            if (orderRow in shown) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            // Compose lays itself out from draw, which Robolectric never runs, so lay out as compose's test rule does;
            // the orders LazyColumn composes its rows only when measured
            screen.measureAndLayoutForTest()
            shown = texts(screen.semanticsOwner.unmergedRootSemanticsNode)
        }
        // the orders screen lists the server's order (its card shows the number, amount and status, not the buyer)
        assertTrue("shown: $shown; requests: ${TestServer.requests.map { it.path }}", orderRow in shown)
        val list = TestServer.requests.first { it.path!!.startsWith("/api/mobile/v1/orders/list") }
        assertEquals("telviro_sessionid=session-1", list.getHeader("Cookie"))
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
