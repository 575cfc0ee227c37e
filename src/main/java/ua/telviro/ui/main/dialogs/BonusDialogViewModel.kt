/*
 * Requests bonus information from the REST API off the main thread and publishes the body, any
 * error and a progress flag as LiveData for an observer. postAppBonusInfo raises the progress flag
 * at once. It then switches to the main dispatcher to set either the result or an error, and
 * lowers the flag again on success, HTTP failure or exception.
 */
package ua.telviro.ui.main.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.main.AppBonus

class BonusDialogViewModel(
    val coroutinesRestApi: CoroutinesRestApi
) : ViewModel() {
    val notifyError = MutableLiveData<Throwable>()
    /**
     * Holds null when a successful response has no body.
     */
    val appBonusInfoData = MutableLiveData<AppBonus?>()
    private var showProgressView = MutableLiveData(false)
    val isShowProgressView: LiveData<Boolean>
        get() = showProgressView

    fun postAppBonusInfo() {
        // The value is set synchronously, so this method must be called on the main thread.
        showProgressView.value = true
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val response = coroutinesRestApi.postAppBonusInfo()
                withContext(Dispatchers.Main) {
                    // A non-2xx response is wrapped in an HttpException, so observers of
                    // notifyError get HTTP failures and thrown exceptions through the same
                    // channel.
                    if (response.isSuccessful)
                        appBonusInfoData.value = response.body()
                    else
                        notifyError.value = HttpException(response)
                    showProgressView.value = false
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    notifyError.value = e
                    showProgressView.value = false
                }
            }
        }
    }
}
