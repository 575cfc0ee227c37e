/*
 * Builds AddToWishListViewModel around the given REST API for ViewModelProvider, and throws
 * IllegalArgumentException for any unrelated class.
 */
package ua.telviro.ui.favourites.bottom_dialogs.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.rest.CoroutinesRestApi

class AddToWishListViewModelFactory(
    val restApi: CoroutinesRestApi
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself.
        if (modelClass.isAssignableFrom(AddToWishListViewModel::class.java)) {
            return AddToWishListViewModel(restApi) as T
        } else {
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
