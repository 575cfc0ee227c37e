/*
 * Fetches the Nortazo card balance and publishes the outcome as one StateFlow of
 * CardCongratsState. getNortazoCardBalanceData sets a loading state, cancels any running request
 * and starts a new one on the IO dispatcher. The response is handled on Main: success reloads the
 * profile and publishes the balance. A 404 schedules the same call again on a main-looper Handler,
 * and any other code or thrown exception becomes an error state. cancelCheckJob, also run from
 * onCleared, removes the pending retry and cancels the running request.
 */
package ua.telviro.ui.freebank.card_status.congrats

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi

class CardCongratsViewModel(
    val coroutinesRestApi: CoroutinesRestApi,
    val profileController: ProfileController
) : ViewModel() {

    private val handler = Handler(Looper.getMainLooper())
    private var retryRunnable: Runnable? = null
    /**
     * Kept so a new call or cancelCheckJob can cancel the request still running.
     */
    private var getCardInfoJob: Job? = null

    private val _cardCongratsState = MutableStateFlow(CardCongratsState())
    val cardOpenInfoState: MutableStateFlow<CardCongratsState> = _cardCongratsState


    companion object {
        /**
         * Wait in milliseconds between polls after a 404.
         */
        private const val DELAY_MILLIS = 5000L
    }

    /**
     * Exceptions thrown inside the request coroutine, such as network failures, end here and are
     * turned into an error state on Main.
     */
    private fun exceptionHandler() = CoroutineExceptionHandler { _, ex ->
        run {
            viewModelScope.launch(Dispatchers.Main) {
                handleError(ex)
            }
        }
    }

    private fun handleError(error: Throwable) {
        viewModelScope.launch(Dispatchers.Main) {
            _cardCongratsState.value = CardCongratsState(isLoading = false)
            _cardCongratsState.value = CardCongratsState(error = error)
        }
    }

    /**
     * Removing the earlier runnable first leaves at most one retry pending on the handler.
     */
    private fun scheduleRetry() {
        retryRunnable?.let {
            handler.removeCallbacks(it)
        }
        // Each retry re-enters getNortazoCardBalanceData, so a 404 keeps polling every 5 seconds
        // until another code, an error or cancelCheckJob.
        retryRunnable = Runnable { getNortazoCardBalanceData() }
        // The handler is bound to the main looper, so the retried call starts on the main thread.
        handler.postDelayed(retryRunnable!!, DELAY_MILLIS)
    }

    /**
     * Stops polling: the pending retry is removed, loading is cleared and the running request is
     * cancelled, so no retry is queued from it.
     */
    fun cancelCheckJob(){
        retryRunnable?.let {
            handler.removeCallbacks(it)
        }

        retryRunnable = null

        _cardCongratsState.value = CardCongratsState(isLoading = false)

        getCardInfoJob?.let { job ->
            if(job.isActive){
                job.cancel()
            }
        }
    }

    fun getNortazoCardBalanceData() {
        if(_cardCongratsState.value != CardCongratsState(isLoading = true))  {
            _cardCongratsState.value = CardCongratsState(isLoading = true)
        }

        // Only one request runs at a time, so an older response cannot overwrite the newer state.
        getCardInfoJob?.let { job ->
            if(job.isActive){
                job.cancel()
            }
        }

        getCardInfoJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            val dataRequest = coroutinesRestApi.getNortazoCardBalance()
            // State updates and scheduleRetry run on Main, the same thread the retry handler uses.
            withContext(Dispatchers.Main) {
                if (dataRequest.isSuccessful()) {
                    profileController.reloadProfile()
                    _cardCongratsState.value = CardCongratsState(isLoading = false)
                    // body() can be null, and that value is published as it is.
                    _cardCongratsState.value = CardCongratsState(nortazoCardBalance = dataRequest.body())
                }
                // On 404 the balance is polled again after a delay
                else if(dataRequest.code() == 404) {
                    scheduleRetry()
                }
                else {
                    val exception = HttpException(dataRequest)
                    handleError(exception)
                }
            }
        }
    }

    /**
     * The Handler outlives viewModelScope, so the pending retry must be removed here or it would
     * still fire after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        cancelCheckJob()
    }
}
