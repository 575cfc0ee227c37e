/*
 * Drives the basket tab end to end under Robolectric. Each test either signs in or seeds a guest
 * cart, then registers canned JSON answers on TestServer by path. It then builds MainActivity,
 * switches to the BASKET tab and polls with await until the fragment, its views or the recorded
 * requests reach the expected state. Answers are registered before the tab is chosen, so the first
 * load already sees them. Assertions read both the rendered views and the request bodies
 * TestServer keeps, so a change to JSON field names on either side shows up here. Two recursive
 * helpers search the view tree for basket widgets.
 */
package ua.telviro.ui.basket

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.data.basket.AnonymousBasketHelper
import ua.telviro.data.rest.entities.api2.AnonymousBasketItem
import android.widget.TextView
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.ui.basket.update.BasketAdapterUpdated
import ua.telviro.ui.basket.update.BasketItemUpdated
import ua.telviro.ui.basket.update.BasketProductItemUpdated
import ua.telviro.ui.checkout.NewCheckoutFragment
import ua.telviro.ui.basket.update.BasketViewUpdated
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BottomTab
import ua.telviro.ui.product.landing.fragment.viewed.ViewedProductLandingFragment
import ua.telviro.ui.products.ProductListAdapter
import ua.telviro.ui.products.RecentProductsFragment
import ua.telviro.ui.products.RecentProductsView

/** The BASKET tab loads the basket (the shopper's, or a guest's anonymous cart; a signed-in shopper's anonymous cart is sent first) and hands it to the list, or shows the load error; a group's BNPL button opens its checkout with BNPL. Its recently viewed pane opens the viewed products, and a tap opens one. */
@RunWith(RobolectricTestRunner::class)
class NewBasketFragmentTest {
    /**
     * The basket answer has one group with one row of quantity 2, and the product answer carries
     * the same pp_id 11 and colour id 2 as that row. The group must show the product's full name.
     * basketItemCount is expected to be 2, not 1, so it counts units rather than rows.
     */
    @Test
    fun basketTabShowsTheServerBasket() {
        ShopScreens.signIn()
        TestServer.answer("/api/v2/basket", """{"items":[{"supplier":"","name":"Shop A","items":[{"bpi":7,"pp_id":11,"pp_color_id":2,"quantity":2,"price":150.0}]}]}""")
        TestServer.answer("/api/v2/product", """{"items":[{"id":"101","pp_id":11,"color_id":2,"full_name":"Red scarf"}]}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBottomNavTabChosen(BottomTab.BASKET)
        val fragment = await("basket tab") { main.shown<NewBasketFragment>() }
        // The fragment's view is null until it is created, so the search runs only once the view
        // exists and repeats until a BasketViewUpdated is in the tree.
        val view = await("basket view") { fragment.view?.let { findBasket(it) } }
        // The first adapter is cast directly, so a different first adapter fails with a
        // ClassCastException rather than an assertion message.
        val adapter = view.basketListadapter.adapters[0] as BasketAdapterUpdated
        // Polled until the first group appears, since the list starts empty and fills only after
        // the answers arrive.
        val group = await("basket items") { adapter.getItems().firstOrNull() }
        assertEquals("Red scarf", group.items!![0].mProductInfo!!.full_name)
        assertEquals(2, fragment.basketController.basket!!.basketItemCount)
    }

    /**
     * Same basket as above, but the product carries only its ids; the row must still be built.
     */
    @Test
    fun aProductWithoutAnyNameStillShowsItsRowWithAnEmptyName() {
        ShopScreens.signIn()
        TestServer.answer("/api/v2/basket", """{"items":[{"supplier":"","name":"Shop A","items":[{"bpi":7,"pp_id":11,"pp_color_id":2,"quantity":2,"price":150.0}]}]}""")
        // the product's info has no full name, no brand or name and no short description
        TestServer.answer("/api/v2/product", """{"items":[{"id":"101","pp_id":11,"color_id":2}]}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBottomNavTabChosen(BottomTab.BASKET)
        // Searched from the decor view, so the row is found wherever it sits in the window.
        val row = await("product row") { findView(main.window.decorView, BasketProductItemUpdated::class.java) }
        assertEquals("", row.basketProductItemUpdatedBinding.textName.text.toString())
    }

    /**
     * A 409 answer carrying a JSON message. The dialog text must be the basket_error string with
     * the server message appended directly, with no separator. trim makes the comparison ignore
     * leading or trailing whitespace.
     */
    @Test
    fun basketLoadErrorShowsTheServerMessage() {
        ShopScreens.signIn()
        TestServer.answer("/api/v2/basket", """{"message":"Cart is locked"}""", code = 409)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBottomNavTabChosen(BottomTab.BASKET)
        val dialog = await("error dialog") { ShadowDialog.getLatestDialog() as? MaterialDialog }
        assertEquals(main.getString(R.string.basket_error) + "Cart is locked", dialog.contentView!!.text.toString().trim())
    }

    /**
     * There is no signIn here: a guest with one local item ("7", quantity 2) makes the tab call
     * the anonymous-cart info endpoint instead of /api/v2/basket.
     */
    @Test
    fun guestBasketTabLoadsTheAnonymousCart() {
        AnonymousBasketHelper(MainApplication.getInstance()).addItemToBasket(AnonymousBasketItem("7", 2))
        TestServer.answer("/api/v2/anonymous-cart/info", """{"items":[{"supplier":"","name":"Shop A","items":[{"bpi":7,"pp_id":11,"pp_color_id":2,"quantity":2,"price":150.0}]}]}""")
        TestServer.answer("/api/v2/product", """{"items":[{"id":"101","pp_id":11,"color_id":2,"full_name":"Red scarf"}]}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBottomNavTabChosen(BottomTab.BASKET)
        val request = await("anonymous cart request") { TestServer.requests.firstOrNull { it.path == "/api/v2/anonymous-cart/info" } }
        // The local item is sent under skus with the key bpid and the id as a string, so ("7", 2)
        // becomes {"bpid":"7","quantity":2}.
        assertEquals("""{"skus":[{"bpid":"7","quantity":2}]}""", request.body.readUtf8())
        val fragment = await("basket tab") { main.shown<NewBasketFragment>() }
        // Passes only once the product name has been joined onto the first row; until then the
        // await keeps polling.
        await("basket items") { fragment.basketController.basket?.items?.firstOrNull()?.items?.firstOrNull()?.mProductInfo?.full_name }
    }

    @Test
    fun signedInBasketTabSendsTheAnonymousCartFirst() {
        val anonymous = AnonymousBasketHelper(MainApplication.getInstance())
        // The item is added before signing in, so the signed-in tab finds a non-empty anonymous
        // cart.
        anonymous.addItemToBasket(AnonymousBasketItem("7", 2))
        ShopScreens.signIn()
        TestServer.answer("/api/v2/anonymous-cart/add", "")
        TestServer.answer("/api/v2/basket", """{"items":[]}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBottomNavTabChosen(BottomTab.BASKET)
        val add = await("anonymous cart sent") { TestServer.requests.firstOrNull { it.path == "/api/v2/anonymous-cart/add" } }
        // The add endpoint uses items and bpi where the info endpoint uses skus and bpid; the
        // values are the same.
        assertEquals("""{"items":[{"bpi":"7","quantity":2}]}""", add.body.readUtf8())
        // once the server has it, the local cart is dropped and the basket reloaded
        await("basket reload after the merge") { TestServer.requests.drop(TestServer.requests.indexOf(add)).firstOrNull { it.path!!.startsWith("/api/v2/basket") } }
        assertTrue(anonymous.isBasketEmpty)
    }

    /**
     * The viewed endpoint returns only the keys k101 and k102. The names come from the product
     * answer, which carries both keys.
     */
    @Test
    fun recentlyViewedListsTheViewedProductsAndATapOpensOne() {
        ShopScreens.signIn()
        TestServer.answer("/api/v2/basket", """{"items":[]}""")
        TestServer.answer("/api/v2/product/viewed", """{"has-next":false,"items":[{"id":"k101"},{"id":"k102"}]}""")
        TestServer.answer("/api/v2/product", """{"items":[{"id":"101","key":"k101","pp_id":11,"color_id":2,"full_name":"Red scarf"},
            {"id":"102","key":"k102","pp_id":12,"color_id":3,"full_name":"Blue hat"}]}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBottomNavTabChosen(BottomTab.BASKET)
        val basket = await("basket tab") { main.shown<NewBasketFragment>() }
        // the basket's recently viewed pane: "all recent products"
        val window = main.window.decorView as android.view.ViewGroup
        // touched at its centre on the window laid out as a phone
        val all = await("recent products pane") { ShopScreens.layOutAsPhone(window); basket.view?.findViewById<View>(R.id.all_recent_products)?.takeIf { it.isShown } }
        ShopScreens.touchAtCentre(window, all)
        val recent = await("recently viewed screen") { main.shown<RecentProductsFragment>() }
        val list = recent.requireView().findViewById<RecentProductsView>(R.id.product_list)
        val grid = list.currentGrid!!
        // Waits for both viewed products. Position 1 must then be k102 ("Blue hat"), so the list
        // keeps the order of the viewed answer.
        val adapter = await("viewed products") { (grid.adapter as ProductListAdapter).takeIf { it.itemCount >= 2 } }
        assertEquals("Blue hat", adapter.getProductInfo(1)!!.full_name)
        // laid out as a phone, the screen shows the list
        ShopScreens.layOutAsPhone(window)
        assertTrue(grid.isShown)
        // Tapping position 0 opens k101. The landing gets the product key, not the numeric id 101,
        // as extra_product_id.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = await("viewed product opened") { main.shown<ViewedProductLandingFragment>() }
        assertEquals("k101", opened.arguments!!.getString("extra_product_id"))
    }

    /**
     * One group whose secondary button has the action bnpl-checkout and the cost "4 x 75", which
     * is the total of 300 (quantity 2 at 150) in four parts. The user, address and checkout
     * answers are registered so the checkout screen can load.
     */
    @Test
    fun aGroupsBnplButtonOpensItsCheckoutWithBnpl() {
        ShopScreens.signIn()
        TestServer.answer("/api/v2/basket", """{"items":[{"supplier":"","name":"Shop A","items":[{"bpi":7,"pp_id":11,"pp_color_id":2,"quantity":2,"price":150.0}],
            "buttons":{"main":{"action":"checkout","text":"Checkout"},"secondary":{"action":"bnpl-checkout","text":"In 4 parts","cost":"4 x 75"}}}]}""")
        TestServer.answer("/api/v2/product", """{"items":[{"id":"101","pp_id":11,"color_id":2,"full_name":"Red scarf"}]}""")
        TestServer.answer("/api/v2/user/info", """{"first_name":"Olena"}""")
        TestServer.answer("/api/v2/address/user", """{"items":[]}""")
        TestServer.answer("/api/v2/address/warehouse", """{"items":[]}""")
        TestServer.answer("/api/v2/checkout/request", """{"items":[{"name":"Shop A","items":[{"bpi":7,"pp_id":11,"pp_color_id":2,"quantity":2,"price":150.0}]}],"amount-to-pay":300.0,"total-price":300.0,"delivery-subtypes":[]}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBottomNavTabChosen(BottomTab.BASKET)
        val group = await("basket group row") { findView(main.window.decorView, BasketItemUpdated::class.java) }
        val bnpl = group.basketItemBinding.basketSecondaryView
        // The BNPL button shows the server's cost text unchanged.
        assertEquals("4 x 75", bnpl.findViewById<TextView>(R.id.bnpl_button_value).text.toString())
        bnpl.performClick()
        val checkout = await("checkout") { main.shown<NewCheckoutFragment>() }
        // The payment is BNPL rather than another method, so the secondary button carries the
        // payment choice into checkout.
        assertEquals(Payment.PaymentMethod.BNPL, checkout.checkoutState.payment)
        val request = await("the group's checkout") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/checkout/request") } }
        // Only this group's row is requested. Here bpid is the number 7, unlike the string id the
        // anonymous cart sends. startsWith leaves the rest of the body unchecked.
        assertTrue(request.body.readUtf8().startsWith("""{"skus":[{"bpid":7,"quantity":2}]"""))
    }

    /**
     * Depth-first, pre-order search: v itself is tested first, then each child in index order. The
     * first match wins, and null means the tree has no view of that type.
     */
    private fun <T : android.view.View> findView(v: android.view.View, type: Class<T>): T? = when {
        type.isInstance(v) -> type.cast(v)
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findView(v.getChildAt(it), type) }
        else -> null
    }

    /**
     * The same search, fixed to BasketViewUpdated.
     */
    private fun findBasket(v: android.view.View): BasketViewUpdated? = when (v) {
        is BasketViewUpdated -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findBasket(v.getChildAt(it)) }
        else -> null
    }
}
