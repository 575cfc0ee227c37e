/*
 * Runs a card top-up request and publishes its progress as one state flow. A call first emits a
 * loading state and sends the request off the main thread. Back on the main thread it emits a
 * non-loading state, followed by either the response body or an error. Thrown failures go through
 * a handler that emits the same pair of states carrying the exception.
 */
package ua.telviro.ui.freebank.top_up.cards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.freebank.card.topup.TopUpNortazoCard

class TopUpCardsViewModel(
    var coroutinesRestApi: CoroutinesRestApi
) : ViewModel() {

    internal val _topUpCardsInfoStateFlow: MutableStateFlow<TopUpCardsInfoState> =
        MutableStateFlow(TopUpCardsInfoState())

    /**
     * This is the same instance as the internal flow, so writes through either name reach all
     * collectors.
     */
    val replenishmentCardsInfoStateFlow: MutableStateFlow<TopUpCardsInfoState> =
        _topUpCardsInfoStateFlow

    private fun exceptionHandler() = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(Dispatchers.Main) {
            _topUpCardsInfoStateFlow.value = TopUpCardsInfoState(isLoading = false)
            _topUpCardsInfoStateFlow.value =
                TopUpCardsInfoState(error = exception)
        }
    }

    fun topUpNortazoCard(amount: Double, cardId: Int?) {
        // Only an exact zero (or -0.0) returns early, leaving the current state untouched.
        if (amount == .0) {
            return
        }
        _topUpCardsInfoStateFlow.value = TopUpCardsInfoState(isLoading = true)
        viewModelScope.launch(Dispatchers.Default + exceptionHandler()) {
            val topUpNortazoCardRequest = coroutinesRestApi.topUpNortazoCard(TopUpNortazoCard(amount, cardId))
            withContext(Dispatchers.Main) {
                _topUpCardsInfoStateFlow.value = TopUpCardsInfoState(isLoading = false)
                if (topUpNortazoCardRequest.isSuccessful) {
                    _topUpCardsInfoStateFlow.value =
                        TopUpCardsInfoState(
                            topUpCNortazoCardResponse = topUpNortazoCardRequest.body(),
                            isLoading = false
                        )
                } else {
                    // A bare Throwable carries no status code or message from the failed response.
                    _topUpCardsInfoStateFlow.value =
                        TopUpCardsInfoState(isLoading = false,
                            error = Throwable()
                        )
                }
            }
        }
    }
}
