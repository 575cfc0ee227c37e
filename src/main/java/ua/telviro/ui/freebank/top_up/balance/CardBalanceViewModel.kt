/*
 * Keeps card balance screen state in a MutableStateFlow that starts as an empty CardBalanceState,
 * with the public property exposing that same mutable flow. exceptionHandler builds a coroutine
 * exception handler that turns any failure into an error state, written on the main dispatcher
 * within viewModelScope.
 */
package ua.telviro.ui.freebank.top_up.balance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ua.telviro.data.rest.CoroutinesRestApi

class CardBalanceViewModel(
    val coroutinesRestApi: CoroutinesRestApi
) : ViewModel() {

    private val _cardBalanceStateFlow: MutableStateFlow<CardBalanceState> = MutableStateFlow(CardBalanceState())
    val cardBalanceStateFlow: MutableStateFlow<CardBalanceState> = _cardBalanceStateFlow

    private fun exceptionHandler(): CoroutineExceptionHandler {
        return CoroutineExceptionHandler { _, exception: Throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                // These are two consecutive writes. Because StateFlow conflates values, collectors
                // may see only the second, which carries the exception with isLoading at its
                // default of false.
                _cardBalanceStateFlow.value = CardBalanceState(isLoading = false)
                _cardBalanceStateFlow.value = CardBalanceState(error = exception)
            }
        }
    }
}
