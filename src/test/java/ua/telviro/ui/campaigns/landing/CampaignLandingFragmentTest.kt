package ua.telviro.ui.campaigns.landing

import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ua.telviro.R
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.layOutAsPhone
import ua.telviro.TestServer
import ua.telviro.data.story.StoryController
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.TinyDB

/** The home tab loads the discovery bar into its tabs and each tab's page loads and shows its landing. */
@RunWith(RobolectricTestRunner::class)
class CampaignLandingFragmentTest {
    @Test
    fun homeShowsDiscoveryTabsAndLoadsTheFirstTabsLanding() {
        TestServer.answer("/api/v2/discovery/bar", """{"items":[
            {"label":"Для неї","landing":"women","url":"/women","icon":""},
            {"label":"Для нього","landing":"men","url":"/men","icon":""}]}""")
        TestServer.answer("/api/v2/landing", """{"params":{"sections":[{"type":"message","text":"Новинки для неї"}]}}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.currentFragment as CampaignLandingFragment
        val pager = home.requireView().findViewById<ViewPager>(R.id.landing_view_pager)
        await("discovery tabs") { pager.adapter!!.takeIf { it.count == 2 } }
        assertEquals("Для нього", pager.adapter!!.getPageTitle(1))

        // the window is never laid out here; lay the pager out as a device would to build its pages
        layOutAsPhone(pager)
        await("landing request") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/landing?name=women") } }
        await("landing section") { pager.findViewById<TextView>(R.id.landing_supplier_message_info)?.takeIf { it.text.toString() == "Новинки для неї" } }
    }

    @Test
    fun aFailedDiscoveryBarStopsTheProgressAndShowsTheError() {
        TestServer.answer("/api/v2/discovery/bar", """{"message":"Service unavailable"}""", 500)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.currentFragment as CampaignLandingFragment
        val dialog = await("error shown") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("Service unavailable", (dialog as MaterialDialog).contentView!!.text.toString())
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.progress_view).visibility)
    }

    private fun stories(hasMore: Boolean, vararg references: String) = references.joinToString(",", """{"has-more":$hasMore,"items":[""", "]}") {
        """{"author-nickname":"shop","author-photo":"","author-id":"a1","reference":"$it","votes-up":0,
            "slides":[{"reference":"sl-$it","src":"https://img.example/$it.jpg","video-duration":0,"banner":{"type":"product","target-url":"","product-id":"p1"}}]}"""
    }

    /** The home landing with a story strip whose first page (s-1) says the server has more; returns the pager and the strip. */
    private fun openStoryStrip(): Pair<ViewPager, RecyclerView> {
        TestServer.answer("/api/v2/discovery/bar", """{"items":[{"label":"Для неї","landing":"women","url":"/women","icon":""}]}""")
        TestServer.answer("/api/v2/landing", """{"params":{"sections":[{"type":"story","api":"api/v2/story/landing","title":"Історії"}]}}""")
        TestServer.answer("/api/v2/story/landing", stories(true, "s-1"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = (main.currentFragment as CampaignLandingFragment).requireView().findViewById<ViewPager>(R.id.landing_view_pager)
        await("discovery tabs") { pager.adapter!!.takeIf { it.count == 1 } }
        layOutAsPhone(pager)
        return pager to await("story strip") { pager.findViewById<RecyclerView>(R.id.story_landing_recycler_view)?.takeIf { it.adapter!!.itemCount == 2 } }
    }

    @Test
    fun aStoryStripAsksForItsNextPageWhileTheServerHasMore() {
        TestServer.answer("/api/v2/story/landing/?before=s-1", stories(false, "s-2"))
        val (pager, strip) = openStoryStrip()
        // scrolled to its end, the strip shows its loader row: the next page is asked for and added
        strip.scrollToPosition(1)
        layOutAsPhone(pager)
        await("next page") { strip.takeIf { it.adapter!!.itemCount == 3 } }
        assertEquals(1, TestServer.requests.count { it.path == "/api/v2/story/landing/?before=s-1" })
    }

    @Test
    fun aStoryOpenedFromTheStripGoesOnToTheNextPageAtItsEnd() {
        TestServer.answer("/api/v2/story/landing?before=s-1", stories(false, "s-2"))
        val (pager, strip) = openStoryStrip()
        val main = pager.context as MainActivity
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the stories screen opens and the story plays to its end: past the loaded page the next one is loaded and its story shown, not closed
        await("next story shown") { TinyDB(main).getListString(StoryController.VIEWED_SLIDE_HISTORY_LIST).takeIf { "sl-s-2" in it } }
        assertEquals(1, TestServer.requests.count { it.path == "/api/v2/story/landing?before=s-1" })
    }
}
