/*
 * Each test launches MainActivity with a VIEW intent for a shop URL that no screen handles, lets
 * the looper run, and inspects the WebViewFragment that ends up current through the Robolectric
 * shadow of its WebView.
 */
package ua.telviro.ui.webview

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.telviro.R
import ua.telviro.ui.main.MainActivity

/** A shop page the app has no screen for opens in the in-app web view, without the site's chrome. */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }

    @Test
    fun unroutedShopLinkLoadsAsABarePageInTheWebView() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/delivery-info?x=1"))
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        val fragment = main.currentFragment
        assertTrue(fragment is WebViewFragment && fragment.isVisible)
        val webView = fragment!!.requireView().findViewById<WebView>(R.id.wv_web_browser)
        // The app keeps the URL's existing x=1 and adds _bare=1 after it, joined with an
        // ampersand.
        assertEquals("https://shop.example/delivery-info?x=1&_bare=1", shadowOf(webView).lastLoadedUrl)
    }

    /** An app link on a page in the web view opens as a browser opens it: in the browsable category. */
    @Test
    fun intentLinkOnThePageOpensInTheBrowsableCategory() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/delivery-info"))
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        val webView = main.currentFragment!!.requireView().findViewById<WebView>(R.id.wv_web_browser)
        // Calls the page's WebViewClient directly, as the WebView would when the page follows this
        // intent: link.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "intent://maps.example/route#Intent;scheme=https;package=com.example.maps;end")
        // Drains every activity the app started and keeps the last one; last throws, failing the
        // test, when none was started.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.last()
        // The scheme extra in the intent URI is joined with the URI's host and path to form the
        // opened data URI.
        assertEquals("https://maps.example/route", opened.dataString)
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE))
    }
}
