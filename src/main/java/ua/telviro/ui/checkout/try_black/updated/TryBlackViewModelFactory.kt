/*
 * ViewModel factory that builds TryBlackPromoViewModel with the given REST API and throws
 * IllegalArgumentException for any other class.
 */
package ua.telviro.ui.checkout.try_black.updated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ua.telviro.data.rest.CoroutinesRestApi

class TryBlackViewModelFactory(
    val coroutinesRestApi: CoroutinesRestApi,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, and this model is
        // returned for it.
        if (modelClass.isAssignableFrom(TryBlackPromoViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TryBlackPromoViewModel(coroutinesRestApi) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
