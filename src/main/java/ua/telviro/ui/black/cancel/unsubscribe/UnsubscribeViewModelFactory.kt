/*
 * Gives a ViewModelProvider a way to build an UnsubscribeViewModel that holds the supplied
 * CoroutinesRestApi.
 */
package ua.telviro.ui.black.cancel.unsubscribe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.rest.CoroutinesRestApi

class UnsubscribeViewModelFactory(
    val coroutinesRestApi: CoroutinesRestApi
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requests for any class that UnsubscribeViewModel can be assigned to pass this check, so
        // the unchecked cast holds; any other class throws.
        if (modelClass.isAssignableFrom(UnsubscribeViewModel::class.java)) {
            return UnsubscribeViewModel(coroutinesRestApi) as T
        } else {
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
