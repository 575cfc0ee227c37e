/*
 * Builds a PopularWishListsViewModel with the given REST API when a ViewModelProvider asks for
 * one.
 */
package ua.telviro.ui.favourites.fragments.fav_popular

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.rest.CoroutinesRestApi

class PopularWishListsViewModelFactory(val restApi: CoroutinesRestApi) :
    ViewModelProvider.Factory {

    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom also accepts any supertype of PopularWishListsViewModel, such as
        // ViewModel itself; every other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(PopularWishListsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PopularWishListsViewModel(
                restApi = restApi
            ) as T
        }

        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
