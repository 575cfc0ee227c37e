/*
 * A Robolectric test that starts the main activity, switches it to the profile tab and polls the
 * test server's recorded requests for the analytics batch that carries the profile screen view. It
 * counts the requests made before the tab change, so only requests sent afterwards are searched.
 * It then checks the event's name, app, version and the link between the session and client ids.
 */
package ua.telviro.data.analytics

import android.os.Looper
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.TestServer
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BottomTab

/** Opening a screen reports a screen view, with the app and session, to the analytics endpoint. */
@RunWith(RobolectricTestRunner::class)
class MKAnalyticsTest {
    /**
     * Each round moves the main looper's clock on by 100 ms and sleeps the test thread briefly, so
     * both main-thread posts and background work can progress. For example, idle(10) covers about
     * one second of looper time.
     */
    private fun idle(times: Int) = repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }

    @Test
    fun openingTheProfileTabPostsItsScreenView() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(10)
        val before = TestServer.requests.size
        main.onBottomNavTabChosen(BottomTab.PROFILE)
        var events = emptyList<JSONObject>()
        // Polls for at most 50 rounds and does no more work once a matching event has been found.
        // Each body is read from a clone, so the recorded body itself stays unread.
        repeat(50) {
            if (events.isEmpty()) {
                idle(1)
                events = TestServer.requests.drop(before).filter { it.path == "/api/v2/chua" }.flatMap { r ->
                    val list = JSONObject(r.body.clone().readUtf8()).getJSONArray("events")
                    (0 until list.length()).map { list.getJSONObject(it) }
                }.filter { it.optString("screen") == "userProfile" }
            }
        }
        // single() fails both when no screen view arrived while polling and when the profile
        // screen was reported more than once.
        val event = events.single()
        assertEquals("screen_view", event.getString("event"))
        assertEquals("app-android", event.getString("app"))
        assertEquals("13.13.3", event.getString("app_version"))
        // The part of the session id after its first underscore must equal the client id. For
        // example, a session id s_c1 with client id c1 passes.
        assertEquals(event.getString("client_id"), event.getString("session_id").substringAfter('_'))
    }
}
