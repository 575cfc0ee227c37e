/*
 * Opens a seller page from the /supplier/acme link, with a stubbed supplier landing answer. The
 * test waits for the fragment, then for a request that carries the seller name, then for the name
 * from the "supplier" section.
 */
package ua.telviro.ui.landing

import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer

/** A /supplier link opens the seller's page, which asks the server for that seller's landing and shows the seller. */
@RunWith(RobolectricTestRunner::class)
class SupplierLandingFragmentTest {
    @Test
    fun aSupplierLinkLoadsThatSellersPage() {
        TestServer.answer("/api/v2/landing/supplier", """{"params":{"sections":[{"type":"supplier","name":"Acme Store"},{"type":"message","text":"Welcome"}]}}""")
        val main = ShopScreens.open("/supplier/acme")
        val page = await("seller page") { main.shown<SupplierLandingFragment>() }
        // startsWith and contains let the query carry other parameters in any order, as long as
        // name=acme is among them.
        await("seller landing request") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/landing/supplier?") && it.path!!.contains("name=acme") } }
        await("seller shown") { page.view?.findViewById<TextView>(R.id.supplier_info_name)?.takeIf { it.text.toString() == "Acme Store" } }
    }
}
