/*
 * Tests of the catalogue tab. Each stubs TestServer answers before building the main activity,
 * then switches to the CATALOG tab. It waits with await until the market fragment has a view. The
 * tests then poll the root list for menu rows, the error view, or the URL that a tapped banner
 * loads into a web view.
 */
package ua.telviro.ui.market

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.R
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BottomTab
import ua.telviro.ui.view.ImageBannerItem
import ua.telviro.ui.webview.WebViewFragment

/** The catalogue tab asks for the root market menu and lists its categories; a failed answer shows the error view; its banner opens the banner's link. */
@RunWith(RobolectricTestRunner::class)
class MarketFragmentTest {
    /**
     * Returns the MarketRootList with id root_view. await keeps polling until shown finds a
     * MarketFragment whose view has been created.
     */
    private fun openCatalogue(): MarketRootList {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBottomNavTabChosen(BottomTab.CATALOG)
        val market = await("market tab") { main.shown<MarketFragment>()?.view }
        return market.findViewById(R.id.root_view)
    }

    @Test
    fun catalogueTabListsTheRootMenu() {
        TestServer.answer("/api/v2/market/menu/", """{"nodes":[
            {"uuid":"u1","url":"/women","name":"Жінкам","has-children":true},
            {"uuid":"u2","url":"/men","name":"Чоловікам","has-children":true}]}""")
        val root = openCatalogue()
        // takeIf yields null until both menu nodes are in the adapter, so await keeps polling
        // instead of reading an early count.
        val list = await("root menu") { root.findViewById<RecyclerView>(R.id.list).adapter?.takeIf { it.itemCount == 2 } }
        assertEquals(2, list.itemCount)
        // Exactly one request with the query v=2&full=false: the tab asks for the root menu once.
        assertEquals(1, TestServer.requests.count { it.path == "/api/v2/market/menu/?v=2&full=false" })
    }

    @Test
    fun failedMenuShowsTheErrorView() {
        TestServer.answer("/api/v2/market/menu/", "{}", code = 500)
        val root = openCatalogue()
        // With a 500 answer, await polls until error_view turns VISIBLE.
        await("error view") { root.findViewById<View>(R.id.error_view).takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun theMarketBannerOpensItsLinkWhenThereAreNoPromoBanners() {
        TestServer.answer("/api/v2/market/menu/", """{"nodes":[{"uuid":"u1","url":"/women","name":"Жінкам","has-children":true}]}""")
        TestServer.answer("/api/v2/banners", """{"items":[{"place":"market","image":"/b.jpg","link":"/sale"}]}""")
        val root = openCatalogue()
        val banner = await("market banner") { root.rootView.findViewById<ImageBannerItem>(R.id.baner_view)?.takeIf { it.isShown } }
        // if this breaks, the tap divides by the empty promo banner list: ArithmeticException "/ by zero"
        banner.performClick()
        val main = MainActivity.getMainActivity(root.context)
        val page = await("banner's page") { (main.currentFragment as? WebViewFragment)?.view?.findViewById<WebView>(R.id.wv_web_browser)?.let { shadowOf(it).lastLoadedUrl } }
        // The expected URL is the banner's relative link /sale, resolved against the shop host
        // with _bare=1 appended.
        assertEquals("https://shop.example/sale?_bare=1", page)
    }
}
