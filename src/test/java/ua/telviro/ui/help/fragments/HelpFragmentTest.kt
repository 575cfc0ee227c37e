/*
 * Checks the help screen that the /support link opens, against stubbed help-menu and call-centre
 * schedule answers. The local await runs up to 50 rounds. Each round advances the main looper by
 * 100 ms, checks the block and then sleeps 20 ms of real time. On failure it lists the request
 * paths the server saw. openHelp waits for HelpFragment to become the current fragment, and the
 * tests then wait on the list adapter, the schedule text or the error view.
 */
package ua.telviro.ui.help.fragments

import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.ShopScreens
import ua.telviro.TestServer
import ua.telviro.ui.main.MainActivity

/** The help centre loads its menu and the call-centre hours from the API and lists them. */
@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {
    private fun <T> await(what: String, get: () -> T?): T {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            get()?.let { return it }
            Thread.sleep(20)
        }
        // Listing the request paths shows which endpoints the screen called before the wait ran
        // out.
        throw AssertionError("$what; requests: ${TestServer.requests.map { it.path }}")
    }

    private fun openHelp(): HelpFragment {
        // the help link, as the profile's HELP_PAGES entry and /support links open it
        val main = ShopScreens.open("/support")
        return await("help not shown") { main.currentFragment as? HelpFragment }
    }

    @Test
    fun listsTheServerMenuAndSchedule() {
        TestServer.answer("/api/v2/help-menu", """{"data":[{"label":"Delivery","url":"/help/delivery"},{"label":"Returns","url":"/help/returns"}]}""")
        TestServer.answer("/api/v2/content?keys=cc-schedule", """{"cc-schedule":{"schedule-full":"9:00-21:00"}}""")
        val help = openHelp()
        val list = help.binding.listHelp
        // Waits for a count of 2, one entry per stubbed menu label; index 1 is the second one,
        // "Returns".
        await("menu not listed") { list.adapter?.takeIf { it.count == 2 } }
        assertEquals("Returns", list.adapter.getItem(1))
        val workTime = help.binding.helpList.helpMenuView.workTime
        // The shown text must equal the stub's "schedule-full" value.
        await("schedule not shown") { workTime.text.toString().takeIf { it == "9:00-21:00" } }
    }

    @Test
    fun errorAnswerShowsTheErrorView() {
        TestServer.answer("/api/v2/help-menu", "{}", code = 500)
        val help = openHelp()
        await("error view not shown") { help.errorView.takeIf { it.visibility == View.VISIBLE } }
        // After the 500 answer no adapter is ever set.
        assertTrue(help.binding.listHelp.adapter == null)
    }
}
