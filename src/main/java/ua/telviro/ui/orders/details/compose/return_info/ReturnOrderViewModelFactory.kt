/*
 * Builds ReturnOrderViewModel with the held restApi when asked for a matching class, and rejects
 * any other class.
 */
package ua.telviro.ui.orders.details.compose.return_info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.rest.CoroutinesRestApi

class ReturnOrderViewModelFactory(
    val restApi: CoroutinesRestApi
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also accepts supertypes of ReturnOrderViewModel, for example ViewModel itself.
        if (modelClass.isAssignableFrom(ReturnOrderViewModel::class.java)) {
            return ReturnOrderViewModel(restApi) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
