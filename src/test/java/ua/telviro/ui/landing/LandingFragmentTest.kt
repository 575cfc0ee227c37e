package ua.telviro.ui.landing

import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer

/** Job 6: a marketing link /m/<name> opens the landing screen, which asks the server for that landing and shows its sections. */
@RunWith(RobolectricTestRunner::class)
class LandingFragmentTest {
    @Test
    fun marketingLinkOpensItsLanding() {
        TestServer.answer("/api/v2/landing", """{"params":{"sections":[{"type":"message","text":"Літній розпродаж"}]}}""")
        val main = ShopScreens.open("/m/summer-sale")
        val landing = await("landing screen") { main.shown<LandingFragment>() }
        await("landing request") { TestServer.requests.firstOrNull { it.path == "/api/v2/landing?name=summer-sale" } }
        await("landing section") { landing.view?.findViewById<TextView>(R.id.landing_supplier_message_info)?.takeIf { it.text.toString() == "Літній розпродаж" } }
    }
}
