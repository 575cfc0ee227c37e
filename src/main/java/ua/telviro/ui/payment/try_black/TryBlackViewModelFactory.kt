/*
 * Builds TryBlackPromotionViewModel instances, handing each one the CoroutinesRestApi this factory
 * was given, for use by ViewModelProvider.
 */
package ua.telviro.ui.payment.try_black

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ua.telviro.data.rest.CoroutinesRestApi

class TryBlackViewModelFactory(val coroutinesRestApi: CoroutinesRestApi) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself as the requested
        // class, and any unrelated class throws.
        if (modelClass.isAssignableFrom(TryBlackPromotionViewModel::class.java)) {
            return TryBlackPromotionViewModel(coroutinesRestApi) as T
        } else {
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
