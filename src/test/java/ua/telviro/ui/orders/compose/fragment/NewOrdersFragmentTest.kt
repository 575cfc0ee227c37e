package ua.telviro.ui.orders.compose.fragment

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer

/** Job 18: "my orders" (as the profile menu opens it) lists the user's orders from the server, or the empty or sign-in state. */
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
}
