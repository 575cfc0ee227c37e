package ua.telviro.ui.landing

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer

/** Job 14: a /supplier link opens the seller's page, which asks the server for that seller's landing. */
@RunWith(RobolectricTestRunner::class)
class SupplierLandingFragmentTest {
    @Test
    fun aSupplierLinkLoadsThatSellersPage() {
        val main = ShopScreens.open("/supplier/acme")
        await("seller page") { main.shown<SupplierLandingFragment>() }
        await("seller landing request") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/v2/landing/supplier?") && it.path!!.contains("name=acme") } }
    }
}
