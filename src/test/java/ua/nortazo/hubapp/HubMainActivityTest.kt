package ua.nortazo.hubapp

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.nortazo.hubapp.HubScreens.awaitShown
import ua.telviro.TestServer

/** The seller hub, opened as the profile opens it, loads the seller's orders list from the hub API and shows it. */
@RunWith(RobolectricTestRunner::class)
class HubMainActivityTest {
    @After
    fun close() = HubScreens.close()

    @Test
    fun loadsTheOrdersListForTheSignedInSeller() {
        TestServer.answer("/api/mobile/v1/user/info", """{"supplier_name":"Shop One","email":"s@example.com","balance":{"account":10.0,"bonus":0.0}}""")
        TestServer.answer("/api/mobile/v1/orders/list", HubScreens.ORDERS_LIST)
        // the orders screen lists the server's order (its card shows the number, amount and status, not the buyer)
        HubScreens.open().awaitShown(RuntimeEnvironment.getApplication().getString(R.string.order_number, "700123"))
        val list = TestServer.requests.first { it.path!!.startsWith("/api/mobile/v1/orders/list") }
        assertEquals("telviro_sessionid=session-1", list.getHeader("Cookie"))
    }
}
