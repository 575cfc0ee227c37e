package ua.telviro.ui.favourites

import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer

/** Job 20: the /me/wishlist link opens the wish lists; the "popular" tab is there only when the server has popular lists. */
@RunWith(RobolectricTestRunner::class)
class FavouritesFragmentTest {
    private fun tabsFor(popular: String): Int {
        TestServer.answer("/api/v2/wishlists/popular", popular)
        ShopScreens.signIn()
        val main = ShopScreens.open("/me/wishlist")
        return ShopScreens.await("wish list tabs") {
            main.shown<FavouritesFragment>()?.view?.findViewById<TabLayout>(R.id.favourites_tab_layout)?.tabCount?.takeIf { it > 0 }
        }
    }

    @Test
    fun showsPopularTabWhenThereArePopularLists() {
        assertEquals(3, tabsFor("""{"cursor":null,"items":[{"list_name":"Gifts","reference":"w1","share_url":"https://shop.example/wishlist/w1","is_popular":true,"items_count":0,"items":[]}]}"""))
    }

    @Test
    fun hidesPopularTabWithoutPopularLists() {
        assertEquals(2, tabsFor("""{"cursor":null,"items":[]}"""))
    }
}
