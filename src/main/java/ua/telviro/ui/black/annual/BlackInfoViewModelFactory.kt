/*
 * Builds the view model for the Black button block and passes it the shared CoroutinesRestApi.
 */
package ua.telviro.ui.black.annual

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.rest.CoroutinesRestApi

class BlackInfoViewModelFactory(
    val coroutinesRestApi: CoroutinesRestApi
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts any supertype of BlackButtonBlockViewModel. Every other
        // class falls through to IllegalArgumentException.
        if (modelClass.isAssignableFrom(BlackButtonBlockViewModel::class.java)) {
            return BlackButtonBlockViewModel(coroutinesRestApi) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
