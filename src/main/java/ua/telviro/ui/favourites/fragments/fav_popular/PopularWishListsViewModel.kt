/*
 * Loads popular wish lists for the shared wish-list view model. It passes the cursor held by the
 * base class, plus the fixed arguments 10 and 4, to getPopularWishLists.
 */
package ua.telviro.ui.favourites.fragments.fav_popular

import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.favourites.lists.WishListsResponse
import ua.telviro.ui.favourites.fragments.AbstractWishListsViewModel

class PopularWishListsViewModel(
    override val restApi: CoroutinesRestApi,
) : AbstractWishListsViewModel(restApi) {

    override suspend fun getWishListsRequest(): WishListsResponse {
        return restApi.getPopularWishLists(
            cursor,
            10,
            4
        )
    }
}
