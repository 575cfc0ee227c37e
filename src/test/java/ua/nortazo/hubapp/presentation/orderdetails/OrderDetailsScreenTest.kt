package ua.nortazo.hubapp.presentation.orderdetails

import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.nortazo.hubapp.HubScreens
import ua.nortazo.hubapp.HubScreens.tap
import ua.nortazo.hubapp.R
import ua.telviro.ShopScreens
import ua.telviro.TestServer

/** The seller opens an order of the hub's list and confirms it, or cancels it with a reason. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun answers() {
        TestServer.answer("/api/mobile/v1/orders/list", HubScreens.ORDERS_LIST)
        TestServer.answer(
            "/api/mobile/v1/orders/details",
            """{"order_id":"700123","status":"Created","status_label":"New","created_at":"2026-01-01T10:00:00",
               "buyer":{"first_name":"Ivan","last_name":"Petrenko","phone":null},"delivery":null,
               "payment":{"total_amount":450.0,"delivery_cost":null,"bonus":null,"paid_sum":null,"method":null},
               "items":[{"id":5,"line_id":501,"brand":"Acme","kind":"Shirt","code":null,"size":null,"quantity":2,
                 "current_quantity":null,"paid_price":225.0,"new_price":null,"image":null,"color":null,"supplier_price":null}],
               "actions":[{"status":"Cancelled","label":"Cancel","fields":[],"reasons":[{"code":"MissingFromTheSupplier","label":"Out of stock"}]}],
               "cancellation_reason":null}"""
        )
        TestServer.answer("/api/mobile/v1/orders/status", "{}")
    }

    @After
    fun close() = HubScreens.close()

    @Test
    fun confirmingSendsTheConfirmedStatus() {
        val hub = HubScreens.open()
        hub.tap(app.getString(R.string.order_number, "700123"))
        hub.tap(app.getString(R.string.confirm_order))
        val status = statusChange()
        assertEquals("POST", status.method)
        assertEquals("""{"order_id":"700123","status":"ConfirmedBySupplier"}""", status.body.readUtf8())
    }

    @Test
    fun cancellingSendsTheChosenReason() {
        val hub = HubScreens.open()
        hub.tap(app.getString(R.string.order_number, "700123"))
        hub.tap(app.getString(R.string.order_details_cancel_btn))
        hub.tap("Out of stock")
        hub.tap(app.getString(R.string.confirm))
        assertEquals("""{"order_id":"700123","status":"Cancelled","reason":"MissingFromTheSupplier"}""", statusChange().body.readUtf8())
    }

    private fun statusChange(): RecordedRequest = ShopScreens.await("the status change") {
        synchronized(TestServer.requests) { TestServer.requests.firstOrNull { it.path == "/api/mobile/v1/orders/status" } }
    }
}
