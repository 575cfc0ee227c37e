/*
 * Opens the paid-membership landing through the /black link with canned landing JSON. It checks
 * the rendered advantages, and that the trial and resume actions each post once and make the
 * landing reload. openLanding must run first in each test, because it sets the fragment field that
 * the view-model calls use. The follow-up landing answers are registered after the first load, so
 * only a reload can see the new page-action-id.
 */
package ua.telviro.ui.black

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.data.rest.entities.api2.black.TryBlackAction
import ua.telviro.ui.black.annual.BlackButtonBlockViewModel

/** The /black link opens the paid-membership landing with the server's advantages and actions. */
@RunWith(RobolectricTestRunner::class)
class BlackInfoFragmentTest {
    /**
     * Set by openLanding; reading it before then throws, since it is lateinit.
     */
    private lateinit var fragment: BlackInfoFragment

    private fun openLanding(action: String): BlackInfoView {
        TestServer.answer("/api/v2/landing/black", """{"page-action-id":"$action","page-block-h1":"Black",
            "page-good-btn-txt":"Go","page-advantages-full":[{"name":"Free delivery"},{"name":"Cashback"}]}""")
        ShopScreens.signIn()
        val main = ShopScreens.open("/black")
        fragment = ShopScreens.await("black landing") { main.shown<BlackInfoFragment>() }
        // Waits until the adapter has items, not merely until the view exists, so the landing
        // answer has been applied.
        return ShopScreens.await("landing loaded") {
            find(fragment.requireView())?.takeIf { it.blackInfoLandingAdapter.itemCount > 0 }
        }
    }

    /**
     * Returns v when it is a BlackInfoView, otherwise searches its children depth-first; returns
     * null when there is none.
     */
    private fun find(v: View): BlackInfoView? = v as? BlackInfoView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun showsTheLandingFromTheServer() {
        val view = openLanding("buy-black")
        // The two advantage names must come back in the server's order; mapNotNull drops items
        // without a name.
        assertEquals(listOf("Free delivery", "Cashback"), (0 until view.blackInfoLandingAdapter.itemCount)
            .mapNotNull { view.blackInfoLandingAdapter.getItem(it)?.name })
    }

    @Test
    fun aTrialStartsOnTheServerAndTheLandingReloadsAsMember() {
        val view = openLanding("try-black")
        TestServer.answer("/api/v2/tryblack/action", "{}")
        TestServer.answer("/api/v2/landing/black", """{"page-action-id":"stop-black-subscription","page-advantages-full":[{"name":"Free delivery"}]}""")
        // the landing's try button (BlackButtonBlockView) asks the fragment's view model
        ViewModelProvider(fragment)[BlackButtonBlockViewModel::class.java].getTryBlack()
        ShopScreens.await("member landing") { view.blackInfoLanding.takeIf { it.pageActionId == TryBlackAction.STOP_BLACK_SUBSCRIPTION } }
        // Exactly one POST, so the reload must not repeat the trial request.
        assertEquals(1, TestServer.requests.count { it.method == "POST" && it.path == "/api/v2/tryblack/action" })
    }

    @Test
    fun resumingTheMembershipReloadsTheLanding() {
        val view = openLanding("resume-black-subscription")
        TestServer.answer("/api/v2/subscription", "{}")
        TestServer.answer("/api/v2/landing/black", """{"page-action-id":"stop-black-subscription","page-advantages-full":[{"name":"Free delivery"}]}""")
        // the landing's resume button (BlackButtonBlockView) asks the fragment's view model
        ViewModelProvider(fragment)[BlackButtonBlockViewModel::class.java].resubscribeBlack()
        ShopScreens.await("resumed landing") { view.blackInfoLanding.takeIf { it.pageActionId == TryBlackAction.STOP_BLACK_SUBSCRIPTION } }
        // Exactly one POST, so the reload must not repeat the resume request.
        assertEquals(1, TestServer.requests.count { it.method == "POST" && it.path == "/api/v2/subscription" })
    }
}
