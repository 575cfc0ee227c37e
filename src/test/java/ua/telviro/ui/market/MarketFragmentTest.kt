package ua.telviro.ui.market

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ua.telviro.R
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BottomTab

/** Job 8: the catalogue tab asks for the root market menu and lists its categories; a failed answer shows the error view. */
@RunWith(RobolectricTestRunner::class)
class MarketFragmentTest {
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
        val list = await("root menu") { root.findViewById<RecyclerView>(R.id.list).adapter?.takeIf { it.itemCount == 2 } }
        assertEquals(2, list.itemCount)
        assertEquals(1, TestServer.requests.count { it.path == "/api/v2/market/menu/?v=2&full=false" })
    }

    @Test
    fun failedMenuShowsTheErrorView() {
        TestServer.answer("/api/v2/market/menu/", "{}", code = 500)
        val root = openCatalogue()
        await("error view") { root.findViewById<View>(R.id.error_view).takeIf { it.visibility == View.VISIBLE } }
    }
}
