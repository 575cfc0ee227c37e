/*
 * Builds BlackStateViewModel for a ViewModelProvider, giving it the REST API passed in. A request
 * for any other class throws IllegalArgumentException.
 */
package ua.telviro.ui.black.cancel.reason

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.rest.CoroutinesRestApi

class BlackStateViewModelFactory(val coroutinesRestApi: CoroutinesRestApi) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also passes for a supertype such as ViewModel itself, so the cast cannot be
        // checked.
        if (modelClass.isAssignableFrom(BlackStateViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BlackStateViewModel(coroutinesRestApi) as T
        } else {
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
