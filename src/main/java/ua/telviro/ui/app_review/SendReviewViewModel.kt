/*
 * Sends a review message through the coroutine REST API and exposes the outcome as LiveData. It
 * publishes the response on success and the Throwable on failure, and both paths set the progress
 * flag to false.
 */
package ua.telviro.ui.app_review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.app_review.SendReviewBody

class SendReviewViewModel(var restApi: CoroutinesRestApi) : ViewModel() {
    private val _sendReviewResponse = MutableLiveData<SendReviewBody>()
    private val notifyError = MutableLiveData<Throwable>()
    private val showProgressView = MutableLiveData<Boolean>()

    fun getSendReviewResponse(): LiveData<SendReviewBody> = _sendReviewResponse
    fun isShowProgressView(): LiveData<Boolean> = showProgressView
    fun showError(): LiveData<Throwable> = notifyError

    fun sendReview(message: String){
        // An exception thrown in the launched block lands here rather than crashing the app; the
        // handler hides progress and publishes the error.
        val handler = CoroutineExceptionHandler { _, throwable ->
            showProgressView.value = false
            notifyError.value = throwable
        }
        // Running on Dispatchers.Main lets the block set LiveData.value directly, which is only
        // allowed on the main thread.
        CoroutineScope(Dispatchers.Main).launch(handler) {
            val body = SendReviewBody(message)
            val response = restApi.sendReview(body)
            _sendReviewResponse.value = response
            showProgressView.value = false
        }
    }
}
