/*
 * Robolectric tests of deep links. The first two tests start DeepLinkingActivity with a VIEW
 * intent and poll the main looper, keeping the splash animation's drawable visible, until it
 * starts MainActivity with the same link. The second test also delivers the link again during the
 * splash and checks that MainActivity is started only once. The last test opens MainActivity with
 * several links and checks which fragment class its navigation controller shows.
 */
package ua.telviro.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.ShopScreens
import ua.telviro.TestServer
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.favourites.FavouritesFragment
import ua.telviro.ui.help.fragments.HelpFragment
import ua.telviro.ui.orders.compose.fragment.NewOrdersFragment
import ua.telviro.ui.profile.ProfileMenuFragment

/** A link opened from outside goes through the splash to the main screen, which routes it to its screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkingActivityTest {
    /**
     * Ten rounds of 100 ms of looper time with short sleeps, about one second, for routing to
     * settle.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }

    private fun openMain(link: String): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get().also { idle() }

    @Test
    fun handsTheLinkToTheMainScreenOnceTheConfigArrives() {
        TestServer.answer("/api/v2/config", """{"androidMin":"1.0","androidNag":"1.0"}""")
        val link = Uri.parse("https://shop.example/product/abc123")
        val splash = Robolectric.buildActivity(DeepLinkingActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        var started: Intent? = null
        // Gives up after 500 rounds; started then stays null and the !! below fails the test.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            splash.animationView.drawable?.takeIf { !it.isVisible }?.setVisible(true, false)
            started = shadowOf(splash).nextStartedActivity
            if (started != null) break
            Thread.sleep(10)
        }
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        // The link must reach the main screen unchanged as the intent's data.
        assertEquals(link, started.data)
    }

    @Test
    fun aLinkArrivingAgainDuringTheSplashStartsTheMainScreenOnce() {
        TestServer.answer("/api/v2/config", """{"androidMin":"1.0","androidNag":"1.0"}""")
        val link = Uri.parse("https://shop.example/product/abc123")
        val controller = Robolectric.buildActivity(DeepLinkingActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        val splash = controller.get()
        // Waits for the config first, so the repeated link arrives after loading has finished.
        ShopScreens.await("config") { splash.configController.hasConfig().takeIf { it } }
        // the user opens the link again while the splash is still playing
        controller.newIntent(Intent(Intent.ACTION_VIEW, link))
        var started: Intent? = null
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            splash.animationView.drawable?.takeIf { !it.isVisible }?.setVisible(true, false)
            started = shadowOf(splash).nextStartedActivity
            if (started != null) break
            Thread.sleep(10)
        }
        assertEquals(link, started!!.data)
        // After more looper time, no second start may have been queued.
        idle()
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun routesLinksByPathIgnoringTheLanguagePrefix() {
        // The uk segment before me/wishlist is skipped, so the wishlist still opens the favourites
        // screen.
        assertEquals(FavouritesFragment::class.java, openMain("https://shop.example/uk/me/wishlist").navigationFragmentController.currentFragment)
        // A query string doesn't change where the link leads.
        assertEquals(HelpFragment::class.java, openMain("https://shop.example/support?from=mail").navigationFragmentController.currentFragment)
        assertEquals(NewOrdersFragment::class.java, openMain("https://shop.example/me/orders").navigationFragmentController.currentFragment)
        // The path me alone opens the profile menu, while me/orders opens the orders screen.
        assertEquals(ProfileMenuFragment::class.java, openMain("https://shop.example/me").navigationFragmentController.currentFragment)
    }
}
