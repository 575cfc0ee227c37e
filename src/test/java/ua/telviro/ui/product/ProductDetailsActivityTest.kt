/*
 * Tests of the older product details activity and of the similar products list. The before-step
 * initialises the Facebook SDK and stubs the product and campaign answers. Each activity test
 * calls one of the activity's static start methods, takes the intent Robolectric recorded and
 * builds the activity from it. It then polls until the expected request and the matching view
 * state appear.
 */
package ua.telviro.ui.product

import android.view.View
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.navigation.Navigation
import ua.telviro.ui.product.similar.SimilarProductsFragment

/** Older screen: the catalogue's product screen opens, loads its product and shows it (not its error view). */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsActivityTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun answers() {
        // on a device the Facebook AAR's FacebookInitProvider does this before the app starts (Robolectric runs no providers);
        // the campaign's analytics event needs it
        @Suppress("DEPRECATION") com.facebook.FacebookSdk.sdkInitialize(app)
        TestServer.answer("/api/v2/product", """{"items":[{"id":"123","key":"12:3","name":"Boots","short_desc":"Boots","images":["https://img.example/1.jpg"],"properties":{"material":"leather"},"display":[{"name":"material","label":"Material"}],"skus":[{"id":1,"size":"40","price":100,"new_price":90,"stock":3}]}]}""")
        TestServer.answer("/api/v2/campaign", """{"items":[{"id":5,"name":"Winter","code_name":"winter","mods":[],"finishes_at":"2099-01-01T00:00:00+02:00","starts_at":"2020-01-01T00:00:00+02:00"}]}""")
    }

    private fun openStarted() {
        // nextStartedActivity is the intent sent by the preceding start call; building from it
        // gives the activity that intent's extras.
        val activity = Robolectric.buildActivity(ProductDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await("product request") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/product?") } }
        val view = activity.findViewById<ProductDetailsView>(R.id.product_details_view)
        val name = activity.findViewById<android.widget.TextView>(R.id.text_product_name)
        // The poll ends only when the name text is bound and the animator shows
        // product_details_layout.
        await("product shown") { view.takeIf { name.text.contains("Boots") && it.displayedChildId == R.id.product_details_layout } }
    }

    @Test
    fun theCatalogueOpensAProduct() {
        ProductDetailsActivity.startCatalogue(app, "12:3")
        openStarted()
    }

    @Test
    fun aProductOfACampaignLoadsTheCampaignToo() {
        ProductDetailsActivity.start(app, "12:3", 5)
        openStarted()
        // The campaign id 5 passed to start is sent as the id query.
        await("campaign request") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/campaign?id=5") } }
    }

    @Test
    fun aProductThatFailsToLoadShowsItsErrorWithoutTheProgress() {
        // Replaces the before-step's product answer with a 500 for this test.
        TestServer.answer("/api/v2/product", "{}", code = 500)
        ProductDetailsActivity.startCatalogue(app, "12:3")
        val activity = Robolectric.buildActivity(ProductDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val view = activity.findViewById<ProductDetailsView>(R.id.product_details_view)
        // The error child must be displayed while progress_view is GONE.
        await("error view, the progress hidden") { view.takeIf { it.displayedChildId == R.id.error_view && it.findViewById<View>(R.id.progress_view).visibility == View.GONE } }
    }

    @Test
    fun allSimilarProductsOfAProductWithNoneHideTheirProgress() {
        // A 404 with an empty body leaves the similar list with nothing to show.
        TestServer.answer("/api/v2/products/list", "{}", code = 404)
        val main = ShopScreens.open("/")
        Navigation.showSimilarProducts(main, "12:3")
        val list = await("similar products") { main.shown<SimilarProductsFragment>()?.view?.findViewById<View>(R.id.product_similar_list_view) }
        // The product key 12:3 is URL-encoded in the query, so the colon becomes %3A.
        await("similar request") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/products/list?similar=12%3A3") } }
        // Even with no results, the list's progress view must end GONE.
        await("the progress hidden") { list.findViewById<View>(R.id.list_progress_view).takeIf { it.visibility == View.GONE } }
    }
}
