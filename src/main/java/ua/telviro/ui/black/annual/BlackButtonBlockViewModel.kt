/*
 * Each action sets isLoading to true on the calling thread, launches in viewModelScope, and sets
 * isLoading back to false on each exit before it publishes a result or an error. A non-2xx
 * Response is wrapped in HttpException, so observers of notifyError get a single Throwable stream
 * for HTTP and transport failures alike. Live data is set with value, so callers must be on the
 * main thread. The launched coroutines, including a running poll, are cancelled with
 * viewModelScope.
 */
package ua.telviro.ui.black.annual

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.data.rest.entities.api2.RequestReSubscribeBlack
import ua.telviro.data.rest.entities.api2.bank.BindCardStatusEnum
import ua.telviro.data.rest.entities.api2.bank.BindCardStatusResponse
import ua.telviro.facilities.EventBus
import ua.telviro.ui.black.BlackInfoView
import ua.telviro.ui.black.header.BlackInfoHeaderView

/**
 * The requests of the Black button block (BlackButtonBlockView) and of BlackInfoFragment: trial,
 * resubscription, card binding and the bind status poll. Results go out through live data; a
 * finished trial or resubscription is announced on the EventBus so the Black screens reload.
 */
class BlackButtonBlockViewModel(
    val coroutinesRestApi: CoroutinesRestApi
) : ViewModel() {

    /**
     * Fed by the failure path of every action. HTTP error statuses arrive as HttpException; other
     * failures arrive as whatever the call threw.
     */
    private val _notifyError = MutableLiveData<Throwable>()
    val notifyError: LiveData<Throwable>
        get() = _notifyError

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Set only when polling ends with a non-PROCESSING status and a non-null body. An error or a
     * null body leaves the previous value in place.
     */
    private val _bindCardStatusResponse = MutableLiveData<BindCardStatusResponse>()
    val bindCardStatusResponse: LiveData<BindCardStatusResponse>
        get() = _bindCardStatusResponse

    private val _checkoutCard = MutableLiveData<CheckoutCard>()
    val checkoutCard: LiveData<CheckoutCard>
        get() = _checkoutCard

    /**
     * Success is reported only through the EventBus TryBlackSubscribed event, not through live
     * data, so only EventBus subscribers learn of it.
     */
    fun getTryBlack() {
        _isLoading.value = true
        viewModelScope.launch {
            try {
                val response = coroutinesRestApi.setTryBlackAction()
                // Loading is cleared before the status check, so both the success branch and the
                // HTTP error branch end with it set to false.
                _isLoading.value = false
                if (response.isSuccessful) {
                    EventBus.postToUi(BlackInfoHeaderView.Companion.TryBlackSubscribed())
                } else {
                    _notifyError.value = HttpException(response)
                }
            } catch (e: Throwable) {
                _isLoading.value = false
                _notifyError.value = e
            }
        }
    }

    fun resubscribeBlack() {
        _isLoading.value = true
        viewModelScope.launch {
            try {
                // The request is always built with true; this method never sends anything else.
                val response = coroutinesRestApi.reSubscribeBlack(RequestReSubscribeBlack(true))
                _isLoading.value = false
                if (response.isSuccessful) {
                    EventBus.postToUi(BlackInfoView.BlackSubscribed())
                } else {
                    _notifyError.value = HttpException(response)
                }
            } catch (e: Throwable) {
                _isLoading.value = false
                _notifyError.value = e
            }
        }
    }

    fun createBankCard() {
        _isLoading.value = true
        viewModelScope.launch {
            try {
                // This call returns the card itself rather than a Response. Under Retrofit, an
                // error status therefore surfaces as an exception in the catch below.
                val card = coroutinesRestApi.createBankCard(true)
                _isLoading.value = false
                _checkoutCard.value = card
            } catch (e: Throwable) {
                _isLoading.value = false
                _notifyError.value = e
            }
        }
    }

    /**
     * Polls every 3 s while the bank still processes the card; the final answer goes to
     * bindCardStatusResponse.
     */
    fun checkCardBindStatus(orderReference: String) {
        _isLoading.value = true
        // Dispatchers.Main keeps every live data assignment on the main thread, including those
        // made after each delay.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // There is no attempt limit. The loop ends only on a non-PROCESSING answer, an
                // unsuccessful response, a thrown error, or cancellation.
                while (true) {
                    val response = coroutinesRestApi.checkCardBindStatus(orderReference)
                    // An unsuccessful HTTP status stops polling at once, with no retry.
                    if (!response.isSuccessful) {
                        _isLoading.value = false
                        _notifyError.value = HttpException(response)
                        return@launch
                    }
                    val body = response.body()
                    // A null body has a null status, so it falls through and ends polling without
                    // a result. Example: PROCESSING, PROCESSING, then another status makes three
                    // requests with two 3 s waits, about 6 s in total.
                    if (body?.status == BindCardStatusEnum.PROCESSING) {
                        delay(3000L)
                        continue
                    }
                    _isLoading.value = false
                    body?.let { _bindCardStatusResponse.value = it }
                    return@launch
                }
            } catch (e: Throwable) {
                _isLoading.value = false
                _notifyError.value = e
            }
        }
    }
}
