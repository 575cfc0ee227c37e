package ua.telviro.ui.orders.compose.fragment

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.R
import ua.telviro.TestServer
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsFragment
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel
import ua.telviro.ui.payment.PostPaymentFragment
import ua.telviro.ui.payment.select.PaymentSelectView

/** Job 18: "my orders" (as the profile menu opens it) lists the user's orders from the server, or the empty or sign-in state; an order's Pay lets a saved card be chosen and pays with it. */
@RunWith(RobolectricTestRunner::class)
class NewOrdersFragmentTest {
    private fun openOrders(signedIn: Boolean = true): NewOrdersViewModel {
        if (signedIn) ShopScreens.signIn()
        val main = ShopScreens.open("")
        NewOrdersFragment.show(main)
        return ShopScreens.await("orders") { main.shown<NewOrdersFragment>()?.viewModel?.takeIf { it.ordersViewState.value != OrdersState.Idle } }
    }

    @Test
    fun listsOrders() {
        TestServer.answer("/api/v2/orders", """{"has_next":false,"items":[{"id":"A-1","amount_to_pay":499.0,"supplier_info":{},
            "created_at":"2026-12-01T10:00:00","current_status":{"name":"new","status_label":"New"},"tracking":[],"items":[],"post_pay_allowed":false}]}""")
        val orders = openOrders()
        assertEquals(OrdersState.OrdersList, orders.ordersViewState.value)
        assertEquals(listOf("A-1"), orders.orderDetails.value.items!!.map { it.id })
    }

    @Test
    fun showsEmptyStateWithoutOrders() {
        TestServer.answer("/api/v2/orders", """{"has_next":false,"items":[]}""")
        assertEquals(OrdersState.EmptyOrders, openOrders().ordersViewState.value)
    }

    @Test
    fun asksToSignInWhenSignedOut() {
        assertEquals(OrdersState.NoAuthState, openOrders(signedIn = false).ordersViewState.value)
    }

    @Test
    fun payingFromOrderDetailsWithASavedCardSendsTheCard() {
        ShopScreens.signIn("""{"first_name":"Olena","cards":[{"id":42,"pan":"4111 **** 1111","info":{"type":"Visa"}}]}""")
        TestServer.answer("/api/v2/order", """{"id":"A-1","amount_to_pay":499.0,"supplier_info":{},"created_at":"2026-12-01T10:00:00",
            "current_status":{"name":"new","status_label":"New"},"tracking":[],"items":[],"suppliers_info":[],"post_pay_allowed":true}""")
        TestServer.answer("/api/v2/payment/pay", """{"type":"wfp","data":{"url":"https://pay.example/p"}}""")
        val main = ShopScreens.open("")
        NewOrderDetailsFragment.show(main, "A-1")
        val details = ShopScreens.await("order details") { main.shown<NewOrderDetailsFragment>()?.let { ViewModelProvider(it)[NewOrderDetailsViewModel::class.java] }?.takeIf { it.orderDetailsViewState.value != null } }
        details.showPayView()   // what the order's Pay button does
        // the card picker: the saved card, then a card entered on the bank's page
        val cards = ShopScreens.await("card picker") { ShopScreens.layOutAsPhone(main.window.decorView); find(main.window.decorView)?.findViewById<RecyclerView>(R.id.payment_list)?.takeIf { it.childCount == 2 } }
        cards.getChildAt(0).performClick()
        val pay = ShopScreens.await("pay request") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/payment/pay") } }
        assertEquals("""{"code":"A-1","card":42}""", pay.body.readUtf8())
        ShopScreens.await("bank's page") { main.shown<PostPaymentFragment>() }
    }

    private fun find(v: View): PaymentSelectView? = when (v) {
        is PaymentSelectView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
}
