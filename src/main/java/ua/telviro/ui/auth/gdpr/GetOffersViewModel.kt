/*
 * Drives a screen that turns off email subscriptions. unsubscribeEmail first sets viewState to
 * LoadingState and then sends the request on the IO dispatcher. On success it returns viewState to
 * Idle on the main thread and sets finishFragmentState to true. If the request throws, the
 * exception goes to exceptionHandler, which posts ErrorState instead.
 */
package ua.telviro.ui.auth.gdpr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.profile.EmailSubscriptionRequest

open class GetOffersViewModel(
    var restApi: CoroutinesRestApi,
) : ViewModel() {

    private val _uiState = MutableStateFlow<GetOfferUIState>(GetOfferUIState.Idle)
    val viewState: StateFlow<GetOfferUIState> = _uiState

    val finishFragmentState: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * The handler runs on an IO thread, so it posts through viewModelScope on Main; this keeps
     * every write to _uiState on the main thread.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, e ->
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = GetOfferUIState.ErrorState(e)
        }
    }
    private val dispatcherIO = Dispatchers.IO + exceptionHandler


    fun finish() {
        finishFragmentState.value = true
    }

    fun unsubscribeEmail() {
        _uiState.value = GetOfferUIState.LoadingState

        viewModelScope.launch(
            dispatcherIO
        ) {
            restApi.updateEmailSubscription(
                EmailSubscriptionRequest(false, false, false, false, "none")
            )
            withContext(Dispatchers.Main) {
                _uiState.value = GetOfferUIState.Idle
                finish()
            }
        }
    }
}
