/*
 * Builds CreateProductReturnViewModel with the given rest api for a ViewModelProvider; any other
 * class makes it throw IllegalArgumentException.
 */
package ua.telviro.ui.orders.product_returns.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.rest.CoroutinesRestApi

class CreateReturnProductViewModelFactory(
    val restApi: CoroutinesRestApi,
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check passes for CreateProductReturnViewModel or any of its supertypes, which is
        // what makes the unchecked cast to T hold.
        return if (modelClass.isAssignableFrom(CreateProductReturnViewModel::class.java)) {
            CreateProductReturnViewModel(
                restApi
            ) as T
        } else throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
