package ua.telviro.ui.product.landing.fragment.main

import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer

/** Job 11: a cold /product link opens the product page, which asks the server for that product's landing and shows its sections. */
@RunWith(RobolectricTestRunner::class)
class ProductLandingFragmentTest {
    @Test
    fun aProductLinkLoadsThatProduct() {
        TestServer.answer("/api/v2/product/landing", """{"params":{"sections":[{"type":"product_description","title":"Опис чобіт"}]}}""")
        val main = ShopScreens.open("/product/x1")
        val page = await("product page") { main.shown<ProductLandingFragment>() }
        val request = await("landing request") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/product/landing") } }
        assertTrue(request.path, request.path!!.contains("x1"))
        await("description section") { page.view?.findViewById<TextView>(R.id.description_title)?.takeIf { it.text.toString() == "Опис чобіт" } }
    }
}
