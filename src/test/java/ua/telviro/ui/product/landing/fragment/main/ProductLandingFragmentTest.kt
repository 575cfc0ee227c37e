package ua.telviro.ui.product.landing.fragment.main

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer

/** Job 11: a cold /product link opens the product page, which asks the server for that product's landing. */
@RunWith(RobolectricTestRunner::class)
class ProductLandingFragmentTest {
    @Test
    fun aProductLinkLoadsThatProduct() {
        TestServer.answer("/api/v2/product/landing", """{"params":{"sections":[]}}""")
        val main = ShopScreens.open("/product/x1")
        await("product page") { main.shown<ProductLandingFragment>() }
        val request = await("landing request") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/product/landing") } }
        assertTrue(request.path, request.path!!.contains("x1"))
    }
}
