/*
 * Opens the profile tab on a Robolectric MainActivity and reads NewProfileViewModel, taken from
 * the shown NewProfileFragment, to check what user/me returned. The tests cover the header data,
 * an HttpException on a 500, and sections that compose with empty colour strings. openProfile
 * advances the main looper in steps until the model stops loading and holds either data or an
 * error. The last test signs in, opens ProfileMenuFragment, and touches its addresses row through
 * the window to reach ProfileAddressesFragment.
 */
package ua.telviro.ui.profile.compose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BottomTab
import ua.telviro.ui.profile.ProfileMenuFragment
import ua.telviro.ui.profile.address.ProfileAddressesFragment

/** The profile tab loads the user's page from the server, or shows the error state when it fails; its settings screen's addresses row opens the addresses */
@RunWith(RobolectricTestRunner::class)
class NewProfileFragmentTest {
    /**
     * The default builds a new activity; tests that need the activity afterwards pass in their
     * own.
     */
    private fun openProfile(main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): NewProfileViewModel {
        // Idling first lets the activity's posted startup work run before the tab switch.
        shadowOf(Looper.getMainLooper()).idle()
        main.onBottomNavTabChosen(BottomTab.PROFILE)
        // The cast expects the tab's current fragment to be NewProfileFragment right after the tab
        // is chosen.
        val fragment = main.currentFragment as NewProfileFragment
        // With the fragment as owner, ViewModelProvider returns the instance stored for that
        // fragment, which is the one the fragment itself uses.
        val model = ViewModelProvider(fragment)[NewProfileViewModel::class.java]
        // Up to 50 rounds of 100 ms of looper time, that is 5 s, each followed by a 20 ms real
        // sleep so the response can arrive on its own thread. The method returns early once
        // loading is false and either data or an error is set.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (!model.isLoading.value && (model.profileData.value != null || model.error.value != null)) return model
            Thread.sleep(20)
        }
        // After all 50 rounds the model is returned as it is, so the tests' assertions report a
        // load that never finished.
        return model
    }

    @Test
    fun showsTheServersProfilePage() {
        TestServer.answer("/api/v2/user/me", """{"me-page-anon?":true,"me-page-sections":[],
            "me-page-header":{"text-title":"Hello!","text-subtitle":"Sign in","text-title-color":"#000000","text-subtitle-color":"#666666"}}""")
        val model = openProfile()
        // The path is compared exactly, so only a request to user/me with no query string matches.
        assertTrue(TestServer.requests.any { it.path == "/api/v2/user/me" })
        assertNull(model.error.value)
        assertEquals("Hello!", model.profileData.value!!.mePageHeader.textTitle)
        assertTrue(model.profileData.value!!.mePageAnon)
    }

    @Test
    fun aFailedLoadShowsTheErrorState() {
        TestServer.answer("/api/v2/user/me", """{"error":"down"}""", code = 500)
        val model = openProfile()
        assertNull(model.profileData.value)
        // The model keeps Retrofit's HttpException, so the server's status is read from it.
        assertEquals(500, (model.error.value as HttpException).code())
    }

    @Test
    fun emptySectionTitleColoursDoNotCrashTheProfile() {
        // if this breaks, parseColor("") throws while the anonymous sections compose
        val texts = """"section-title":"Offer","section-title-color":"","img-url":"","text-title":"t","text-title-color":"","text-subtitle":"s","text-subtitle-color":"""""
        TestServer.answer("/api/v2/user/me", """{"me-page-anon?":true,
            "me-page-header":{"text-title":"Hello!","text-subtitle":"Sign in","text-title-color":"#000000","text-subtitle-color":"#666666"},
            "me-page-sections":[{"section-type":"me-page-section=202509-anon-black","black-img-url":"",$texts},
            {"section-type":"me-page-section=202509-anon-kastacard",$texts},
            {"section-type":"me-page-section=202509-anon-bnpl",$texts},
            {"section-type":"me-page-section=202509-anon-bnpl","bnpl-prescored-uah":"5 000 ₴",$texts}]}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val model = openProfile(main)
        ShopScreens.layOutAsPhone(main.window.decorView)   // lays the sections out, which composes them
        shadowOf(Looper.getMainLooper()).idle()
        // All four sections stay in the model, including the two of the same type.
        assertEquals(4, model.profileData.value!!.mePageSections.size)
        // The profile still being the current fragment shows that composing did not take the
        // screen down.
        assertTrue(main.currentFragment is NewProfileFragment)
    }

    @Test
    fun theSettingsAddressesRowOpensTheAddresses() {
        TestServer.answer("/api/v2/user/info", """{"first_name":"Olena"}""")
        TestServer.answer("/api/v2/user/me", """{"me-page-anon?":false,"me-page-sections":[]}""")
        TestServer.answer("/api/v2/address/user", """{"default":7,"items":[{"id":7}]}""") // the addresses screen closes without its list
        ShopScreens.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openProfile(main)
        ProfileMenuFragment.show(main) // as the profile tab's settings button does
        val list = ShopScreens.await("settings") { main.shown<ProfileMenuFragment>()?.view?.findViewById<ViewGroup>(R.id.other_menu_list_view)?.takeIf { it.isShown } }
        ShopScreens.layOutAsPhone(main.window.decorView)
        val row = list.findViewById<View>(R.id.addresses)
        // A height above zero confirms the layout pass gave the row room before the touch.
        assertTrue(row.height > 0)
        // touched at its centre through the window, as a finger is, so the screen's title bar is on the way
        ShopScreens.touchAtCentre(main.window.decorView as ViewGroup, row)
        assertNotNull(ShopScreens.await("addresses") { main.shown<ProfileAddressesFragment>() })
    }
}
