/*
 * Robolectric tests of the orders list and the order details screen. Each test stubs TestServer
 * answers, optionally signs in through ShopScreens, opens the main activity and shows the
 * fragment. It then polls with await until the view model has left its Idle or null state. Details
 * tests lay the window out as a phone and act on classic views found by type, or on the Compose
 * root through tap and awaitShown. Request bodies are compared as exact JSON strings, so field
 * order matters.
 */
package ua.telviro.ui.orders.compose.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.nortazo.hubapp.HubScreens.awaitShown
import ua.nortazo.hubapp.HubScreens.tap
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.R
import ua.telviro.TestServer
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.orders.details.OrderCancelFragment
import ua.telviro.ui.orders.details.OrderCancelView
import ua.telviro.ui.orders.details.ProlongDialogFragment
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsFragment
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel
import ua.telviro.ui.payment.PostPaymentFragment
import ua.telviro.ui.payment.select.PaymentSelectView

/** "my orders" (as the profile menu opens it) lists the user's orders from the server, or the empty or sign-in state; an order's Pay lets a saved card be chosen and pays with it; an order is cancelled with a chosen reason; a parcel's storage is prolonged. */
@RunWith(RobolectricTestRunner::class)
class NewOrdersFragmentTest {
    /** Lets Compose finish before Robolectric empties the main looper: a dispatch of Compose's process-wide main dispatcher lost there would leave a later test's screen unchanging (as HubScreens.close does for the hub). */
    @After
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Signs in by default; passing false leaves the app signed out. Returns the view model once
     * ordersViewState is no longer Idle.
     */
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
        // items!! fails the test if there is no items list; only each order's id is compared.
        assertEquals(listOf("A-1"), orders.orderDetails.value.items!!.map { it.id })
    }

    @Test
    fun showsEmptyStateWithoutOrders() {
        TestServer.answer("/api/v2/orders", """{"has_next":false,"items":[]}""")
        assertEquals(OrdersState.EmptyOrders, openOrders().ordersViewState.value)
    }

    @Test
    fun asksToSignInWhenSignedOut() {
        // Neither signIn nor an orders answer is set up here; the expected state is NoAuthState.
        assertEquals(OrdersState.NoAuthState, openOrders(signedIn = false).ordersViewState.value)
    }

    @Test
    fun payingFromOrderDetailsWithASavedCardSendsTheCard() {
        // The signed-in profile carries one saved card with id 42, the id expected in the pay body
        // below.
        ShopScreens.signIn("""{"first_name":"Olena","cards":[{"id":42,"pan":"4111 **** 1111","info":{"type":"Visa"}}]}""")
        TestServer.answer("/api/v2/order", """{"id":"A-1","amount_to_pay":499.0,"supplier_info":{},"created_at":"2026-12-01T10:00:00",
            "current_status":{"name":"new","status_label":"New"},"tracking":[],"items":[],"suppliers_info":[],"post_pay_allowed":true}""")
        TestServer.answer("/api/v2/payment/pay", """{"type":"wfp","data":{"url":"https://pay.example/p"}}""")
        val main = ShopScreens.open("")
        NewOrderDetailsFragment.show(main, "A-1")
        // The view model comes from the fragment's own ViewModelProvider, so it is the instance
        // the fragment uses. takeIf waits until the order details have arrived.
        val details = ShopScreens.await("order details") { main.shown<NewOrderDetailsFragment>()?.let { ViewModelProvider(it)[NewOrderDetailsViewModel::class.java] }?.takeIf { it.orderDetailsViewState.value != null } }
        details.showPayView()   // what the order's Pay button does
        // the card picker: the saved card, then a card entered on the bank's page
        val cards = ShopScreens.await("card picker") { ShopScreens.layOutAsPhone(main.window.decorView); find(main.window.decorView, PaymentSelectView::class.java)?.findViewById<RecyclerView>(R.id.payment_list)?.takeIf { it.childCount == 2 } }
        // Child 0 is the saved card; clicking it sends the pay request.
        cards.getChildAt(0).performClick()
        val pay = ShopScreens.await("pay request") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/payment/pay") } }
        // The body names order A-1 as code and the saved card's id 42.
        assertEquals("""{"code":"A-1","card":42}""", pay.body.readUtf8())
        ShopScreens.await("bank's page") { main.shown<PostPaymentFragment>() }
    }

    /**
     * Depth-first search for the first view of type, checking the view itself before its children;
     * returns null when nothing matches.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? = when {
        type.isInstance(v) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), type) }
        else -> null
    }

    /** Opens order A-1's details, laid out as a phone; returns the activity and the details' Compose root. */
    private fun openDetails(fields: String): Pair<MainActivity, RootForTest> {
        ShopScreens.signIn()
        // fields is spliced into the order JSON, so it must be comma-separated members with no
        // leading or trailing comma.
        TestServer.answer("/api/v2/order", """{"id":"A-1","amount_to_pay":499.0,"supplier_info":{},"created_at":"2026-12-01T10:00:00","items":[],"suppliers_info":[],$fields}""")
        val main = ShopScreens.open("")
        NewOrderDetailsFragment.show(main, "A-1")
        val details = ShopScreens.await("order details") { main.shown<NewOrderDetailsFragment>()?.takeIf { ViewModelProvider(it)[NewOrderDetailsViewModel::class.java].orderDetailsViewState.value != null } }
        ShopScreens.layOutAsPhone(main.window.decorView)
        // The details' Compose root is the ComposeView's first child, cast to RootForTest for tap
        // and awaitShown.
        return main to details.requireView().findViewById<ComposeView>(R.id.main_base_fragment_compose_view).getChildAt(0) as RootForTest
    }

    @Test
    fun returnButtonShowsWithoutTheKastacardSection() {
        TestServer.answer("/api/v2/return/options", """{"return_available":true,"return_button_label":"Return goods","return_section":{"title":"Returns"}}""")
        val (_, details) = openDetails(""""current_status":{"name":"delivered","status_label":"Delivered"},"tracking":[]""")
        // The Return goods label is expected only after the Returns section title is tapped.
        details.tap("Returns")
        details.awaitShown("Return goods")
    }

    @Test
    fun cancellingAnOrderSendsTheChosenReason() {
        TestServer.answer("/api/v2/order/reasons", """{"items":[{"name":"changed-mind","description":"Changed my mind"}]}""")
        TestServer.answer("/api/v2/order/cancel", """{"result":"ok"}""")
        val (main, details) = openDetails(""""current_status":{"name":"new","status_label":"New"},"tracking":[],"cancellable":true""")
        // The cancel entry is found on the Compose root by its string resource's text.
        details.tap(main.getString(R.string.cancel_order_details))
        val screen = ShopScreens.await("cancel screen") { main.shown<OrderCancelFragment>()?.view?.let { find(it, OrderCancelView::class.java) } }
        // the reasons as a phone shows them, under the title, with the cancel button under them
        val reasons = ShopScreens.await("reasons shown") { ShopScreens.layOutAsPhone(main.window.decorView); screen.findViewById<RecyclerView>(R.id.reasons).takeIf { it.isShown && it.childCount == 1 } }
        assertTrue(screen.findViewById<View>(R.id.title).isShown && screen.findViewById<View>(R.id.cancel).isShown)
        reasons.getChildAt(0).performClick()
        // Waits until the click has set selectedReason, so cancel is not tapped with no reason
        // chosen.
        ShopScreens.await("reason chosen") { screen.selectedReason }
        screen.findViewById<View>(R.id.cancel).performClick()
        val cancel = ShopScreens.await("cancel request") { TestServer.requests.firstOrNull { it.path == "/api/v2/order/cancel" } }
        // The reason's name is sent, not its description, together with the order id as
        // tracker-code.
        assertEquals("""{"tracker-code":"A-1","reason":"changed-mind"}""", cancel.body.readUtf8())
    }

    @Test
    fun prolongingAParcelsStorageShowsTheNewDate() {
        // The answer to prolonging carries the new label, Kept until 17 Dec.
        TestServer.answer("/api/v2/order/update-parcel-ttl", """{"parcel_ttl":{"can_prolong":false,"last_day_label":"Kept until 17 Dec","prolongation_min":0,"prolongation_max":0}}""")
        val status = """{"name":"at-branch","status_label":"At the branch","time":"2026-12-10T10:00:00",
            "parcel_ttl":{"can_prolong":true,"last_day_label":"Kept until 15 Dec","prolongation_min":1,"prolongation_max":3}}"""
        // The same status object serves as current_status and as the only tracking entry.
        val (main, details) = openDetails(""""current_status":$status,"tracking":[$status]""")
        details.awaitShown("Kept until 15 Dec")
        details.tap(main.getString(R.string.text_title_delivery_store))
        // the storage sheet offers 1 to 3 days: 2 days
        val days = ShopScreens.await("storage days") { (main.supportFragmentManager.findFragmentByTag(ProlongDialogFragment.TAG) as? ProlongDialogFragment)?.binding?.prolongTimeList?.takeIf { ShopScreens.layOutAsPhone(it.rootView); it.childCount == 3 } }
        // Child 1 is the middle row.
        days.getChildAt(1).findViewById<View>(R.id.prolong_time_text_view).performClick()
        ShopScreens.await("prolong request") { TestServer.requests.firstOrNull { it.path == "/api/v2/order/update-parcel-ttl" } }
        // The details must replace the old label with the one from the update answer.
        details.awaitShown("Kept until 17 Dec")
    }
}
