/*
 * Fetches or updates the current onboarding step through the REST API and exposes the outcome as
 * one state flow. Each public call first replaces the state with a fresh one flagged true, runs
 * the request on the Default dispatcher, then switches to Main to publish data or an error built
 * from the HTTP response. Exceptions thrown by a request reach a handler that posts an error state
 * from Main instead.
 */
package ua.telviro.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Response
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.onboarding.OnboardingData

class OnboardingViewModel(val coroutinesRestApi: CoroutinesRestApi): ViewModel() {

    private val _onboardingStateFlow = MutableStateFlow(OnboardingState())
    val currentState: MutableStateFlow<OnboardingState> = _onboardingStateFlow

    private val analytics = MKAnalytics.get()

    /**
     * A new handler is built per call; the handler runs in the failing coroutine's context, so it
     * launches on Main before touching the flow.
     */
    private fun exceptionHandler(): CoroutineExceptionHandler = CoroutineExceptionHandler { _, t ->
        viewModelScope.launch(Dispatchers.Main) {
            _onboardingStateFlow.value = OnboardingState(error = t)
        }
    }

    fun getOnboardingStep() {
        _onboardingStateFlow.value = OnboardingState(true)
        viewModelScope.launch(Dispatchers.Default + exceptionHandler()) {
            // A null session id is sent as an empty string rather than failing the request.
            val response = coroutinesRestApi.getOnboardingStep(analytics.sessionId ?: "", analytics.eventId)
            withContext(Dispatchers.Main) {
                _onboardingStateFlow.value = stateOf(response)
            }
        }
    }

    fun updateValue(value: String) {
        _onboardingStateFlow.value = OnboardingState(true)
        viewModelScope.launch(Dispatchers.Default + exceptionHandler()) {
            val response = coroutinesRestApi.updateOnboardingValue(
                value = value,
                chuaSessionId = analytics.sessionId ?: "",
                eventId =  analytics.eventId
            )
            withContext(Dispatchers.Main) {
                _onboardingStateFlow.value = stateOf(response)
            }
        }
    }

    /**
     * Non-2xx responses become an error holding the status code (a 404 gives "HTTP 404"); a
     * successful response with no body yields null data.
     */
    private fun stateOf(response: Response<OnboardingData>): OnboardingState =
        if (response.isSuccessful) OnboardingState(data = response.body()?.onboardingStep)
        else OnboardingState(error = IllegalStateException("HTTP ${response.code()}"))
}
