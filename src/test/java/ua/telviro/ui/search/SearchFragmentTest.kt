/*
 * Each test builds MainActivity under Robolectric, taps the home screen's SearchLayout to reach
 * SearchFragment, types into its query field, then reads TestServer's recorded requests to see
 * which suggestion calls went out. The idle helper lets that work finish: it advances the main
 * looper's clock and briefly sleeps the test thread, so replies that arrive off the main thread
 * can post back. Answers must be registered with TestServer before the screen asks, which is why
 * the first test calls answer ahead of openSearch.
 */
package ua.telviro.ui.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.R
import ua.telviro.TestServer
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.webview.WebViewFragment

/** The home search bar opens search, which asks the server for suggestions and opens the query's page. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    /**
     * Ten rounds of 100 ms of looper time, one second in all, each followed by 10 ms of real
     * sleep; a task delayed on the main looper runs only once that much looper time has passed.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * cls, or null when the tree has none.
     */
    private fun <T : View> find(root: View, cls: Class<T>): T? {
        if (cls.isInstance(root)) return cls.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), cls)?.let { return it }
        return null
    }

    private fun openSearch(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        find(main.currentFragment!!.requireView(), SearchLayout::class.java)!!.performClick()
        idle()
        assertTrue(main.currentFragment is SearchFragment)
        return main
    }

    private fun suggestRequests() = TestServer.requests.map { it.path!! }.filter { it.startsWith("/api/v2/search/suggest") }

    @Test
    fun typedQueryIsSentForSuggestionsAndTheSearchActionOpensItsPage() {
        TestServer.answer("/api/v2/search/suggest", """{"query":"sneakers","default":"/search?q=sneakers",
            "items":[{"label":"sneakers men","url":"/search?q=sneakers+men"},{"label":"sneakers women","url":"/search?q=sneakers+women"}]}""")
        val main = openSearch()
        val view = main.currentFragment!!.requireView()
        val query = view.findViewById<EditText>(R.id.search_query)
        query.setText("sneakers")
        var list: RecyclerView? = null
        // Up to 50 rounds of idle. The list is looked up again each round because it may not exist
        // yet, and idling stops once its adapter holds the 2 items of the answer.
        repeat(50) { if (list?.adapter?.itemCount != 2) { idle(); list = view.findViewById(R.id.suggests_result_recycler_view) } }
        assertEquals(listOf("/api/v2/search/suggest?q=sneakers"), suggestRequests())
        assertEquals(2, list!!.adapter!!.itemCount)

        // the answer's default page, on the app's API host (here the local server, which the app
        // does not route in-app, so it opens in the web view)
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        val page = main.currentFragment as WebViewFragment
        assertEquals(TestServer.url + "/search?q=sneakers", shadowOf(page.requireView().findViewById<WebView>(R.id.wv_web_browser)).lastLoadedUrl)
    }

    @Test
    fun aOneLetterQueryAsksNothing() {
        val main = openSearch()
        main.currentFragment!!.requireView().findViewById<EditText>(R.id.search_query).setText("s")
        idle()
        assertEquals(emptyList<String>(), suggestRequests())
    }

    @Test
    fun clearingTheQueryBeforeTheDelayAsksNothing() {
        val main = openSearch()
        val query = main.currentFragment!!.requireView().findViewById<EditText>(R.id.search_query)
        query.setText("sneakers")
        query.setText("")
        idle()
        // if this breaks, the delayed request for "sneakers" still goes out after the clearing
        assertEquals(emptyList<String>(), suggestRequests())
    }
}
