/*
 * Private variant of the shared wish-list view model, supplying only the request, which starts
 * from the current cursor with fixed arguments.
 */
package ua.telviro.ui.favourites.fragments.fav_private

import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.favourites.fragments.AbstractWishListsViewModel

class PrivateWishListsViewModel(override val restApi: CoroutinesRestApi) :
        AbstractWishListsViewModel(restApi) {

    override suspend fun getWishListsRequest() =
            restApi.getWishLists(cursor, false, 10, 4)
}
