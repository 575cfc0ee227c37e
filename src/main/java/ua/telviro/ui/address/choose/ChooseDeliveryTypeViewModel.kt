/*
 * Fetches the available delivery options from the REST API and exposes them, a loading flag and
 * any failure as LiveData for a screen to observe. A fetch runs on the IO dispatcher and publishes
 * its result on Main; a thrown failure goes to the exception handler instead, which also clears
 * the loading flag.
 */
package ua.telviro.ui.address.choose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.address.AvailableDeliveryOptions

class ChooseDeliveryTypeViewModel(
    var restApi: CoroutinesRestApi,
    var contentController: ContentController,
) : ViewModel() {

    val showLoading = MutableLiveData<Boolean>()
    val availableDeliveryOptions = MutableLiveData<AvailableDeliveryOptions>()
    val notifyError = MutableLiveData<Throwable>()

    // Reports the failure and hides the loading state on the main thread
    private fun exceptionHandler() = CoroutineExceptionHandler { _, ex ->
        viewModelScope.launch(Dispatchers.Main) {
            notifyError.value = ex
            showLoading.value = false
        }
    }

    fun getAvailableDeliveryOptions() {
        // LiveData value may only be set on the main thread, so this method must be called from
        // it.
        showLoading.value = true
        viewModelScope.launch(Dispatchers.IO + exceptionHandler()) {
            val availableDeliveryOptionsResponse = restApi.getAvailableDeliveryOptions()
            withContext(Dispatchers.Main) {
                availableDeliveryOptions.value = availableDeliveryOptionsResponse
                showLoading.value = false
            }
        }
    }
}
