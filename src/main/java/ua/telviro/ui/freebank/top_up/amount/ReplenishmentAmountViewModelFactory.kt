/*
 * Builds ReplenishmentAmountViewModel instances with the given CoroutinesRestApi for
 * ViewModelProvider; for any other requested class, create throws IllegalArgumentException.
 */
package ua.telviro.ui.freebank.top_up.amount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.rest.CoroutinesRestApi

class ReplenishmentAmountViewModelFactory(
    val restApi: CoroutinesRestApi
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of the view model, such as ViewModel itself.
        if (modelClass.isAssignableFrom(ReplenishmentAmountViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ReplenishmentAmountViewModel(
                restApi
            ) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
