package ua.telviro.ui.product

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.children
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.ui.favourites.bottom_dialogs.add.AddToWishListDialogFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.product.landing.fragment.main.ProductLandingFragment
import ua.telviro.ui.product.landing.sections.size.ProductSectionViewSize

/**
 * Between jobs 11 and 15: on a product page opened from a /product link the shopper chooses a size and taps buy; a signed-in
 * shopper's basket is updated with that size, a guest's goes to the anonymous cart, and the basket tab counts it.
 */
@RunWith(RobolectricTestRunner::class)
class ProductBuyTest {
    private val basket = """{"items":[{"supplier":"","name":"Shop A","items":[{"bpi":7,"pp_id":11,"pp_color_id":2,"quantity":1,"price":950.0}]}]}"""

    /** Opens [product]'s page, a pair of boots in two sizes. */
    private fun openProduct(product: String): Pair<MainActivity, ProductLandingFragment> {
        TestServer.answer("/api/v2/product/landing", """{"params":{"sections":[{"type":"product_sku_list","size_table_label":"","size_table":[],"items":[
            {"buy_id":"b40","size":"40","vendor_size":"40","price":"900","old_price":"1000","price_num":900,"stock":3,"reserved":false,"details":[]},
            {"buy_id":"b41","size":"41","vendor_size":"41","price":"950","old_price":"1000","price_num":950,"stock":2,"reserved":false,"details":[]}]}]},
            "analytics":{"id":123,"pp_id":11,"color_id":2,"total_stock":5,"is_disabled":false,"name":"Boots"}}""")
        TestServer.answer("/api/v2/wishlists/check", """{"items":[]}""")
        TestServer.answer("/api/v2/product", """{"items":[{"id":"123","pp_id":11,"color_id":2,"full_name":"Boots"}]}""")
        val main = ShopScreens.open("/product/$product")
        return main to await("product page") { main.shown<ProductLandingFragment>() }
    }

    /** Opens [product]'s page, checks the buy button's [label], chooses the second of its two sizes and taps buy. */
    private fun chooseSizeAndBuy(product: String, label: Int): MainActivity {
        val (main, page) = openProduct(product)
        val sizes = await("size grid") { findSizes(page.requireView())?.binding?.cardLandingGridSizes?.takeIf { it.childCount == 2 } }
        val buy = page.binding.landingBuyPane
        assertEquals(main.getString(label), buy.findViewById<TextView>(R.id.button_buy_text).text.toString())
        sizes.getChildAt(1).performClick()
        // a finger on the buy button, laid out as a phone: the pane shows it once the sizes' status has come
        ShopScreens.touchOnPhone(main.window, buy.findViewById(R.id.button_buy))
        return main
    }

    @Test
    fun aSignedInShopperBuysTheChosenSize() {
        ShopScreens.signIn()
        TestServer.answer("/api/v2/user/info", """{"first_name":"Olena"}""")
        TestServer.answer("/api/v2/address/user", """{"items":[]}""")
        TestServer.answer("/api/v2/basket", """{"items":[]}""")
        TestServer.answer("/api/v2/basket/update", basket)
        val main = chooseSizeAndBuy("x1", R.string.buy_button_label)
        val update = await("basket update") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/basket/update") } }
        val sent = JSONObject(update.body.readUtf8())
        assertEquals("b41" to 1, sent.getString("buy-id") to sent.getInt("quantity"))
        await("basket tab count") { badge(main).takeIf { it == 1 } }
    }

    @Test
    fun aGuestsChoiceGoesToTheAnonymousCart() {
        TestServer.answer("/api/v2/anonymous-cart/info", basket)
        val main = chooseSizeAndBuy("x2", R.string.buy_button_label_no_auth)
        val cart = await("anonymous cart request") { TestServer.requests.firstOrNull { it.path == "/api/v2/anonymous-cart/info" } }
        assertEquals("""{"skus":[{"bpid":"b41","quantity":1}]}""", cart.body.readUtf8())
        await("basket tab count") { badge(main).takeIf { it == 1 } }
    }

    /** The heart adds the product to the default list and opens the lists; choosing another list there adds it once more, in one request. */
    @Test
    fun aListChosenInTheWishListDialogIsAskedToAddTheProductOnce() {
        ShopScreens.signIn()
        TestServer.answer("/api/v2/wishlists/lists", """{"cursor":null,"items":[
            {"list_name":"Favourites","reference":"w1","share_url":"","is_default":true,"has_product_key":true,"items_count":1,"items":[]},
            {"list_name":"Birthday","reference":"w2","share_url":"","is_default":false,"has_product_key":false,"items_count":0,"items":[]}]}""")
        TestServer.answer("/api/v2/wishlists/add", "")
        val (main, page) = openProduct("x3")
        ShopScreens.touchOnPhone(main.window, page.binding.landingBuyPane.findViewById(R.id.wishlist_image))
        val dialog = await("wish lists dialog") { main.shown<AddToWishListDialogFragment>()?.dialog }
        val birthday = {
            ShopScreens.layOutAsPhone(dialog.window!!.decorView)
            dialog.findViewById<ViewGroup>(R.id.recycler_view).children.first { it.findViewById<TextView>(R.id.list_name).text.toString() == "Birthday" }
        }
        ShopScreens.touchOnPhone(dialog.window!!, await("Birthday row", birthday))
        await("Birthday ticked") { birthday().findViewById<CheckBox>(R.id.select_list_checkbox).takeIf { it.isChecked } }
        val adds = TestServer.requests.filter { it.path!!.startsWith("/api/v2/wishlists/add") }.map { JSONObject(it.body.readUtf8()).getString("list-ref") }
        assertEquals(listOf("w2"), adds)
    }

    /** The count the BASKET tab's badge shows. */
    private fun badge(main: MainActivity) = MainActivity::class.java.getDeclaredField("basketBadgeCount").apply { isAccessible = true }.getInt(main)

    private fun findSizes(v: View): ProductSectionViewSize? = when (v) {
        is ProductSectionViewSize -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findSizes(v.getChildAt(it)) }
        else -> null
    }
}
