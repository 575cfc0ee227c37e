/*
 * Each test opens the app signed in, shows ThankYouFragment for order A-1 and waits for the
 * outcome; TestServer's answer for the thanks endpoint decides between the success state and a
 * close onto NewOrdersFragment.
 */
package ua.telviro.ui.thankyou

import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.ui.orders.compose.fragment.NewOrdersFragment

/** After payment the thank-you screen loads the order's thanks page; a failed load closes it onto the orders list. */
@RunWith(RobolectricTestRunner::class)
class ThankYouFragmentTest {
    private fun showThankYou() = ShopScreens.open("").also { ShopScreens.signIn(); ThankYouFragment.show(it, "A-1") }

    private fun thankYouState(): ThankYouUiState {
        val main = showThankYou()
        val screen = ShopScreens.await("thank-you screen") { main.shown<ThankYouFragment>() }
        // A provider on the fragment returns the ViewModel already stored on it for this class and
        // creates one only if none is stored yet.
        val model = ViewModelProvider(screen)[ThankYouViewModel::class.java]
        return ShopScreens.await("thanks page") { model.uiState.value.takeIf { it !is ThankYouUiState.Loading } }
    }

    @Test
    fun showsTheThanksPageOfTheOrder() {
        TestServer.answer("/api/v2/checkout/thanks2", """{"thanks-page-title-html":"Thank you!","main-button-text":"To shopping"}""")
        val state = thankYouState()
        assertEquals("Thank you!", (state as ThankYouUiState.Success).data.titleHtml)
        // The code passed to show reaches the server as the order-code query parameter.
        assertTrue(TestServer.requests.any { it.path == "/api/v2/checkout/thanks2?order-code=A-1" })
    }

    @Test
    fun closesOntoTheOrdersWhenThePageFails() {
        TestServer.answer("/api/v2/checkout/thanks2", "{}", code = 500)
        val main = showThankYou()
        ShopScreens.await("orders list instead") { main.shown<NewOrdersFragment>() }
        assertNull(main.shown<ThankYouFragment>())
    }
}
