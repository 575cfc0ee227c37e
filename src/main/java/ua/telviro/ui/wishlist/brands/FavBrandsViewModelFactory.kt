/*
 * Builds FavBrandsViewModel with the given REST API for ViewModelProvider.
 */
package ua.telviro.ui.wishlist.brands

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.rest.CoroutinesRestApi

class FavBrandsViewModelFactory(
    val restApi: CoroutinesRestApi
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A FavBrandsViewModel is returned for any requested class it can be assigned to; any
        // other class throws IllegalArgumentException.
        return if (modelClass.isAssignableFrom(FavBrandsViewModel::class.java)) {
            FavBrandsViewModel(restApi) as T
        } else {
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }

}
