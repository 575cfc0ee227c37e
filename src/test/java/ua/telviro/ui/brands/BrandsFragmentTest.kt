/*
 * Drives the brands screen inside a Robolectric MainActivity against canned server answers, then
 * checks its list adapter, error view and letter tabs. Each test registers answers with TestServer
 * first. openBrands then builds the activity, shows the screen and finds its BrandsView. The
 * private await pumps the main looper between polls, because the screen's work arrives there as
 * posted tasks. Assertions read the adapter's items and TestServer.requests, the recorded method
 * and path of each request.
 */
package ua.telviro.ui.brands

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.layOutAsPhone
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.ui.main.MainActivity

/** The brands screen asks the server for the alphabet and the first brands page and hands the brands to its list; a letter's tab lists that letter's brands. */
@RunWith(RobolectricTestRunner::class)
class BrandsFragmentTest {
    // the brands screen keeps posting to the main looper, so idle it task by task instead of idleFor
    private fun <T> await(what: String, get: () -> T?): T {
        // Up to 100 rounds of 50 looper tasks and a 50 ms sleep, about five seconds of sleeping in
        // all. runCatching turns a throw from get, such as a missing adapter or a failed cast,
        // into not-yet. The first non-null result is returned.
        repeat(100) {
            repeat(50) { shadowOf(Looper.getMainLooper()).runOneTask() }
            runCatching(get).getOrNull()?.let { return it }
            Thread.sleep(50)
        }
        // On timeout the message lists the recorded requests to show how far the screen got.
        throw AssertionError("$what never came; requests: ${TestServer.requests.map { it.method + " " + it.path }}")
    }

    /**
     * setup() takes the activity through create, start and resume before the screen is shown.
     */
    private fun openBrands(): BrandsView {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        BrandsFragment.show(main)
        return await("brands screen") { main.shown<BrandsFragment>()?.view?.let { find(it) } }
    }

    /**
     * Depth-first from v itself; the first BrandsView met, or null.
     */
    private fun find(v: View): BrandsView? = v as? BrandsView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun brandsFromTheServerAreListed() {
        TestServer.answer("/api/v2/brands/alphabet", """{"items":["A","N"]}""")
        TestServer.answer("/api/v2/brands", """{"items":[{"name":"Adidas","logo":"a.png"},{"name":"Nike"}]}""")
        TestServer.answer("/api/v2/brands?offset", """{"items":[]}""") // no more pages
        val brands = openBrands()
        val adapter = await("brands listed") { (brands.mList.adapter as? BrandsAdapter)?.takeIf { it.getItems().isNotEmpty() } }
        assertEquals(listOf("Adidas", "Nike"), adapter.getItems().map { it.name })
        assertEquals(View.GONE, brands.mErrorView.visibility)
        // The first brands request that is not the alphabet's goes out with no query at all, so it
        // carries neither an offset nor a letter.
        assertEquals("/api/v2/brands", TestServer.requests.first { it.path!!.startsWith("/api/v2/brands") && !it.path!!.contains("alphabet") }.path)
    }

    @Test
    fun aLetterTabListsThatLettersBrands() {
        TestServer.answer("/api/v2/brands/alphabet", """{"items":["C","K"]}""")
        TestServer.answer("/api/v2/brands", """{"items":[{"name":"Converse"}]}""")
        TestServer.answer("/api/v2/brands?letter=K", """{"items":[{"name":"Kappa"}]}""")
        TestServer.answer("/api/v2/brands?letter=K&offset", """{"items":[]}""") // no more pages
        val brands = openBrands()
        // Index 2 reads K here, and in the next test index 1 reads K where K is the first letter,
        // so the letter tabs start at index 1.
        val tab = await("letter tabs") { brands.mHeaderTab.getTabAt(2) as? TextView }
        assertEquals("K", tab.text.toString())
        // touched at its centre through the window laid out as a phone, as a finger is, so the screen's title bar is on the way
        val window = (brands.rootView as android.view.ViewGroup).also { layOutAsPhone(it) }
        ShopScreens.touchAtCentre(window, tab)
        await("K's brands listed") { (brands.mList.adapter as BrandsAdapter).takeIf { it.getItems().map { b -> b.name } == listOf("Kappa") } }
        assertTrue(TestServer.requests.any { it.path == "/api/v2/brands?letter=K" })
    }

    @Test
    fun aShorterLetterListTellsTheListOfItsRemovedRows() {
        TestServer.answer("/api/v2/brands/alphabet", """{"items":["K","L"]}""")
        TestServer.answer("/api/v2/brands", """{"items":[{"name":"Converse"}]}""")
        TestServer.answer("/api/v2/brands?offset", """{"items":[]}""")
        TestServer.answer("/api/v2/brands?letter=K", """{"items":[{"name":"Kappa"},{"name":"Kenzo"},{"name":"Kiabi"}]}""")
        TestServer.answer("/api/v2/brands?letter=K&offset", """{"items":[]}""")
        TestServer.answer("/api/v2/brands?letter=L", """{"items":[{"name":"Lacoste"}]}""")
        TestServer.answer("/api/v2/brands?letter=L&offset", """{"items":[]}""")
        val brands = openBrands()
        val window = brands.rootView as android.view.ViewGroup
        // Lays the window out again before each touch because the list's change may move things;
        // await returns the tab once it exists.
        fun touchTab(i: Int) = await("letter tabs") { brands.mHeaderTab.getTabAt(i) }.let { layOutAsPhone(window); ShopScreens.touchAtCentre(window, it) }
        touchTab(1)
        val adapter = await("K's brands listed") { (brands.mList.adapter as BrandsAdapter).takeIf { it.getItems().size == 3 } }
        // the rows the list holds, as the adapter tells it of them
        var rows = adapter.itemCount
        // Counts rows from the notifications alone: a full change resets to itemCount, an insert
        // adds and a removal subtracts. Going from K's 3 rows to L's 1 must end at 1, for example
        // 3 removed and 1 inserted; an insert with no removal would leave 4.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { rows = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
        })
        touchTab(2)
        await("L's brands listed") { adapter.takeIf { it.getItems().map { b -> b.name } == listOf("Lacoste") } }
        // if this breaks, the list still counts K's rows past the adapter's end
        assertEquals(adapter.itemCount, rows)
    }

    @Test
    fun aFailedPageShowsTheErrorView() {
        TestServer.answer("/api/v2/brands/alphabet", """{"items":["A"]}""")
        // The alphabet still answers, so the error view comes from the failed page.
        TestServer.answer("/api/v2/brands", "{}", code = 500)
        val brands = openBrands()
        await("error shown") { brands.takeIf { it.mErrorView.visibility == View.VISIBLE } }
        assertEquals(View.GONE, brands.mProgressView.visibility)
    }
}
