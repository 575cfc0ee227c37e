/*
 * Builds a ReturnInfoViewModel around the given REST API for ViewModelProvider, and rejects any
 * other class.
 */
package ua.telviro.ui.orders.product_returns.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.rest.CoroutinesRestApi

class ReturnInfoViewModelFactory(val restApi: CoroutinesRestApi) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also accepts supertypes, such as ViewModel itself.
        if (modelClass.isAssignableFrom(ReturnInfoViewModel::class.java)) {
            return ReturnInfoViewModel(
                restApi
            ) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
