package ua.telviro.ui.landing

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer

/** Job 6: a marketing link /m/<name> opens the landing screen, which asks the server for that landing. */
@RunWith(RobolectricTestRunner::class)
class LandingFragmentTest {
    @Test
    fun marketingLinkOpensItsLanding() {
        TestServer.answer("/api/v2/landing", """{"sections":[]}""")
        val main = ShopScreens.open("/m/summer-sale")
        await("landing screen") { main.shown<LandingFragment>() }
        await("landing request") { TestServer.requests.firstOrNull { it.path == "/api/v2/landing?name=summer-sale" } }
    }
}
