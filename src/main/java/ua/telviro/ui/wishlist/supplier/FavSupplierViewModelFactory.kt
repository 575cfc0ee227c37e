/*
 * Builds FavSuppliersViewModel with the given REST client for ViewModelProvider; isAssignableFrom
 * also accepts its superclasses, and any other class throws IllegalArgumentException.
 */
package ua.telviro.ui.wishlist.supplier

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.rest.CoroutinesRestApi

class FavSupplierViewModelFactory(val restApi: CoroutinesRestApi) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FavSuppliersViewModel::class.java)) {
            return FavSuppliersViewModel(restApi) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
