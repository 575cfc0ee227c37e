/*
 * Builds SubBrandsViewModel with the given REST API so a ViewModelProvider can create it. Any
 * requested class that SubBrandsViewModel cannot be assigned to is rejected with
 * IllegalArgumentException.
 */
package ua.telviro.ui.wishlist.brands

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.rest.CoroutinesRestApi

class SubBrandsViewModelFactory(val restApi: CoroutinesRestApi) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(SubBrandsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            SubBrandsViewModel(restApi) as T
        } else throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
