/*
 * Robolectric tests of the main activity. Each test builds the activity through its full lifecycle
 * and drains the main looper. It then drives tab changes or Back through the activity's own
 * methods. Finally it checks which fragment is current and visible, or whether the exit dialog
 * finishes the activity. Requests the activity sent are read back from TestServer's recorded list.
 */
package ua.telviro.ui.main

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.telviro.R
import ua.telviro.TestServer
import ua.telviro.ui.basket.NewBasketFragment
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment
import ua.telviro.ui.main.copmpose.BottomTab
import ua.telviro.ui.preonbording.PreOnboardingFragment
import ua.telviro.ui.profile.compose.NewProfileFragment

/** The main screen hosts one fragment stack per bottom tab, switches them from the bar and handles Back. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Ten rounds of advancing the paused main looper by 100 ms, about one simulated second in all.
     * Each round also sleeps 10 ms on the test thread, so work on other threads has time to post
     * its results back.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }

    /**
     * setup() runs create, start, resume and visible before the looper is drained, so the home
     * tab's fragment exists when this returns.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    @Test
    fun opensOnTheHomeTabAndSwitchesTabsFromTheBottomBar() {
        val main = start()
        val home = main.currentFragment
        assertTrue(home is CampaignLandingFragment && home.isVisible)
        assertTrue(TestServer.requests.any { it.path!!.startsWith("/api/v2/discovery/bar") })

        main.onBottomNavTabChosen(BottomTab.PROFILE)
        idle()
        assertTrue(main.currentFragment is NewProfileFragment && main.currentFragment.isVisible)
        // Switching tabs hides the previous tab's fragment instead of removing it.
        assertTrue(home.isHidden)

        main.onBottomNavTabChosen(BottomTab.CAMPAIGNS)
        idle()
        // Reference equality: going back to the home tab shows the original fragment instance, not
        // a new one.
        assertTrue(main.currentFragment === home && home.isVisible)
    }

    @Test
    fun bankTabOpensTheBankFlowFromTheBasketTab() {
        val main = start()
        NewBasketFragment.show(main)
        idle()
        main.onBottomNavTabChosen(BottomTab.BANK)
        idle()
        assertEquals(PreOnboardingFragment::class.java, main.navigationFragmentController.currentFragment)
    }

    @Test
    fun backOnATabRootAsksBeforeLeavingTheApp() {
        val main = start()
        main.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog
        assertEquals(main.getString(R.string.mk_exit_app_confirmation_text), dialog.contentView!!.text.toString())
        // The dialog only asks; the activity finishes once its positive button is clicked.
        assertFalse(main.isFinishing)
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick()
        assertTrue(main.isFinishing)
    }
}
