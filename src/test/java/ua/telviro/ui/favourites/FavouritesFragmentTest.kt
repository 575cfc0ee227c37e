/*
 * Checks the wish-lists screen under Robolectric against a stubbed test server. Each test stubs
 * endpoint answers with TestServer.answer before the screen asks for them, then signs in, opens
 * the /me/wishlist link and polls until the wanted views exist. openWishLists returns the activity
 * together with the tab count. openBirthdayList builds on it: it stubs one private list holding
 * one product, touches that list's row and returns the opened list view. The last three tests
 * start from that opened list and touch its product, its owner bar or its settings menu.
 */
package ua.telviro.ui.favourites

import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.descendants
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.layOutAsPhone
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.ui.favourites.bottom_dialogs.WishListSettingsDialogFragment
import ua.telviro.ui.favourites.bottom_dialogs.edit.EditWishListDialogFragment
import ua.telviro.ui.favourites.fragments.common.list_header.OwnerListToolbarView
import ua.telviro.ui.favourites.fragments.fav_private.PrivateWishListsFragment
import ua.telviro.ui.favourites.fragments.fav_private.adapter.PrivateWishListItemView
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.product.landing.fragment.main.ProductLandingFragment
import ua.telviro.ui.products.NewProductItemViewKt
import ua.telviro.ui.products.NewWishlistView
import ua.telviro.ui.wishlist.products.NewWishlistFragment

/** The /me/wishlist link opens the wish lists with the user's own lists; the "popular" tab is there only when the server has popular lists. */
@RunWith(RobolectricTestRunner::class)
class FavouritesFragmentTest {
    /**
     * The popular argument is the JSON body served for the popular-lists endpoint, so each caller
     * decides whether the popular tab has content.
     */
    private fun openWishLists(popular: String): Pair<MainActivity, Int> {
        TestServer.answer("/api/v2/wishlists/popular", popular)
        ShopScreens.signIn()
        val main = ShopScreens.open("/me/wishlist")
        // takeIf drops a count of 0, so a tab layout that exists but has no tabs yet keeps the
        // wait going instead of returning 0 too early.
        return main to ShopScreens.await("wish list tabs") {
            main.shown<FavouritesFragment>()?.view?.findViewById<TabLayout>(R.id.favourites_tab_layout)?.tabCount?.takeIf { it > 0 }
        }
    }

    @Test
    fun showsTheUsersListsAndPopularTabWhenThereArePopularLists() {
        // The user's own list is stubbed apart from the popular lists, so the private tab always
        // has this one "Birthday" entry.
        TestServer.answer("/api/v2/wishlists/lists", """{"cursor":null,"items":[{"list_name":"Birthday","reference":"w2","share_url":"https://shop.example/wishlist/w2","is_popular":false,"items_count":0,"items":[]}]}""")
        val (main, tabs) = openWishLists("""{"cursor":null,"items":[{"list_name":"Gifts","reference":"w1","share_url":"https://shop.example/wishlist/w1","is_popular":true,"items_count":0,"items":[]}]}""")
        // With one popular list the screen shows three tabs; the test below expects two once the
        // popular list is gone.
        assertEquals(3, tabs)
        // the first tab lists the user's own lists from the server
        ShopScreens.await("the user's lists") {
            // The private lists sit in the recycler adapter inside the concat loading adapter, and
            // waiting for exactly 1 item matches the single stubbed list.
            main.shown<PrivateWishListsFragment>()?.binding?.wishListsPrivateView?.root?.concatLoadingAdapter?.recyclerItemsAdapter?.itemCount?.takeIf { it == 1 }
        }
    }

    @Test
    fun hidesPopularTabWithoutPopularLists() {
        // An empty items array for the popular lists gives 2 tabs, one fewer than the 3 above,
        // which is the missing popular tab.
        assertEquals(2, openWishLists("""{"cursor":null,"items":[]}""").second)
    }

    /** Signed in, the user's list "Birthday" (product p1) touched on the wish lists screen: the window laid out as a phone and the opened list. */
    private fun openBirthdayList(): Triple<MainActivity, ViewGroup, NewWishlistView> {
        // Three stubs chain together: the list summary leads to the personal list, whose item
        // names product-key p1, which the product endpoint then resolves to "Red scarf".
        TestServer.answer("/api/v2/wishlists/lists", """{"cursor":null,"items":[{"list_name":"Birthday","reference":"w2","share_url":"https://shop.example/wishlist/w2","is_popular":false,"items_count":1,"items":[]}]}""")
        TestServer.answer("/api/v2/wishlists/personal/", """{"cursor":null,"list_name":"Birthday","reference":"w2","share_url":"https://shop.example/wishlist/w2",
            "is_public":false,"is_default":false,"is_popular":false,"items_count":1,"user_id":1,"items":[{"product-key":"p1","reference":"r1"}]}""")
        TestServer.answer("/api/v2/product", """{"items":[{"id":"101","key":"p1","pp_id":11,"color_id":2,"full_name":"Red scarf"}]}""")
        // Popular lists are stubbed empty, so only the user's own lists are in play.
        val main = openWishLists("""{"cursor":null,"items":[]}""").first
        // touched at their centre through the window laid out as a phone, as a finger is
        val window = main.window.decorView as ViewGroup
        val list = ShopScreens.await("the user's list") {
            // Laying out again on each poll also covers rows added since the previous poll;
            // firstOrNull skips any child that is not a PrivateWishListItemView.
            layOutAsPhone(window)
            main.shown<PrivateWishListsFragment>()?.view?.findViewById<ViewGroup>(R.id.wish_lists_recycler_view)?.children?.firstOrNull { it is PrivateWishListItemView }
        }
        ShopScreens.touchAtCentre(window, list)
        // The window is returned too, so later touches go through the same phone-sized layout.
        return Triple(main, window, ShopScreens.await("the opened list") { main.shown<NewWishlistFragment>()?.view?.findViewById<NewWishlistView>(R.id.wishlist_view) })
    }

    @Test
    fun aListTouchedOpensAndItsProductOpensByTouch() {
        val (main, window, opened) = openBirthdayList()
        val product = ShopScreens.await("its product") {
            layOutAsPhone(window)
            // hasOnClickListeners makes the wait last until the product tile can take a touch, not
            // only until it is present.
            opened.currentGrid?.children?.firstOrNull { it is NewProductItemViewKt && it.hasOnClickListeners() }
        }
        ShopScreens.touchAtCentre(window, product)
        val landing = ShopScreens.await("the product's page") { main.shown<ProductLandingFragment>() }
        // The expected id is "p1", the product-key from the personal list item, not the product's
        // "id" value of "101".
        assertEquals("p1", landing.arguments!!.getString(ProductLandingFragment.EXTRA_PRODUCT_ID))
    }

    @Test
    fun anOpenedListsOwnBarTouchedGoesBackToTheLists() {
        val (main, window, opened) = openBirthdayList()
        val bar = ShopScreens.await("the list's bar") {
            layOutAsPhone(window)
            (opened.rootView as ViewGroup).descendants.firstOrNull { it is OwnerListToolbarView && it.hasOnClickListeners() }
        }
        ShopScreens.touchAtCentre(window, bar)
        // takeIf returns null while NewWishlistFragment is still shown, so the wait passes only
        // once the opened list is gone and the private lists are back.
        ShopScreens.await("the lists again") { main.shown<PrivateWishListsFragment>().takeIf { main.shown<NewWishlistFragment>() == null } }
    }

    @Test
    fun aRenameTheServerRefusesLeavesTheListsVisibilityAsItWas() {
        val (main, window, opened) = openBirthdayList()
        val menu = ShopScreens.await("the list's settings") {
            layOutAsPhone(window)
            (opened.rootView as ViewGroup).descendants.firstOrNull { it.id == R.id.settings_menu && it.hasOnClickListeners() }
        }
        ShopScreens.touchAtCentre(window, menu)
        // The settings sheet is found by its fragment tag, and its edit entry is clicked directly
        // once it has a listener.
        ShopScreens.await("the settings sheet") {
            (main.supportFragmentManager.findFragmentByTag(WishListSettingsDialogFragment.TAG) as? WishListSettingsDialogFragment)?.binding?.wishListEditView?.takeIf { it.hasOnClickListeners() }
        }.performClick()
        val edit = ShopScreens.await("the edit sheet") {
            (main.supportFragmentManager.findFragmentByTag(EditWishListDialogFragment.TAG) as? EditWishListDialogFragment)?.binding?.takeIf { it.saveWishListButton.hasOnClickListeners() }
        }
        // The stubbed personal list has is_public false, so the switch starts unchecked.
        assertFalse(edit.publicSwitcher.isChecked)
        // The edit endpoint is stubbed only now, so it answers with status 500 just for the save
        // below.
        TestServer.answer("/api/v2/wishlists/edit", """{"message":"The list was not saved"}""", code = 500)
        edit.editDialogNameEditTextView.setText("Birthday 30")
        edit.saveWishListButton.performClick()
        // The refused save shows up as the latest dialog, a MaterialDialog that is showing.
        ShopScreens.await("error dialog") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing } }
        // the user changed only the name: the list stays private
        assertFalse(edit.publicSwitcher.isChecked)
    }
}
