/*
 * Builds FavouritesViewModel instances for ViewModelProvider, passing along the REST API and auth
 * controller this factory was constructed with.
 */
package ua.telviro.ui.favourites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.CoroutinesRestApi

class FavouritesViewModelFactory constructor(
    val restApi: CoroutinesRestApi,
    val authController: AuthController
) : ViewModelProvider.Factory {

    @ApiMarker
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class is rejected with IllegalArgumentException rather than
        // returning an instance of the wrong type.
        if (modelClass.isAssignableFrom(FavouritesViewModel::class.java)) {
            return FavouritesViewModel(restApi, authController) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
