package ua.telviro.ui.campaigns.landing

import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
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
import ua.telviro.ui.main.MainActivity

/** Job 4: the home tab loads the discovery bar into its tabs and each tab's page loads and shows its landing. */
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
}
