/*
 * Supplies the request for the shared wish-lists logic in AbstractWishListsViewModel. Each call
 * asks restApi for a page starting at the inherited cursor, with the boolean argument fixed to
 * true, the page limit 10 and the few-products limit 4.
 */
package ua.telviro.ui.favourites.fragments.fav_public

import androidx.compose.runtime.internal.StabilityInferred

import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.favourites.lists.WishListsResponse
import ua.telviro.ui.favourites.fragments.AbstractWishListsViewModel

@StabilityInferred(parameters = 0)
class PublicWishListsViewModel(
    override val restApi: CoroutinesRestApi
) : AbstractWishListsViewModel(restApi) {
    companion object {
        private const val GET_WISHLIST_REQUEST_LIMIT = 10
        private const val GET_WISHLIST_FEW_PRODUCTS_REQUEST_LIMIT = 4
    }

    override suspend fun getWishListsRequest(): WishListsResponse {
        return restApi.getWishLists(
            cursor,
            true,
            GET_WISHLIST_REQUEST_LIMIT,
            GET_WISHLIST_FEW_PRODUCTS_REQUEST_LIMIT
        )
    }
}
