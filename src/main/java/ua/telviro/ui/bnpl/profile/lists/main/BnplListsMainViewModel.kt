/*
 * Fetches the account header for the lists screen and exposes it, with loading and error state, as
 * LiveData for a view to observe. getBnplAccountInfo raises the loading flag, runs the request on
 * a background dispatcher, then switches to Main to clear the flag and publish the response body.
 * Any exception thrown in that coroutine reaches the handler, which publishes the throwable and
 * clears the flag instead.
 */
package ua.telviro.ui.bnpl.profile.lists.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.bnpl.profile.header.BnplListsHeader

class BnplListsMainViewModel(val restApi: CoroutinesRestApi) : ViewModel() {

    // Reports the failure and hides the loading view on the main thread
    private fun exceptionHandler(): CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch(Dispatchers.Main) {
            notifyError.value = throwable
            isLoading.value = false
        }
    }

    private val notifyError: MutableLiveData<Throwable?> = MutableLiveData()
    fun showError(): LiveData<Throwable?> = notifyError

    private var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isShowLoadingView: LiveData<Boolean> get() = isLoading

    private val bnplListsHeaderData: MutableLiveData<BnplListsHeader?> = MutableLiveData()
    val bnplAccountData: LiveData<BnplListsHeader?> get() = bnplListsHeaderData

    fun getBnplAccountInfo() {
        // Must be called on the main thread, since LiveData's value setter rejects calls from
        // other threads.
        isLoading.value = true
        viewModelScope.launch(Dispatchers.Default + exceptionHandler()) {
            val response = restApi.getBnplAccountInfo()
            withContext(Dispatchers.Main) {
                isLoading.value = false
                bnplListsHeaderData.value = response.body()
            }
        }
    }
}
