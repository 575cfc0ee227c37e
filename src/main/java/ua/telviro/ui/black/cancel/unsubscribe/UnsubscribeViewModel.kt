/*
 * Sends a subscription-cancellation request and reports its outcome to observers as one
 * UnsubscribeState held in a state flow. unsubscribe first publishes a loading state, then runs
 * the request on the Default dispatcher and switches to Main to publish the outcome. A success, a
 * result other than "ok", a missing body or a thrown exception each replace the state. Each update
 * builds a new UnsubscribeState that sets only one field.
 */
package ua.telviro.ui.black.cancel.unsubscribe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.black.CancelSubscriptionInfo

class UnsubscribeViewModel(
    val coroutinesRestApi: CoroutinesRestApi,
) : ViewModel() {

    private val _stateFlow = MutableStateFlow(
        UnsubscribeState(
            isLoading = false
        )
    )
    val stateFlow: MutableStateFlow<UnsubscribeState> = _stateFlow

    /**
     * Catches exceptions thrown by the request coroutine and relaunches on Main, so the error
     * state is written on the main thread like the other outcomes.
     */
    private fun exceptionHandler(): CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                _stateFlow.value = UnsubscribeState(
                    error = throwable
                )
            }
        }

    fun unsubscribe(subscriptionType: String, reasonId: String, isActive: Boolean) {
        _stateFlow.value = UnsubscribeState(
            isLoading = true
        )
        viewModelScope.launch(Dispatchers.Default + exceptionHandler()) {
            val body = CancelSubscriptionInfo(isActive = isActive, unsubscribeReasonId = reasonId)
            // A null body goes to the run branch below and is reported as an error.
            val response = coroutinesRestApi.cancelBlackSubscription(body).body()

            withContext(Dispatchers.Main) {
                response?.let {
                    // Only the exact string "ok" counts as success; for example, "OK" or "fail"
                    // publish a Throwable with no message.
                    if (it.result == "ok") {
                        _stateFlow.value = UnsubscribeState(
                            result = response
                        )
                    } else {
                        _stateFlow.value = UnsubscribeState(
                            error = Throwable()
                        )
                    }
                } ?: run {
                    _stateFlow.value = UnsubscribeState(
                        error = Throwable()
                    )
                }
            }

        }
    }

}
