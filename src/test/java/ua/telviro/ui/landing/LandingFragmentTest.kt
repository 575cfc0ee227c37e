/*
 * Opens marketing links under Robolectric against stubbed landing answers. The path segment after
 * /m/ is expected as the name query parameter of the landing request. Each test waits for
 * LandingFragment, then for the section view built from the stubbed JSON. The subscription test
 * also stubs an empty success body and touches the button through the phone layout.
 */
package ua.telviro.ui.landing

import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.shown
import ua.telviro.ShopScreens.touchOnPhone
import ua.telviro.TestServer

/** A marketing link /m/<name> opens the landing screen, which asks the server for that landing and shows its sections. */
@RunWith(RobolectricTestRunner::class)
class LandingFragmentTest {
    @Test
    fun marketingLinkOpensItsLanding() {
        TestServer.answer("/api/v2/landing", """{"params":{"sections":[{"type":"message","text":"Літній розпродаж"}]}}""")
        val main = ShopScreens.open("/m/summer-sale")
        val landing = await("landing screen") { main.shown<LandingFragment>() }
        // The link segment summer-sale must reach the server as name=summer-sale.
        await("landing request") { TestServer.requests.firstOrNull { it.path == "/api/v2/landing?name=summer-sale" } }
        await("landing section") { landing.view?.findViewById<TextView>(R.id.landing_supplier_message_info)?.takeIf { it.text.toString() == "Літній розпродаж" } }
    }

    @Test
    fun subscribingWithAnEmptyOkAnswerShowsTheSuccessText() {
        TestServer.answer("/api/v2/landing", """{"params":{"sections":[{"type":"subscription","api":"api/v2/subscribe",
            "subscription_key":"summer","success_txt":"Ви підписані"}]}}""")
        // The subscribe endpoint answers with an empty body, the case this test covers.
        TestServer.answer("/api/v2/subscribe", "")
        val main = ShopScreens.open("/m/summer-sale")
        val landing = await("landing screen") { main.shown<LandingFragment>() }
        val email = await("subscribe form") { landing.view?.findViewById<EditText>(R.id.subscribe_edit_text) }
        email.setText("shopper@example.com")
        // The button is touched through the window rather than clicked, so it must actually be on
        // screen.
        touchOnPhone(main.window, landing.requireView().findViewById(R.id.subscribe_button))
        // The success text is the section's success_txt, and isShown requires it to be visible,
        // not only set.
        await("success text") { landing.view?.findViewById<TextView>(R.id.subscribe_response_title)?.takeIf { it.isShown && it.text.toString() == "Ви підписані" } }
    }
}
