/*
 * Builds a SubSuppliersViewModel with the given rest API when ViewModelProvider asks for that
 * class or one of its supertypes. Any other class gets an IllegalArgumentException.
 */
package ua.telviro.ui.wishlist.supplier

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.rest.CoroutinesRestApi

class SubSupplierViewModelFactory(val restApi: CoroutinesRestApi) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass.isAssignableFrom(SubSuppliersViewModel::class.java)) {
            return SubSuppliersViewModel(restApi) as T
        }

        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
