/*
 * Gives ViewModelProvider a StatusOrderViewModel built with the supplied rest API. Any other
 * requested class makes create throw.
 */
package ua.telviro.ui.orders.details.compose.status

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.rest.CoroutinesRestApi

class StatusOrderViewModelFactory(val restApi: CoroutinesRestApi) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // The unchecked cast holds because this branch only runs when the requested class can
            // accept a StatusOrderViewModel.
            modelClass.isAssignableFrom(StatusOrderViewModel::class.java) -> StatusOrderViewModel(
                restApi
            ) as T
            else -> throw IllegalArgumentException("Unable to construct viewmodel")
        }

}
