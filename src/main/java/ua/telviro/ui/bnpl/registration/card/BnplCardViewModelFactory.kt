/*
 * Supplies BnplCardsViewModel instances built with the given REST API to a ViewModelProvider;
 * requesting any other class makes create throw IllegalArgumentException.
 */
package ua.telviro.ui.bnpl.registration.card

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.rest.CoroutinesRestApi

@StabilityInferred(parameters = 0)
class BnplCardViewModelFactory(val restApi: CoroutinesRestApi) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of BnplCardsViewModel, and the cast still
        // holds for it.
        if (modelClass.isAssignableFrom(BnplCardsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BnplCardsViewModel(restApi) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
