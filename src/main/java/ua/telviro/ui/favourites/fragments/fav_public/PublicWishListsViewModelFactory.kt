/*
 * Builds PublicWishListsViewModel with the given CoroutinesRestApi for ViewModelProvider. create
 * accepts any requested class to which PublicWishListsViewModel is assignable and throws
 * IllegalArgumentException for every other class.
 */
package ua.telviro.ui.favourites.fragments.fav_public

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bank.ApiMarker

import ua.telviro.data.rest.CoroutinesRestApi

@StabilityInferred(parameters = 0)
class PublicWishListsViewModelFactory(val restApi: CoroutinesRestApi) :
    ViewModelProvider.Factory {
    @ApiMarker
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PublicWishListsViewModel::class.java)) {
            return PublicWishListsViewModel(restApi) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
