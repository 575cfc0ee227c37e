/*
 * Exercises the product list opened by search and campaign links, with TestServer answering the
 * products/list endpoint with product ids and, for the filter tests, the products/filters
 * endpoint. The simple tests wait for the NewProductListView inside the shown
 * NewProductListFragment, then check the ids its adapter holds, the query in the request, and the
 * empty states. The filter tests share openBrandDetails, which opens the filters dialog from the
 * title's filter icon, opens the brand group's details, and returns the dialog, its
 * ProductFiltersViewUpdated and the details container. kvitkaRow finds the row to tap, and
 * filtersAnswer builds the filter answers whose doc_count drives the buttons' texts.
 */
package ua.telviro.ui.products

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.descendants
import com.afollestad.materialdialogs.MaterialDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowViewRootImpl
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.ui.products.filter.updated.ProductFiltersViewUpdated

/** A search link opens the product list, which asks the server for the query's products and hands their ids to its adapter. */
@RunWith(RobolectricTestRunner::class)
class NewProductListFragmentTest {
    @Test
    fun theQueryProductsReachTheList() {
        // The answer also carries a cursor, but only this first page's ids are checked.
        TestServer.answer("/api/v2/products/list", """{"product_ids":["p1","p2","p3"],"cursor":"c2"}""")
        val main = ShopScreens.open("/search?q=sneakers")
        val list = await("product list") { main.shown<NewProductListFragment>()?.view?.findViewById<NewProductListView>(R.id.product_list_view) }
        // takeIf keeps await polling until the adapter exists and holds items, since the list
        // request finishes after the fragment is shown.
        val adapter = await("products") { list.productListAdapter?.takeIf { it.getItems().isNotEmpty() } }
        assertEquals(listOf("p1", "p2", "p3"), adapter.getItems())
        val request = TestServer.requests.first { it.path!!.startsWith("/api/v2/products/list") }
        assertTrue(request.path, request.path!!.contains("q=sneakers"))
        // laid out as a phone, the screen shows the listed products
        val grid = list.currentGrid!!
        // Layout is redone on each poll because the grid gets its children only in a layout pass
        // after the adapter updates; a childCount above zero means rows were actually bound.
        await("products on the screen") { ShopScreens.layOutAsPhone(main.window.decorView); grid.takeIf { it.isShown && it.childCount > 0 } }
    }

    @Test
    fun aSearchWithNoProductsShowsTheSearchEmptyState() {
        TestServer.answer("/api/v2/products/list", """{"product_ids":[]}""")
        val main = ShopScreens.open("/search?q=zzz")
        val list = await("product list") { main.shown<NewProductListFragment>()?.view?.findViewById<NewProductListView>(R.id.product_list_view) }
        // The search-specific empty layout must be the visible one; the next check makes sure the
        // generic empty layout is not shown alongside it.
        await("empty state") { list.findViewById<View>(R.id.empty_market_list_layout).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, list.findViewById<View>(R.id.empty_list_layout).visibility)
    }

    @Test
    fun aCampaignLinkListsThatCampaignsProducts() {
        // Two endpoints are answered: the campaign list, whose code_name equals the link's last
        // segment, and the product ids the test expects in the adapter.
        TestServer.answer("/api/v2/campaign", """{"items":[{"id":5,"name":"Winter sale","code_name":"winter",
            "starts_at":"2016-01-10T10:00:00+02:00","finishes_at":"2036-01-12T10:00:00+02:00"}]}""")
        TestServer.answer("/api/v2/products/list", """{"product_ids":["p1","p2"]}""")
        val main = ShopScreens.open("/campaign/winter")
        val list = await("product list") { main.shown<NewProductListFragment>()?.view?.findViewById<NewProductListView>(R.id.product_list_view) }
        assertEquals(listOf("p1", "p2"), await("products") { list.productListAdapter?.getItems()?.takeIf { it.isNotEmpty() } })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theTitlesFilterIconOpensTheFiltersAndABrandTickedThereAsksTheListWithIt() {
        // Only the dialog and the details container are needed here; the filters view is skipped.
        val (dialog, _, details) = openBrandDetails()
        val kvitka = await("Kvitka in the details") {
            ShopScreens.layOutAsPhone(dialog.window!!.decorView)
            // The brand text is matched among the ListView's descendants, and the dialog is laid
            // out again on each poll because rows exist only after that dialog's layout.
            details.findViewById<ListView>(R.id.list)?.descendants?.firstOrNull { it is TextView && it.isShown && it.text == "Kvitka" }
        }
        ShopScreens.touchOnPhone(dialog.window!!, kvitka)
        // The tick is read from isActivated on the row with id item that contains the text, not
        // from the TextView itself.
        await("Kvitka ticked") { details.findViewById<ListView>(R.id.list).descendants.firstOrNull { it.id == R.id.item && it.isActivated && (it as ViewGroup).descendants.any { t -> t is TextView && t.text == "Kvitka" } } }
        // Confirming with ok applies the choice, and the check then moves to the next list
        // request, whose query must carry brand=kvitka.
        ShopScreens.touchOnPhone(dialog.window!!, details.findViewById(R.id.ok))
        await("the list asked with Kvitka") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/products/list") && it.path!!.contains("brand=kvitka") } }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theBrandDetailsDoneButtonShowsTheCountOfTheLatestFiltersAnswer() {
        val (dialog, filters, details) = openBrandDetails()
        // A lambda, so each use lays the dialog out again and looks the row up anew, since a tap
        // can rebind the list's rows.
        val kvitka = { kvitkaRow(dialog, details) }
        // The filters view's own done button, whose text follows the latest filters answer.
        val filtersDone = filters.findViewById<TextView>(R.id.button_done)
        // ticked, the list has 1 product; unticked again, 2
        TestServer.answer("/api/v2/products/filters", filtersAnswer(1))
        ShopScreens.touchOnPhone(dialog.window!!, await("Kvitka in the details", kvitka))
        await("the answer with Kvitka") { filtersDone.takeIf { it.text == "Filters accept done count: 1" } }
        TestServer.answer("/api/v2/products/filters", filtersAnswer(2))
        ShopScreens.touchOnPhone(dialog.window!!, kvitka())
        // Waiting for this text also waits for the second answer to be handled, so the details ok
        // button below is read after that answer.
        await("the answer without Kvitka") { filtersDone.takeIf { it.text == "Close filters" } }
        // if this breaks, the new count is stored but the button keeps showing the 1 of the last answer
        assertEquals("Show sold 2 product count", details.findViewById<TextView>(R.id.ok).text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aMenuValueTappedAgainInItsDetailsIsUnticked() {
        // The widget argument switches the brand group from the default list to menu.
        val (dialog, _, details) = openBrandDetails(filtersAnswer(2, "menu"))
        val kvitka = { kvitkaRow(dialog, details) }
        ShopScreens.touchOnPhone(dialog.window!!, await("Kvitka in the details", kvitka))
        // The second tap is made only after the first one is seen ticked, so this tests an untick
        // and not a double tap.
        await("Kvitka ticked") { kvitka().takeIf { it.isActivated } }
        ShopScreens.touchOnPhone(dialog.window!!, kvitka())
        // if this breaks, the exclusive list clears its rows and then ticks the tapped one again
        await("Kvitka unticked") { kvitka().takeIf { !it.isActivated } }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aValueOfAMenusShortListCanBeTicked() {
        // the short list leaves Clay out, so Kvitka is the second row shown, where the full list has the empty "none"
        val (dialog, _, details) = openBrandDetails(filtersAnswer(2, "menu", """{"key":"clay","doc_count":20,"shortlist":false},{"key":"none","doc_count":0},{"key":"kvitka","doc_count":1}"""))
        val kvitka = { kvitkaRow(dialog, details) }
        ShopScreens.touchOnPhone(dialog.window!!, await("Kvitka in the details", kvitka))
        await("Kvitka ticked") { kvitka().takeIf { it.isActivated } }
    }

    /** Kvitka's row in the brand details, shown on the dialog laid out as a phone. */
    private fun kvitkaRow(dialog: MaterialDialog, details: ViewGroup): View {
        ShopScreens.layOutAsPhone(dialog.window!!.decorView)
        // first throws rather than returning null when no row matches, so callers wrap it in await
        // wherever the row may not be bound yet.
        return details.findViewById<ListView>(R.id.list).descendants.first { it.id == R.id.item && it.isShown && (it as ViewGroup).descendants.any { t -> t is TextView && t.text == "Kvitka" } }
    }

    /**
     * n becomes doc_count, the total that the buttons show; values holds the brand group's
     * buckets, and the types and values arrays give the labels for the group and for each key.
     */
    private fun filtersAnswer(n: Int, widget: String = "list", values: String = """{"key":"clay","doc_count":1},{"key":"kvitka","doc_count":1}""") =
        """{"doc_count":$n,"items":[{"id":"brand","widget":"$widget","values":[$values]}],
            "types":[{"type_id":"brand","label":"Бренд"}],"values":[{"type_id":"brand","value_id":"clay","label":"Clay"},{"type_id":"brand","value_id":"kvitka","label":"Kvitka"}]}"""

    /**
     * Every filter test goes through this path: it answers both endpoints, opens a search, gives
     * the window focus, taps the title's filter icon, waits for the MaterialDialog, then taps the
     * brand group's preview to open its details.
     */
    private fun openBrandDetails(answer: String = filtersAnswer(2)): Triple<MaterialDialog, ProductFiltersViewUpdated, ViewGroup> {
        TestServer.answer("/api/v2/products/list", """{"product_ids":["p1","p2"]}""")
        TestServer.answer("/api/v2/products/filters", answer)
        val main = ShopScreens.open("/search?q=cups")
        // the system gives its front window focus, and the list opens its filters only then
        Shadow.extract<ShadowViewRootImpl>(main.window.decorView.parent).callWindowFocusChanged(true)
        val list = await("product list") { main.shown<NewProductListFragment>()?.view?.findViewById<NewProductListView>(R.id.product_list_view) }
        // The icon is polled with isShown after each layout, so the wait lasts until the title has
        // been built and laid out.
        val filterIcon = await("the title's filter icon") { ShopScreens.layOutAsPhone(main.window.decorView); list.findViewById<ProductListTitle>(R.id.title).findViewById<View>(R.id.menu_filter).takeIf { it.isShown } }
        ShopScreens.touchOnPhone(main.window, filterIcon)
        // getLatestDialog may be null or some other dialog until the filters open, and the as?
        // cast keeps await waiting until then.
        val dialog = await("the filters") { ShadowDialog.getLatestDialog() as? MaterialDialog }
        val filters = dialog.findViewById(R.id.product_filters_view) as ProductFiltersViewUpdated
        val brand = await("Бренд") {
            ShopScreens.layOutAsPhone(dialog.window!!.decorView)
            // The match uses both the preview name id and the label, so any other text in the
            // dialog equal to the label is ignored.
            filters.descendants.firstOrNull { it is TextView && it.isShown && it.id == R.id.filter_preview_name && it.text == "Бренд" }
        }
        ShopScreens.touchOnPhone(dialog.window!!, brand)
        // takeIf isShown makes the wait last until the tap has actually opened the details, not
        // merely until the view can be found.
        val details = await("Бренд's details") { filters.findViewById<ViewGroup>(R.id.filter_details_content).takeIf { it.isShown } }
        return Triple(dialog, filters, details)
    }
}
