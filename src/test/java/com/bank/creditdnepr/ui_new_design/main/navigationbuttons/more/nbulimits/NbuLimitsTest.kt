/*
 * Robolectric tests that open the limits activity against canned server answers and check both
 * what its fragment shows and what it requested. The first test answers the full limits path on
 * the test server, builds the activity from its intent with a null argument, waits until rows
 * appear, then checks their order and the query sent. The second signs in through BankSession,
 * answers limits and info_screen by short path, and follows a row's "more info" to the details
 * fragment.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits

import android.os.Looper
import android.widget.TextView
import com.bank.BankSession
import com.bank.BankSession.shown
import com.rebbix.telviro.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.telviro.TestServer

/** The regulator (NBU) limits screen of "More" loads the limits for its screen and lists them in the bank's order. */
@RunWith(RobolectricTestRunner::class)
class NbuLimitsTest {
    @Test
    fun listsTheLimitsInOrder() {
        // The answer lists order 2 before order 1, so the title check below shows the screen sorts
        // rows by order rather than keeping arrival order.
        TestServer.answer("/api-aos/vNORTAZO/exchange/limits", """{"data":[
            {"textDescription":"Cash withdrawal abroad","order":2,"restOfLimit":100.0},
            {"textDescription":"Currency purchase","order":1,"restOfLimit":50000.0}]}""")
        val activity = Robolectric.buildActivity(NBULimitsActivity::class.java,
            NBULimitsActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is NbuLimitsFragment } as NbuLimitsFragment
        val rows = fragment.binding.limitsContainer
        // Polls for up to 100 rounds, each advancing the main looper 100 ms and sleeping 20 ms of
        // real time; once rows exist, later rounds do nothing.
        repeat(100) {
            if (rows.childCount > 0) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        val titles = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvLimitTitle).text.toString() }
        assertEquals(listOf("Currency purchase", "Cash withdrawal abroad"), titles)
        // Only the first request whose path contains exchange/limits is checked, so it must carry
        // this screen's screenIssue query.
        assertEquals("/api-aos/vNORTAZO/exchange/limits?screenIssue=M_NBULIMITS", TestServer.requests.first { it.path!!.contains("exchange/limits") }.path)
    }

    /** A signed-in user's "more info" on a limit asks info_screen for it, and the answer opens the limit's details. */
    @Test
    fun moreInfoOfALimitOpensItsDetails() {
        // The nameConfig here is what the info_screen request must mention at the end of this
        // test.
        BankSession.answer("exchange/limits", """{"data":[{"textDescription":"Currency purchase","order":1,"restOfLimit":50000.0,"nameConfig":"nbu_buy"}]}""")
        BankSession.answer("info_screen", """{"data":{"id":"nbu_buy","title":"Currency purchase","screenTitle":"Limit","pages":[]}}""")
        BankSession.signIn()
        val activity = Robolectric.buildActivity(NBULimitsActivity::class.java,
            NBULimitsActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get()
        val limits = BankSession.await("limits") { activity.shown<NbuLimitsFragment>() }
        // Waits until the first row and its "more info" view exist, since rows fill in
        // asynchronously.
        BankSession.await("more info") { limits.binding.limitsContainer.getChildAt(0)?.findViewById<TextView>(R.id.tvShowMoreInfo) }.performClick()
        BankSession.await("limit details") { activity.shown<NbuLimitDetailsFragment>() }
        assertTrue(BankSession.sent("info_screen")!!.contains("nbu_buy"))
    }
}
