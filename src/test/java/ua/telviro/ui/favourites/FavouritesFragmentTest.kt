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
import ua.telviro.ui.favourites.fragments.fav_private.PrivateWishListsFragment
import ua.telviro.ui.main.MainActivity

/** Job 20: the /me/wishlist link opens the wish lists with the user's own lists; the "popular" tab is there only when the server has popular lists. */
@RunWith(RobolectricTestRunner::class)
class FavouritesFragmentTest {
    private fun openWishLists(popular: String): Pair<MainActivity, Int> {
        TestServer.answer("/api/v2/wishlists/popular", popular)
        ShopScreens.signIn()
        val main = ShopScreens.open("/me/wishlist")
        return main to ShopScreens.await("wish list tabs") {
            main.shown<FavouritesFragment>()?.view?.findViewById<TabLayout>(R.id.favourites_tab_layout)?.tabCount?.takeIf { it > 0 }
        }
    }

    @Test
    fun showsTheUsersListsAndPopularTabWhenThereArePopularLists() {
        TestServer.answer("/api/v2/wishlists/lists", """{"cursor":null,"items":[{"list_name":"Birthday","reference":"w2","share_url":"https://shop.example/wishlist/w2","is_popular":false,"items_count":0,"items":[]}]}""")
        val (main, tabs) = openWishLists("""{"cursor":null,"items":[{"list_name":"Gifts","reference":"w1","share_url":"https://shop.example/wishlist/w1","is_popular":true,"items_count":0,"items":[]}]}""")
        assertEquals(3, tabs)
        // the first tab lists the user's own lists from the server
        ShopScreens.await("the user's lists") {
            main.shown<PrivateWishListsFragment>()?.binding?.wishListsPrivateView?.root?.concatLoadingAdapter?.recyclerItemsAdapter?.itemCount?.takeIf { it == 1 }
        }
    }

    @Test
    fun hidesPopularTabWithoutPopularLists() {
        assertEquals(2, openWishLists("""{"cursor":null,"items":[]}""").second)
    }
}
