/*
 * Backs a return-info screen. It loads one return by finding its code in an order's list of
 * returns, and it cancels a return, publishing results, errors and a loading flag through
 * LiveData. Each request raises the loading flag on the caller's thread, makes the REST call on
 * Default, then switches to Main to publish data and clear the flag. Failures go through a shared
 * handler that posts the throwable and clears loading.
 */
package ua.telviro.ui.orders.product_returns.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent.ReturnInfo

class ReturnInfoViewModel(val restApi: CoroutinesRestApi) : ViewModel() {

    private val showLoading = MutableLiveData<Boolean>()
    private val notifyError = MutableLiveData<Throwable>()
    private val returnFullInfoLiveData = MutableLiveData<ReturnInfo>()
    private val returnCanceled = MutableLiveData<Boolean>()

    /**
     * The handler may run on a Default thread, so it launches on Main before writing LiveData
     * values, which must be set on the main thread.
     */
    private fun exceptionHandler(): CoroutineExceptionHandler {
        return CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Main) {
                notifyError.value = throwable
                showLoading.value = false
            }
        }
    }

    fun cancelReturn(returnCode: String?) {
        if (returnCode == null) return
        // Setting the value directly means the caller must be on the main thread.
        showLoading.value = true
        viewModelScope.launch(Default + exceptionHandler()) {
            val params = hashMapOf("return_code" to returnCode)
            val response = restApi.cancelReturnIntent(params)
            withContext(context = Main) {
                // The response's info replaces what is shown, and the canceled flag is set only
                // after loading has been cleared.
                returnFullInfoLiveData.value = response.returnInfo
                showLoading.value = false
                returnCanceled.value = true
            }
        }
    }

    fun getListOfReturns(orderId: String?, returnCode: String?) {
        if (orderId == null || returnCode == null) return
        showLoading.value = true
        viewModelScope.launch(Default + exceptionHandler()) {
            val orders = restApi.getListOfReturns(orderId).returnsList
            // If the list is null or no code matches, the shown info stays unchanged and only the
            // loading flag is cleared.
            val currentOrder = orders?.firstOrNull {
                it.return_code == returnCode
            }
            withContext(Main) {
                if (currentOrder != null) returnFullInfoLiveData.value = currentOrder
                showLoading.value = false
            }
        }
    }

    fun getNotifyError() = notifyError

    fun getReturnFullInfoLiveData() = returnFullInfoLiveData

    fun isReturnCanceled() = returnCanceled

    fun isShowProgressView() = showLoading
}
