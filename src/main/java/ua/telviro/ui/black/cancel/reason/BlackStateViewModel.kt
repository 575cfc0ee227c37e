/*
 * Fetches the reasons for cancelling a subscription from the REST API and publishes the outcome
 * through a state flow that starts from a state built with true. The request runs on the IO
 * dispatcher. Either the reason list or an error is written to the flow on the main dispatcher,
 * including errors thrown by the call and caught by the handler. The id of the chosen reason is
 * kept only in this object.
 */
package ua.telviro.ui.black.cancel.reason

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.black.BlackSubscriptionInfo
import ua.telviro.data.rest.entities.api2.black.UnsubscribeReason

class BlackStateViewModel(val coroutinesRestApi: CoroutinesRestApi) : ViewModel() {

    private val _reasonStateFlow = MutableStateFlow(BlackCancellationState(true))
    val reasonStateFlow = _reasonStateFlow

    private var selectedUnsubscribeReason: String? = null
    var subscriptionInfo: BlackSubscriptionInfo? = null
        private set

    /**
     * Each launch gets a new handler. The handler may run on the IO thread, so it starts a new
     * coroutine on Main to post the error state.
     */
    private fun exceptionHandler() = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch(Dispatchers.Main) {
            _reasonStateFlow.value = BlackCancellationState(error = throwable)
        }
    }

    fun getUnsubscribeReasons() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            // Retrofit's body() is null for an unsuccessful response. That null then ends in the
            // error branch below.
            subscriptionInfo = coroutinesRestApi.getUnsubscribeReason().body()
            withContext(Dispatchers.Main) {
                // A missing body or reason list ends loading with an error.
                subscriptionInfo?.unsubscribeReason?.let {
                    _reasonStateFlow.value = BlackCancellationState(reasons = it)
                } ?: run {
                    _reasonStateFlow.value = BlackCancellationState(
                        error = IllegalStateException("Unsubscribe reasons response has no reason list"),
                    )
                }
            }
        }
    }

    fun saveSelectedReason(reason: UnsubscribeReason) {
        // Only the id is stored, and each call replaces the previous one.
        selectedUnsubscribeReason = reason.id
    }
}
