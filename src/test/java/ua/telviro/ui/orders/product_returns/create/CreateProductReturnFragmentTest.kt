/*
 * Tests of the product return form opened over an order's details. The helper stubs the order and
 * the return options, signs in and shows the details. It waits until their view model holds the
 * return options, then shows the return fragment. Tests then tick a product, pick its reason from
 * an alert dialog and change the quantity. They step the view animator from products to confirm,
 * ending with the create request.
 */
package ua.telviro.ui.orders.product_returns.create

import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.layOutAsPhone
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsFragment
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel
import ua.telviro.ui.view.BetterViewAnimator

/** A return started from the order details asks the server for the return options and shows the return steps. */
@RunWith(RobolectricTestRunner::class)
class CreateProductReturnFragmentTest {
    /**
     * One returnable product, basketitem_id 7, at 999.0 with quantity 1, and one reason whose code
     * is size; tests reuse this string or rewrite parts of it.
     */
    private val options = """{"return_available":true,"return_button_label":"Return","return_section":{"title":"Choose products"},
        "return_products":[{"basketitem_id":7,"name":"Shoes","product_id":1,"product_pp_id":2,"product_color_id":3,"price":999.0,"quantity":1}],
        "return_reasons":[{"reason_code":"size","reason_text":"Wrong size"}]}"""

    private fun startReturn(options: String = this.options): Pair<MainActivity, CreateProductReturnFragment> {
        TestServer.answer("/api/v2/order", """{"id":"A-1","amount_to_pay":999.0,"supplier_info":{},"created_at":"2026-12-01T10:00:00",
            "current_status":{"name":"delivered","status_label":"Delivered"},"tracking":[],"items":[],"suppliers_info":[],"post_pay_allowed":false}""")
        TestServer.answer("/api/v2/return/options", options)
        ShopScreens.signIn()
        val main = ShopScreens.open("")
        NewOrderDetailsFragment.show(main, "A-1")
        // Waiting for returnOptions on the details view model means the details' own options
        // request has been answered before the return form asks again.
        ShopScreens.await("order details") { main.shown<NewOrderDetailsFragment>()?.let { ViewModelProvider(it)[NewOrderDetailsViewModel::class.java] }?.returnOptions?.value }
        CreateProductReturnFragment.show(main, "A-1")   // what the order's return button does
        return main to ShopScreens.await("return screen") { main.shown<CreateProductReturnFragment>() }
    }

    @Test
    fun showsReturnableProductsFromTheServer() {
        val (_, fragment) = startReturn()
        val model = ViewModelProvider(fragment)[CreateProductReturnViewModel::class.java]
        ShopScreens.await("return options") { model.getReturnOptionsData().value }
        assertEquals("the details and the return form each ask", 2, TestServer.requests.count { it.path == "/api/v2/return/options?order_code=A-1" })
        val view = fragment.requireView()
        // Once the options have loaded, the animator shows the products step.
        assertEquals(R.id.return_products_view_v2, view.findViewById<BetterViewAnimator>(R.id.view_animator).displayedChildId)
        assertEquals(1, view.findViewById<RecyclerView>(R.id.return_products_recycler_view).adapter!!.itemCount)
    }

    @Test
    fun returnNeedsAReasonAndIsSentWithIt() {
        TestServer.answer("/api/v2/return/create", """{"return":{"return_code":"R-5"}}""")
        val (main, fragment) = startReturn()
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.return_products_recycler_view)
        val row = ShopScreens.await("Shoes row") {
            layOutAsPhone(list)
            list.children.firstOrNull { it.findViewById<TextView>(R.id.product_name)?.text?.toString() == "Shoes" }
        }
        val buy = view.findViewById<View>(R.id.buy_container)

        // Setting isChecked fires the checkbox's change listener, as a tap would.
        row.findViewById<CheckBox>(R.id.select_product_checkbox).isChecked = true
        assertEquals("a checked product without a reason can't be returned", View.GONE, buy.visibility)
        // Opens the reasons as an AlertDialog; item 0 is the only reason, Wrong size.
        row.findViewById<View>(R.id.select_reason).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        assertEquals(View.VISIBLE, buy.visibility)

        val button = view.findViewById<View>(R.id.return_bottom_button)
        button.performClick()                          // products -> confirm
        // Waits for the confirm step, so the next click is handled by that step and not by the
        // products step.
        ShopScreens.await("confirm step") { view.findViewById<BetterViewAnimator>(R.id.view_animator).displayedChildId.takeIf { it == R.id.return_confirm_view } }
        button.performClick()                          // confirm -> create
        val sent = ShopScreens.await("return request") { TestServer.requests.firstOrNull { it.path == "/api/v2/return/create" } }
        // For each ticked product, the body sends its basketitem_id, chosen quantity and
        // reason_code (not the reason text), under the order code.
        assertEquals("""{"order_code":"A-1","products":[{"basketitem_id":7,"quantity":1,"reason":"size"}]}""", sent.body.readUtf8())
        ShopScreens.await("done screen") { main.shown<CreateReturnDoneFragment>() }
    }

    @Test
    fun returnTotalMultipliesTheExactPrice() {
        // Rewrites the product to a price of 99.9 and a quantity of 2.
        val (_, fragment) = startReturn(options.replace(""""price":999.0,"quantity":1""", """"price":99.9,"quantity":2"""))
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.return_products_recycler_view)
        val row = ShopScreens.await("Shoes row") { layOutAsPhone(list); list.children.firstOrNull() }
        row.findViewById<CheckBox>(R.id.select_product_checkbox).isChecked = true
        row.findViewById<View>(R.id.select_reason).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val total = view.findViewById<TextView>(R.id.text_button)
        // Kept so the poll below can wait for the total's text to change.
        val oneUnit = total.text.toString()
        row.findViewById<Spinner>(R.id.product_count).setSelection(1)   // 2 pieces
        val twoUnits = ShopScreens.await("total for 2") { layOutAsPhone(list); total.text.toString().takeIf { it != oneUnit } }
        // The product is 99.9 and 2 pieces are chosen, so the exact total is 199.8. Expecting 199,
        // not 200, means the exact price is multiplied and the result is cut to whole units, not
        // rounded.
        assertEquals(fragment.getString(R.string.return_for_amount, "199"), twoUnits)
    }
}
