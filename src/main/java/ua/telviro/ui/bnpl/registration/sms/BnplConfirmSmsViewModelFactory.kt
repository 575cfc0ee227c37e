/*
 * Builds BnplConfirmSmsViewModel with the given REST API when ViewModelProvider asks for it, and
 * rejects any other class with IllegalArgumentException.
 */
package ua.telviro.ui.bnpl.registration.sms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.rest.CoroutinesRestApi

@Suppress("UNCHECKED_CAST")
class BnplConfirmSmsViewModelFactory(val restApi: CoroutinesRestApi) : ViewModelProvider.Factory {
    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of BnplConfirmSmsViewModel, and in every
        // accepted case the unchecked cast to T holds.
        if (modelClass.isAssignableFrom(BnplConfirmSmsViewModel::class.java)) {
            return BnplConfirmSmsViewModel(restApi) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
