/*
 * Hands the ViewModel provider an EditWishListsViewModel built with the given REST API, and
 * rejects any other requested class with IllegalArgumentException.
 */
package ua.telviro.ui.favourites.bottom_dialogs.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.rest.CoroutinesRestApi

class EditWishListsViewModelFactory(
    val restApi: CoroutinesRestApi,
) : ViewModelProvider.Factory {

    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(EditWishListsViewModel::class.java)) {
            // The unchecked cast holds because the assignability check above passed.
            return EditWishListsViewModel(restApi) as T
        } else {
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
