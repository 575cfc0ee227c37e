/*
 * Holds one shared scroll listener that posts WishFabShowLister events and a helper that maps
 * wishlist items to their productUuid values.
 */
package ua.telviro.ui.favourites.fragments.common.utils

import androidx.recyclerview.widget.RecyclerView
import ua.telviro.data.rest.entities.api2.WishlistItem
import ua.telviro.facilities.EventBus

// Hides the wish FAB when scrolling down and shows it again when scrolling up
val wishListScrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Posts only when the direction flips: a scroll with dy = 12 while shown posts false once,
        // and later positive dy posts nothing; dy = 0 never posts.
        if (dy > 0 && fabShown) {
            EventBus.postToUi(WishFabShowLister(false))
            fabShown = false
        } else if (dy < 0 && !fabShown) {
            EventBus.postToUi(WishFabShowLister(true))
            fabShown = true
        }
    }
}
/**
 * A single top-level flag shared by every RecyclerView that uses this listener.
 */
var fabShown = true

fun wishlistItemToProductsIds(wishlistItemList: List<WishlistItem>) = wishlistItemList.map {
    it.productUuid
}
