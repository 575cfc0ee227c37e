/*
 * Holds the loading and error state of the replenishment amount screen in a state flow. loadData
 * marks the state as loading and starts a coroutine on the IO dispatcher. Failures in that
 * coroutine go to exceptionHandler, which sets the error state on the main thread.
 */
package ua.telviro.ui.freebank.top_up.amount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import ua.telviro.data.rest.CoroutinesRestApi

class ReplenishmentAmountViewModel(
    coroutinesRestApi: CoroutinesRestApi
) : ViewModel() {

    private val _replenishmentInfoStateFlow = MutableStateFlow(ReplenishmentInfoState())

    val replenishmentInfoStateFlow: MutableStateFlow<ReplenishmentInfoState> =
        _replenishmentInfoStateFlow

    // Publishes the failure to the state flow on the main thread
    private fun exceptionHandler() = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(Dispatchers.Main) {
            _replenishmentInfoStateFlow.value = ReplenishmentInfoState(isLoading = false)
            // Each assignment replaces the whole state, so this one leaves isLoading at its
            // default false with the error set.
            _replenishmentInfoStateFlow.value = ReplenishmentInfoState(error = exception)
        }
    }

    fun loadData() {
        _replenishmentInfoStateFlow.value = ReplenishmentInfoState(isLoading = true)
        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            withContext(Dispatchers.Main) { }
        }
    }
}
