/*
 * Keeps an ExampleInfoState in a state flow for the UI. loadData marks the state as loading and
 * starts a coroutine on the default dispatcher. Any exception thrown in that coroutine goes to a
 * handler, which writes the error state on the main thread.
 */
package ua.telviro.utils.copilote.example

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.rest.CoroutinesRestApi

class ExampleViewModel(coroutinesRestApi: CoroutinesRestApi) : ViewModel() {

    private val _exampleInfoStateFlow: MutableStateFlow<ExampleInfoState> = MutableStateFlow(ExampleInfoState())

    val exampleInfoStateFlow: MutableStateFlow<ExampleInfoState> = _exampleInfoStateFlow

    private fun exceptionHandler(): CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, ex ->
            viewModelScope.launch(Dispatchers.Main) {
                // Both writes run in one main-thread block, so a collector of the state flow may
                // see only the later state, which carries the error.
                _exampleInfoStateFlow.value = ExampleInfoState(isLoading = false)
                _exampleInfoStateFlow.value = ExampleInfoState(error = ex)
            }
        }

    fun loadData() {
        _exampleInfoStateFlow.value = ExampleInfoState(isLoading = true)
        viewModelScope.launch(Dispatchers.Default + exceptionHandler()) {
            withContext(Dispatchers.Main) {

            }
        }
    }
}
