/*
 * Lets ViewModelProvider build TopUpCardsViewModel with the CoroutinesRestApi given to this
 * factory.
 */
package ua.telviro.ui.freebank.replenishment_cards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.freebank.top_up.cards.TopUpCardsViewModel

class TopUpCardsViewModelFactory(
    val restApi: CoroutinesRestApi,
) : ViewModelProvider.Factory {
    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom accepts TopUpCardsViewModel or any supertype of it. Any other class
        // throws.
        if (modelClass.isAssignableFrom(TopUpCardsViewModel::class.java)) {
            return  TopUpCardsViewModel(
                restApi,
            ) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
