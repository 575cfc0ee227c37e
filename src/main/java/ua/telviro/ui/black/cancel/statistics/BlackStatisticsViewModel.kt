/*
 * Loads black usage statistics from the REST API on a background dispatcher and publishes the
 * result as a new immutable state on a state flow. The flow starts in the loading state.
 * getBlackUsageStats later replaces it with a state holding either the statistics or an error. The
 * error can come from a response with no body, or from an exception caught by the handler. Every
 * state write happens on the main dispatcher.
 */
package ua.telviro.ui.black.cancel.statistics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.rest.CoroutinesRestApi

class BlackStatisticsViewModel(
    val coroutinesRestApi: CoroutinesRestApi,
) : ViewModel() {

    private val _stateFlow: MutableStateFlow<GetStatisticsState> =
        MutableStateFlow(GetStatisticsState(isLoading = true))
    val stateFlow: MutableStateFlow<GetStatisticsState> = _stateFlow

    private fun exceptionHandler(): CoroutineExceptionHandler {
        // The handler may run on whichever thread failed, so it launches a new main-thread
        // coroutine to write the error state; a fresh handler is built for every request.
        return CoroutineExceptionHandler { _, ex ->
            viewModelScope.launch(Dispatchers.Main) {
                _stateFlow.value = GetStatisticsState(error = ex)
            }
        }
    }

    /**
     * The state is not reset to loading here, so on a repeat call the previous state stays visible
     * until the new response arrives.
     */
    fun getBlackUsageStats() {
        viewModelScope.launch(
            context = Dispatchers.Default + exceptionHandler(),
        ) {
            val statisticsResponse = coroutinesRestApi.getBlackUsageStats()
            withContext(Dispatchers.Main) {
                // When the response has null data the state is replaced by one carrying only an
                // error, so loading ends.
                statisticsResponse.body()?.let {
                    _stateFlow.value = GetStatisticsState(statistics = it)
                } ?: run {
                    _stateFlow.value = GetStatisticsState(
                        error = IllegalStateException("Statistics response has no body"),
                    )
                }
            }
        }
    }

}
