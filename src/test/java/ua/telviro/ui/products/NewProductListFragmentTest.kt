package ua.telviro.ui.products

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer

/** Job 10: a search link opens the product list, which asks the server for the query's products and hands their ids to its adapter. */
@RunWith(RobolectricTestRunner::class)
class NewProductListFragmentTest {
    @Test
    fun theQueryProductsReachTheList() {
        TestServer.answer("/api/v2/products/list", """{"product_ids":["p1","p2","p3"],"cursor":"c2"}""")
        val main = ShopScreens.open("/search?q=sneakers")
        val list = await("product list") { main.shown<NewProductListFragment>()?.view?.findViewById<NewProductListView>(R.id.product_list_view) }
        val adapter = await("products") { list.productListAdapter?.takeIf { it.getItems().isNotEmpty() } }
        assertEquals(listOf("p1", "p2", "p3"), adapter.getItems())
        val request = TestServer.requests.first { it.path!!.startsWith("/api/v2/products/list") }
        assertTrue(request.path, request.path!!.contains("q=sneakers"))
        // laid out as a phone, the screen shows the listed products
        val grid = list.currentGrid!!
        await("products on the screen") { ShopScreens.layOutAsPhone(main.window.decorView); grid.takeIf { it.isShown && it.childCount > 0 } }
    }

    @Test
    fun aSearchWithNoProductsShowsTheSearchEmptyState() {
        TestServer.answer("/api/v2/products/list", """{"product_ids":[]}""")
        val main = ShopScreens.open("/search?q=zzz")
        val list = await("product list") { main.shown<NewProductListFragment>()?.view?.findViewById<NewProductListView>(R.id.product_list_view) }
        await("empty state") { list.findViewById<View>(R.id.empty_market_list_layout).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, list.findViewById<View>(R.id.empty_list_layout).visibility)
    }

    @Test
    fun aCampaignLinkListsThatCampaignsProducts() {
        TestServer.answer("/api/v2/campaign", """{"items":[{"id":5,"name":"Winter sale","code_name":"winter",
            "starts_at":"2016-01-10T10:00:00+02:00","finishes_at":"2036-01-12T10:00:00+02:00"}]}""")
        TestServer.answer("/api/v2/products/list", """{"product_ids":["p1","p2"]}""")
        val main = ShopScreens.open("/campaign/winter")
        val list = await("product list") { main.shown<NewProductListFragment>()?.view?.findViewById<NewProductListView>(R.id.product_list_view) }
        assertEquals(listOf("p1", "p2"), await("products") { list.productListAdapter?.getItems()?.takeIf { it.isNotEmpty() } })
    }
}
