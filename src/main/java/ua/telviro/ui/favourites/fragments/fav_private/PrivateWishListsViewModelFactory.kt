/*
 * Lets ViewModelProvider build a PrivateWishListsViewModel around the given CoroutinesRestApi.
 * create accepts any requested class that PrivateWishListsViewModel is assignable to and throws
 * IllegalArgumentException for other classes.
 */
package ua.telviro.ui.favourites.fragments.fav_private

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bank.ApiMarker

import ua.telviro.data.rest.CoroutinesRestApi

class PrivateWishListsViewModelFactory(val restApi: CoroutinesRestApi) : ViewModelProvider.Factory {
    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PrivateWishListsViewModel::class.java))
            // The unchecked cast holds because the check above confirmed the assignment.
            return PrivateWishListsViewModel(restApi) as T
        else {
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
