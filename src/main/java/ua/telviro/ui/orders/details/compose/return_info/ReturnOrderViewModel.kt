/*
 * Loads return information text for a content key and exposes it, a loading flag and a typed error
 * as Compose state. getReturnsContent fetches off the main thread and publishes on Main. Failures
 * go to exceptionHandler, which records a RETURN_ORDER error until clearError resets it.
 */
package ua.telviro.ui.orders.details.compose.return_info

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.content.ContentInfo
import ua.telviro.utils.compose.ErrorStateCompose
import ua.telviro.utils.compose.ExceptionType
import ua.telviro.utils.compose.emptyTypedError

open class ReturnOrderViewModel(
    var restApi: CoroutinesRestApi
) : ViewModel() {

    val showLoading = mutableStateOf(false)

    val returnInfo = mutableStateOf("")

    val orderReturnErrorState: MutableState<ErrorStateCompose.ErrorStateTyped> = mutableStateOf(emptyTypedError)

    enum class ExceptionDetailsType : ExceptionType {
        RETURN_ORDER
    }

    /**
     * Each call builds a new handler for the given type. It hops to Main so that the error and
     * loading states are written on the main thread.
     */
    private fun exceptionHandler(exceptionType: ExceptionType) =
        CoroutineExceptionHandler { _, exception ->
            viewModelScope.launch(Dispatchers.Main) {
                orderReturnErrorState.value = ErrorStateCompose.ErrorStateTyped(exception, exceptionType)
                showLoading.value = false
            }
        }

    fun clearError() {
        orderReturnErrorState.value = emptyTypedError
    }

    fun getReturnsContent(returnsContentKey: String) {
        viewModelScope.launch(Dispatchers.Default + exceptionHandler(ExceptionDetailsType.RETURN_ORDER)) {
            showLoading.value = true

            val content: ContentInfo = restApi.getReturnsInfo(returnsContentKey)
            // The response is read as a map using the same key that was requested. A missing key
            // gives null, which leaves returnInfo unchanged.
            val returnInfoHtml = (content as HashMap<String, String?>)[returnsContentKey]

            withContext(Dispatchers.Main) {
                showLoading.value = false

                returnInfoHtml?.let {
                    // Empty text is also ignored, so any earlier value stays shown.
                    if (it.isNotEmpty()) returnInfo.value = it
                }
            }
        }
    }
}
