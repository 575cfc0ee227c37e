/*
 * Tracks the state of a cashback withdrawal to a card. init must receive the REST client before
 * withdrawCashBack runs. withdrawCashBack shows progress, sends the request on the IO dispatcher,
 * then posts the reply message or the error through LiveData on the main thread.
 */
package ua.telviro.ui.cashback.identification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.cashback.request.WithdrawToNortazoCardCashBackBody

class IdentificationCashBackViewModel : ViewModel() {

    private val notifyError = MutableLiveData<Throwable>()
    private val showProgressView = MutableLiveData<Boolean>()

    private val mutableResultMessage = MutableLiveData<String>()
    val resultMessage: LiveData<String?>
        get() = mutableResultMessage

    /**
     * If withdrawCashBack runs before init, reading this throws inside the coroutine, and the
     * exception handler reports that error.
     */
    lateinit var mCoroutinesRestApi: CoroutinesRestApi

    // Reports the failure and hides the progress view on the main thread
    private fun exceptionHandler() = CoroutineExceptionHandler { _, ex ->
        viewModelScope.launch(Dispatchers.Main) {
            notifyError.value = ex
            showProgressView.value = false
        }
    }

    fun init(coroutinesRestApi: CoroutinesRestApi) {
        mCoroutinesRestApi = coroutinesRestApi
    }

    val isShowProgressView: LiveData<Boolean?>
        get() = showProgressView

    fun showError(): LiveData<Throwable?> {
        return notifyError
    }

    fun withdrawCashBack(withdrawToNortazoCardCashBackBody: WithdrawToNortazoCardCashBackBody) {
        // Setting value directly requires the main thread. Either the success path or the
        // exception handler clears this flag.
        showProgressView.value = true

        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            val response = mCoroutinesRestApi.withdrawToNortazoCardCashback(withdrawToNortazoCardCashBackBody)
            withContext(Dispatchers.Main) {
                // A null or empty message leaves the previous result unchanged, so observers get
                // no new value.
                if (!response.message.isNullOrEmpty()) {
                    mutableResultMessage.value = response.message
                }
                showProgressView.value = false
            }
        }
    }
}
