/*
 * Builds CardBalanceViewModel instances for ViewModelProvider, each holding the shared
 * CoroutinesRestApi, and throws IllegalArgumentException for any requested class that
 * CardBalanceViewModel cannot be assigned to.
 */
package ua.telviro.ui.freebank.top_up.balance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.rest.CoroutinesRestApi

class CardBalanceViewModelFactory(val restApi: CoroutinesRestApi) :
    ViewModelProvider.Factory {
    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CardBalanceViewModel::class.java).not()) {
            throw IllegalArgumentException("Unable to construct viewmodel")
        }

        // The unchecked cast holds because the check above passed.
        return CardBalanceViewModel(restApi) as T
    }
}
