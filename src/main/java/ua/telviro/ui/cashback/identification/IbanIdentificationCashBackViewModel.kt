/*
 * Sends a cashback withdrawal to an IBAN through a suspending REST call, exposing progress, a
 * result message and errors as LiveData. init must supply the API before withdrawCashBack is
 * called. The request runs on the IO dispatcher in viewModelScope, so it is cancelled when the
 * ViewModel is cleared. Results switch to Main, and failures go through a handler that also hides
 * progress.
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
import ua.telviro.data.rest.entities.api2.cashback.request.WithdrawIbanCashBackBody

class IbanIdentificationCashBackViewModel : ViewModel() {

    private val notifyError = MutableLiveData<Throwable>()
    private val showProgressView = MutableLiveData<Boolean>()
    private val resultMessage = MutableLiveData<String>()

    lateinit var mCoroutinesRestApi: CoroutinesRestApi

    fun init(coroutinesRestApi: CoroutinesRestApi) {
        mCoroutinesRestApi = coroutinesRestApi
    }

    fun isShowProgressView(): LiveData<Boolean> {
        return showProgressView
    }

    fun showError(): LiveData<Throwable> {
        return notifyError
    }

    fun getResultMessage() : LiveData<String> {
        return resultMessage
    }

    fun withdrawCashBack(withdrawIbanCashBackBody: WithdrawIbanCashBackBody) {
        showProgressView.value = true
        // The handler catches any exception the request throws, so progress is hidden on failure
        // as well as on success.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            val withdrawResponse = mCoroutinesRestApi.withdrawToIbanCashback(withdrawIbanCashBackBody)
            withContext(Dispatchers.Main) {
                // A null or empty message leaves the previous resultMessage value unchanged.
                if (!withdrawResponse.message.isNullOrEmpty()) {
                    resultMessage.value = withdrawResponse.message
                }
                showProgressView.value = false
            }
        }
    }

    /**
     * The handler can run on an IO thread, so it launches on Main before setting LiveData values.
     */
    private fun exceptionHandler() = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(Dispatchers.Main) {
            notifyError.value = exception
            showProgressView.value = false
        }
    }
}
