/*
 * Drives a card-binding screen. createBankCard asks the API for a checkout card and publishes it.
 * checkCardBindStatus polls the bind status for an order reference, rescheduling itself on the
 * main-thread handler while the server reports PROCESSING. Network calls run on
 * Dispatchers.Default, while results, errors and the loading flag are written to LiveData on the
 * main dispatcher. Each new status check cancels the previous job, and cancelBankCardStatusJob and
 * onCleared drop any queued delayed poll.
 */
package ua.telviro.ui.bnpl.registration.card

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.data.rest.entities.api2.bank.BindCardStatusEnum

class BnplCardsViewModel(
    val coroutinesRestApi: CoroutinesRestApi
) : ViewModel() {

    private val notifyError: MutableLiveData<Throwable> = MutableLiveData<Throwable>()
    private val isLoading = MutableLiveData(false)
    private val cardData = MutableLiveData<CheckoutCard>()
    private val cardBindStatus = MutableLiveData<BindCardStatusEnum?>()

    /**
     * Holds the latest status check; lateinit, so every use first checks isInitialized.
     */
    private lateinit var getBankCardStatusJob: Job
    val handler: Handler = Handler(Looper.getMainLooper())

    private fun checkCardBindStatusWithDelay(orderReference: String) {
        // Clearing all pending callbacks first keeps at most one delayed poll queued, so repeated
        // PROCESSING replies never stack timers.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            { checkCardBindStatus(orderReference) },
            DELAY_MILLIS
        )
    }

    private fun exceptionHandler(): CoroutineExceptionHandler {
        // Used only by createBankCard; it hops to Main because LiveData.value may only be set on
        // the main thread, and it also resets the loading flag.
        return CoroutineExceptionHandler { coroutineContext, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                notifyError.value = throwable
                isLoading.value = false
            }
        }
    }

    private fun handleError(error: Throwable) {
        viewModelScope.launch(Dispatchers.Main) {
            notifyError.value = error
            isLoading.value = false
        }
    }

    /**
     * A null status, from an empty body, is still published as the final result.
     */
    private fun updateStatus(status: BindCardStatusEnum?) {
        viewModelScope.launch(Dispatchers.Main) {
            cardBindStatus.value = status
            isLoading.value = false
        }
    }

    fun showError(): LiveData<Throwable> = notifyError

    fun isShowLoadingView(): LiveData<Boolean> = isLoading

    fun setShowLoadingView(toShow: Boolean) {
        isLoading.value = toShow
    }

    /**
     * Returns the mutable LiveData itself, so observers can also write to it.
     */
    fun getCheckoutCardData(): MutableLiveData<CheckoutCard> = cardData

    fun cardBindStatus(): LiveData<BindCardStatusEnum?> = cardBindStatus

    /**
     * Removes queued delayed checks as well as cancelling an in-flight request, so polling stops
     * fully.
     */
    fun cancelBankCardStatusJob() {
        handler.removeCallbacksAndMessages(null)
        isLoading.value = false
        if (::getBankCardStatusJob.isInitialized && getBankCardStatusJob.isActive) {
            getBankCardStatusJob.cancel()
        }
    }

    fun checkCardBindStatus(orderReference: String) {
        isLoading.value = true
        if (::getBankCardStatusJob.isInitialized) {
            // Cancelling the older job means only the newest check's result reaches
            // cardBindStatus.
            getBankCardStatusJob.takeIf { it.isActive }?.cancel()
        }
        getBankCardStatusJob = viewModelScope.launch(Dispatchers.Default) {
            try {
                val bankBindStatus = coroutinesRestApi.checkCardBindStatus(orderReference)
                if (bankBindStatus.isSuccessful) {
                    val status = bankBindStatus.body()?.status
                    // binding is still in progress, poll again later
                    if (status?.name == "PROCESSING") {
                        // isLoading stays true during the wait; the delayed call sets it again and
                        // starts a fresh job.
                        checkCardBindStatusWithDelay(orderReference)
                    } else {
                        updateStatus(status)
                    }
                } else {
                    // A non-2xx response is wrapped so observers of showError get the HTTP code.
                    handleError(HttpException(bankBindStatus))
                }
            } catch (cancel: CancellationException) {
                throw cancel
            } catch (error: Throwable) {
                // The CancellationException raised when a newer check cancels this job is
                // rethrown above, so a superseded check does not post it as an error.
                handleError(error)
            }
        }
    }

    fun createBankCard() {
        isLoading.value = true
        viewModelScope.launch(Dispatchers.Default + exceptionHandler()) {
            // There is no try/catch here; failures go to exceptionHandler.
            val card = coroutinesRestApi.createBankCard(true)
            withContext(Dispatchers.Main) {
                cardData.value = card
                isLoading.value = false
            }
        }
    }

    override fun onCleared() {
        // Stops a queued poll from calling checkCardBindStatus after viewModelScope is cancelled.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    companion object {
        /**
         * Wait between bind-status polls, in milliseconds.
         */
        const val DELAY_MILLIS = 3000L
    }
}
