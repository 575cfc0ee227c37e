/*
 * Drives checkout end to end inside MainActivity. openCheckoutFromBasket signs in, answers the
 * basket, product, user, address, request and quote paths, and taps the single basket group's
 * checkout button. placeOrder builds on that. It waits for the default delivery to show, lets a
 * test act on the screen, presses the enabled confirm button and returns the recorded confirm
 * request. Tests then follow the app's requests in TestServer.requests and the fragment shown
 * next. settle runs after each test so Compose's pending work finishes.
 */
package ua.telviro.ui.checkout

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import java.time.Duration
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.nortazo.hubapp.HubScreens.tap
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.ui.basket.NewBasketFragment
import ua.telviro.ui.basket.update.BasketItemUpdated
import ua.telviro.ui.bnpl.registration.sms.BnplConfirmSmsFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BottomTab
import ua.telviro.ui.orders.compose.fragment.NewOrdersFragment
import ua.telviro.ui.payment.BankPaymentBodyJavaScriptInterface
import ua.telviro.ui.payment.BankPaymentFragment
import ua.telviro.ui.thankyou.ThankYouFragment

/** A basket group's checkout button opens checkout, which asks the server for the group's checkout, shows it (its "don't call me back" choice, payment rows, summary and fees) and re-quotes it (or shows the error); its own button places the order and leads on to the thank-you page, the bank's payment page or the BNPL contract's SMS step (or shows the confirm error); BNPL chosen with no card shows no agreement. */
@RunWith(RobolectricTestRunner::class)
class NewCheckoutFragmentTest {
    /** Lets Compose finish before Robolectric empties the main looper: a dispatch of Compose's process-wide main dispatcher lost there would leave a later test's screen unchanging (as HubScreens.close does for the hub). */
    @After
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Depth-first from v itself for the first view of the given class, subclasses included; null
     * if none.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? = when {
        type.isInstance(v) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), type) }
        else -> null
    }

    /**
     * The basket holds one group with one line: bpi 7, quantity 2, price 150.0, so the total is
     * 300. The request and quote paths share one answer and code, so a failing checkout fails at
     * both. The method returns once the checkout button is tapped, not once checkout is shown.
     */
    private fun openCheckoutFromBasket(checkoutAnswer: String, code: Int = 200): MainActivity {
        ShopScreens.signIn()
        TestServer.answer("/api/v2/basket", """{"items":[{"supplier":"","name":"Shop A","items":[{"bpi":7,"pp_id":11,"pp_color_id":2,"quantity":2,"price":150.0}]}]}""")
        TestServer.answer("/api/v2/product", """{"items":[{"id":"101","pp_id":11,"color_id":2,"full_name":"Red scarf"}]}""")
        TestServer.answer("/api/v2/user/info", """{"first_name":"Olena"}""")
        TestServer.answer("/api/v2/address/user", """{"items":[]}""")
        TestServer.answer("/api/v2/address/warehouse", """{"items":[]}""")
        TestServer.answer("/api/v2/checkout/request", checkoutAnswer, code)
        TestServer.answer("/api/v2/checkout/quote", checkoutAnswer, code)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBottomNavTabChosen(BottomTab.BASKET)
        // The group's row must exist in the basket tab before its checkout button can be tapped.
        val group = await("basket group row") { find(main.window.decorView, BasketItemUpdated::class.java) }
        group.basketItemBinding.checkoutButton.performClick()
        return main
    }

    @Test
    fun checkoutButtonRequestsTheGroupsCheckoutShowsItsTotalAndReQuotes() {
        val main = openCheckoutFromBasket("""{"items":[{"name":"Shop A","items":[{"bpi":7,"pp_id":11,"pp_color_id":2,"quantity":2,"price":150.0}]}],"amount-to-pay":300.0,"total-price":300.0,"delivery-types":[],"delivery-subtypes":[]}""")
        val request = await("checkout request") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/checkout/request") } }
        // The basket line's bpi goes out as bpid together with its quantity, and the body holds
        // nothing else.
        assertEquals("""{"skus":[{"bpid":7,"quantity":2}]}""", request.body.readUtf8())
        val checkout = await("checkout screen") { main.shown<NewCheckoutFragment>() }
        // no delivery chosen yet: checkout shows the total and goes on to the delivery picker
        await("delivery picker") { main.currentFragment as? DeliverySelectFragment }
        // 300 is 2 × 150.0, shown through the hrn_float currency string.
        assertEquals(main.getString(R.string.hrn_float, 300f), checkout.requireView().findViewById<TextView>(R.id.total_cost).text.toString())
        // back from the picker with the basket unchanged: the checkout is re-quoted with the current selection
        main.onBackPressed()
        val quote = await("quote request") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/checkout/quote") } }
        // Only the start is checked, because the quote adds the current selection after the skus.
        assertTrue(quote.body.readUtf8().startsWith("""{"skus":[{"bpid":7,"quantity":2}]"""))
    }

    @Test
    fun checkoutContentShowsTheServersDefaultDelivery() {
        val main = openCheckoutFromBasket("""{"items":[{"name":"Shop A","items":[{"bpi":7,"pp_id":11,"pp_color_id":2,"quantity":2,"price":150.0}]}],"amount-to-pay":300.0,"total-price":300.0,"delivery-subtypes":[{"short_name":"np","payment_methods":["dtapod"]}],"default-delivery":{"id":5,"ds_subtype":"np","middle_name":"Petrivna","phone":"+380501112233","address_label":"Kyiv, branch 12"}}""")
        val checkout = await("checkout screen") { main.shown<NewCheckoutFragment>() }
        val address = checkout.requireView().findViewById<TextView>(R.id.address_text)
        // Waited for, because the address is filled in only after the answer arrives.
        await("delivery address in the checkout content") { address.text.toString().takeIf { it == "Kyiv, branch 12" } }
    }

    /**
     * A default delivery of subtype np whose only payment method is dtapod, so an order placed
     * with it pays that way with no choice made.
     */
    private val defaultDeliveryCheckout = """{"items":[{"name":"Shop A","items":[{"bpi":7,"pp_id":11,"pp_color_id":2,"quantity":2,"price":150.0}]}],"amount-to-pay":300.0,"total-price":300.0,"delivery-subtypes":[{"short_name":"np","payment_methods":["dtapod"]}],"default-delivery":{"id":5,"ds_subtype":"np","first_name":"Olena","last_name":"Koval","middle_name":"Petrivna","phone":"+380501112233","address_label":"Львів, відділення 3"}}"""

    /** Opens checkout with the server's default delivery and cash on delivery, and taps its button; returns the confirm request. */
    private fun placeOrder(confirmAnswer: String, code: Int = 200, checkoutAnswer: String = defaultDeliveryCheckout, choose: (View) -> Unit = {}): Pair<MainActivity, RecordedRequest> {
        // Registered before checkout opens, so the answer is in place when the button is pressed.
        TestServer.answer("/api/v2/checkout/confirm", confirmAnswer, code)
        val main = openCheckoutFromBasket(checkoutAnswer)
        val checkout = await("checkout screen") { main.shown<NewCheckoutFragment>() }
        val address = checkout.requireView().findViewById<TextView>(R.id.address_text)
        // The default address showing means the checkout answer has been applied before choose
        // acts on the screen.
        await("default delivery") { address.text.toString().takeIf { it == "Львів, відділення 3" } }
        choose(checkout.requireView())
        val button = checkout.requireView().findViewById<TextView>(R.id.checkout_button)
        // once the last quote is in, the button is enabled and carries its word
        await("submit button") { button.takeIf { it.isEnabled && it.text.toString() == main.getString(R.string.confirm_order) } }
        button.performClick()
        // The returned request's body has not been read yet, so the caller can still read it once.
        val confirm = await("confirm request") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/checkout/confirm") } }
        return main to confirm
    }

    @Test
    fun placingAnOrderSendsTheBasketsItemsAndOpensTheThankYouPage() {
        TestServer.answer("/api/v2/checkout/thanks2", """{"thanks-page-title-html":"Thank you!"}""")
        val (main, confirm) = placeOrder("""{"result":"ok","orders":[{"tracking-number":"A-1"}]}""")
        assertEquals("POST", confirm.method)
        val body = confirm.body.readUtf8()
        // On failure the assertion message is the whole body, to show what was sent.
        assertTrue(body, body.contains(""""skus":[{"bpid":7,"quantity":2}]"""))
        // dtapod comes from the np subtype's payment methods in the checkout answer.
        assertTrue(body, body.contains(""""method":"dtapod""""))
        await("thank-you page") { main.shown<ThankYouFragment>() }
        // The thank-you page is loaded for the order code taken from the confirm answer's tracking
        // number, A-1.
        assertTrue(TestServer.requests.any { it.path == "/api/v2/checkout/thanks2?order-code=A-1" })
    }

    @Test
    fun theDontCallMeChoiceReachesTheConfirmRequest() {
        // dropLast(1) strips the checkout JSON's closing brace, so a field can be appended and the
        // object closed again.
        val checkoutAnswer = defaultDeliveryCheckout.dropLast(1) + ""","dont-call-me-defaults":{"enabled":true,"label":"Не телефонувати мені","value":false}}"""
        val (_, confirm) = placeOrder("""{"result":"ok","orders":[{"tracking-number":"A-1"}]}""", checkoutAnswer = checkoutAnswer) { screen ->
            val box = screen.findViewById<CompoundButton>(R.id.call_me_back_checkbox)
            assertEquals("Не телефонувати мені", box.text.toString())
            // The poll after this reads a clone of each body, because reading the body itself
            // would drain it and a later poll would then see it empty.
            box.performClick()
            // the choice is quoted at once, and kept when the quote does not repeat it
            await<Any>("quote with the choice") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/checkout/quote") && it.body.clone().readUtf8().contains(""""dont-call-me":true""") } }
        }
        val body = confirm.body.readUtf8()
        // The confirm request still carries the choice made before it.
        assertTrue(body, body.contains(""""dont-call-me":true"""))
    }

    @Test
    fun bnplWithNoCardShowsNoAgreement() {
        // The tab flags let checkout offer BNPL, and the answer holds no card, so BNPL is chosen
        // with no card.
        val main = openCheckoutFromBasket(defaultDeliveryCheckout.dropLast(1) + ""","bnpl-payment-tab-show":true,"bnpl-payment-tab-can-order":true}""")
        val screen = await("checkout screen") { main.shown<NewCheckoutFragment>() }.requireView()
        // Laid out first so the Compose payment list has places to tap.
        ShopScreens.layOutAsPhone(main.window.decorView)
        (screen.findViewById<ComposeView>(R.id.payments_compose_view).getChildAt(0) as RootForTest).tap(main.getString(R.string.payment_type_bnpl))
        // The tap is confirmed by a quote whose payment method is bnpl.
        await("BNPL quoted") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/checkout/quote") && it.body.clone().readUtf8().contains(""""method":"bnpl"""") } }
        // The divider being gone marks that the screen has settled its agreement rows, so the
        // check below is not made too early.
        await("agreement handled") { screen.findViewById<View>(R.id.submit_divider).takeIf { it.visibility == View.GONE } }
        assertFalse(screen.findViewById<View>(R.id.bnpl_agree_checkbox).isShown || screen.findViewById<View>(R.id.bnpl_agree_text).isShown)
    }

    @Test
    fun checkoutListsTheQuotesPaymentRowsSummaryAndFees() {
        // Adds payment rows, a summary row and a 15.0 packing fee to the default-delivery
        // checkout.
        val main = openCheckoutFromBasket(defaultDeliveryCheckout.dropLast(1) + ""","confirmation-block-rows":[{"label":"Оплата частинами","value":"4 x 75 ₴"}],
            "confirmation-block-summary":[{"label":"До сплати","value":"315 ₴","rowid":"row-total-payment"}],"quote-fees":[{"fee-amount":15.0,"fee-label":"Пакування","fee-hint":"","fee-type":"pack"}]}""")
        val screen = await("checkout screen") { main.shown<NewCheckoutFragment>() }.requireView()
        // Lays the list out so its rows exist, then gathers every row's non-empty text into a set,
        // so order and repeats are ignored.
        fun shown(list: Int) = screen.findViewById<RecyclerView>(list).let { ShopScreens.layOutAsPhone(it); (0 until it.childCount).flatMap { i -> texts(it.getChildAt(i)) }.toSet() }
        await("payment rows") { shown(R.id.confirmation_block_rows).takeIf { it == setOf("Оплата частинами", "4 x 75 ₴") } }
        assertEquals(setOf("До сплати", "315 ₴"), shown(R.id.confirmation_block_summary))
        // The fee amount 15.0 is shown through hrn_float rather than as the raw number sent.
        assertEquals(setOf("Пакування", main.getString(R.string.hrn_float, 15f)), shown(R.id.checkout_quote_fee_list))
    }

    /**
     * Texts of each TextView under v, depth first, with empty ones left out.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aThankYouPageThatFailsToLoadGivesWayToTheOrdersList() {
        TestServer.answer("/api/v2/checkout/thanks2", "{}", 500)
        val (main, _) = placeOrder("""{"result":"ok","orders":[{"tracking-number":"Q-77"}]}""")
        // the page closes itself and opens the orders list in the menu tab, which takes the screen from the basket
        val orders = await("orders list") { main.currentFragment as? NewOrdersFragment }
        // Only the orders list may be visible, so a basket still showing beside it fails the wait.
        await("orders list alone on screen") { main.supportFragmentManager.fragments.filter { it.isVisible }.takeIf { it == listOf(orders) } }
    }

    @Test
    fun aCardOrderPaidOnTheBanksPageLandsOnTheThankYouPage() {
        TestServer.answer("/api/v2/checkout/thanks2", """{"thanks-page-title-html":"Thank you!"}""")
        val (main, _) = placeOrder("""{"result":"ok","orders":[{"tracking-number":"A-1"}],"card":[{"type":"wfp","data":{"url":"https://pay.example/p","ctx":{"returnUrl":"https://shop.example/paid"}}}]}""")
        // A card entry in the confirm answer leads to the bank's page instead of the thank-you
        // page.
        val bank = await("bank's payment page") { main.shown<BankPaymentFragment>() }
        val web = shadowOf(bank.paymentView!!.webView!!)
        // the bank sends the shopper back to the shop's return page, whose body carries the result
        web.webViewClient.onPageFinished(bank.paymentView!!.webView!!, "https://shop.example/paid")
        (web.getJavascriptInterface("HtmlViewer") as BankPaymentBodyJavaScriptInterface).showBody("<pre>{\"result\":\"0\"}</pre>")
        // A result of "0" in the return page's body leads on to the thank-you page for order A-1.
        await("thank-you page") { main.shown<ThankYouFragment>() }
        assertTrue(TestServer.requests.any { it.path == "/api/v2/checkout/thanks2?order-code=A-1" })
    }

    @Test
    fun aBnplOrderOpensTheSmsStepWhoseCodeSignsTheContract() {
        TestServer.answer("/api/v2/user/request-otp", "")
        TestServer.answer("/api/v2/checkout/sign", """{"result":"ok","orders":[{"tracking-number":"B-7"}]}""")
        TestServer.answer("/api/v2/checkout/thanks2", """{"thanks-page-title-html":"Thank you!"}""")
        // A confirm answer that carries a contract phone leads to the SMS step instead of the
        // thank-you page.
        val (main, _) = placeOrder("""{"result":"ok","orders":[{"tracking-number":"B-7"}],"bnpl-contract-phone":"+380501112233"}""")
        val sms = await("SMS step") { main.shown<BnplConfirmSmsFragment>() }
        val otp = await("code sent") { TestServer.requests.firstOrNull { it.path == "/api/v2/user/request-otp" } }
        // The code is requested for the phone given in the confirm answer.
        assertTrue(otp.body.readUtf8().contains("+380501112233"))
        val binding = sms.binding!!
        await("confirm button") { binding.confirmSmsButton.takeIf { it.visibility == View.VISIBLE } }
        binding.confirmSmsInputEditTextView.setText("4321")
        // touched at its centre on the window laid out as a phone
        ShopScreens.touchOnPhone(main.window, binding.confirmSmsButton)
        val sign = await("contract signed") { TestServer.requests.firstOrNull { it.path == "/api/v2/checkout/sign" } }
        // The sign body carries the typed code and the order code B-7 from the confirm answer.
        assertEquals("""{"otp-code":"4321","order-code":"B-7"}""", sign.body.readUtf8())
        await("thank-you page") { main.shown<ThankYouFragment>() }
    }

    @Test
    fun aConfirmErrorShowsTheServerMessage() {
        placeOrder("""{"message":"Not enough in stock"}""", code = 409)
        // Dialogs without content text are skipped and the last one with text is taken, since
        // other dialogs may open along the way.
        val dialog = await("error dialog") { ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().lastOrNull { it.contentView != null } }
        assertEquals("Not enough in stock", dialog.contentView!!.text.toString())
    }

    @Test
    fun checkoutErrorShowsTheServerMessageAndGoesBackToTheBasket() {
        // The 409 answer goes to both the request and quote paths.
        val main = openCheckoutFromBasket("""{"message":"Product sold out"}""", code = 409)
        val dialog = await("error dialog") { ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().lastOrNull { it.contentView != null } }
        assertEquals("Product sold out", dialog.contentView!!.text.toString())
        dialog.dismiss()
        // Dismissing the error leaves checkout and returns to the basket.
        await("basket again") { main.currentFragment as? NewBasketFragment }
    }
}
