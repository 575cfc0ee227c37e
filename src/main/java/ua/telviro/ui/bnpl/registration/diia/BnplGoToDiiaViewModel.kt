/*
 * Drives the BNPL step that sends the user to Diia: it holds the current step, loads a QR code
 * image for given content, and, after asking the server to refresh the Diia link, reloads the step
 * from that step's nextUrl. Network calls run on Dispatchers.IO, and results reach the screen
 * through LiveData set on the main thread. refreshDiiaUrl works only after a step has been stored
 * with setBnplStepData, because it reads nextUrl from that step. The loading flag is set when a
 * request starts and cleared on success, error or cancellation.
 */
package ua.telviro.ui.bnpl.registration.diia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.URLEncoder
import java.text.ParseException
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplStep
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.utils.ServerDateTimeUtils

class BnplGoToDiiaViewModel(
    val coroutinesRestApi: CoroutinesRestApi,
    val bnplStepsController: BnplStepsController
) : ViewModel() {

    private val notifyError = MutableLiveData<Throwable>()
    private val isLoading = MutableLiveData(false)
    private val mutableBnplStepData = MutableLiveData<BnplStep>()
    private val mutableQrCodeImageData = MutableLiveData<Bitmap>()
    /**
     * Public main-thread handler; cancelRefreshDiiaStepJob drops every callback and message still
     * queued on it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Only the latest step reload is kept, so an older response cannot overwrite a newer step.
     */
    private var refreshDiiaStepJob: Job? = null

    val bnplStepData: LiveData<BnplStep>
        get() = mutableBnplStepData

    fun qrCodeImageData(): LiveData<Bitmap> = mutableQrCodeImageData

    val isShowLoadingView: LiveData<Boolean>
        get() = isLoading

    fun showError(): LiveData<Throwable> = notifyError

    private fun getRefreshedDiiaStep(refreshedDiiaUrl: String?) {
        // A null URL returns at once and leaves the loading flag unchanged.
        val path = refreshedDiiaUrl ?: return
        if (isLoading.value == false) isLoading.value = true
        // An active earlier reload is cancelled before the new one starts.
        refreshDiiaStepJob?.run {
            if (isActive) {
                cancel()
            }
        }
        refreshDiiaStepJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val diiaStepResponse = coroutinesRestApi.getBnplPanel(path)
                withContext(Dispatchers.Main) {
                    if (diiaStepResponse.raw().isSuccessful) {
                        handleDiiaStep(diiaStepResponse)
                    } else {
                        handleError(HttpException(diiaStepResponse))
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    private fun handleDiiaStep(
        refreshedDiiaStepResponse: Response<BnplStep>
    ) {
        // A successful response with an empty body posts null as the step.
        mutableBnplStepData.value = refreshedDiiaStepResponse.body()
        isLoading.value = false
    }

    private fun handleError(error: Throwable) {
        // Runs on Main because the callers include IO catch blocks, and LiveData.value may only be
        // set on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            notifyError.value = error
            isLoading.value = false
        }
    }

    fun cancelRefreshDiiaStepJob() {
        handler.removeCallbacksAndMessages(null)
        isLoading.value = false
        refreshDiiaStepJob?.takeIf {
            it.isActive
        }?.cancel()
    }

    /**
     * Gives the time in milliseconds from the server-corrected now until expiresAt, for example
     * 10,000 minus 7,500 gives 2,500. It is negative once expired, and 0 when there is no layout
     * or expiresAt or a ParseException is thrown.
     */
    fun expiredTimeInMilliseconds(bnplStep: BnplStep): Long {
        return try {
            val expiredTime = bnplStep.layout?.expiresAt?.time
            expiredTime?.let { it - ServerDateTimeUtils.getCurrentServerCorrectedDateTime() } ?: 0
        } catch (parseException: ParseException) {
            0
        }
    }

    fun getQrCodeImage(content: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The content is URL-encoded as UTF-8 so it can be sent as one request value.
                val encodedPath = URLEncoder.encode(content, "UTF-8")
                val qrResponse = coroutinesRestApi.getQrCodeImage(encodedPath, QR_CODE_SIZE)
                withContext(Dispatchers.Main) {
                    val qrCodeImageBody = qrResponse.body()
                    // decodeStream can return null for data it cannot decode, and that null is
                    // then posted.
                    if (qrResponse.raw().isSuccessful && qrCodeImageBody != null) {
                        val bitmap =
                            BitmapFactory.decodeStream(qrCodeImageBody.source().inputStream())
                        mutableQrCodeImageData.value = bitmap
                    } else {
                        handleError(HttpException(qrResponse))
                    }
                }
            } catch (error: Throwable) {
                handleError(error)
            }
        }
    }

    /**
     * Only a time strictly after the server-corrected now counts, and a null date gives false.
     */
    fun isDateInFuture(expiresAt: Date?): Boolean {
        return if (expiresAt != null) {
            val difference =
                expiresAt.time - ServerDateTimeUtils.getCurrentServerCorrectedDateTime()
            difference > 0
        } else {
            false
        }
    }

    fun refreshDiiaUrl() {
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val refreshedDiiaUrlResponse = coroutinesRestApi.refreshDiiaUrl()
                withContext(Dispatchers.Main) {
                    if (refreshedDiiaUrlResponse.raw().isSuccessful) {
                        // The reload path is built from the stored step, so with no step or no
                        // nextUrl the loading flag is simply cleared.
                        val nextUrl = mutableBnplStepData.value?.nextUrl
                        if (nextUrl != null) {
                            val refreshedDiiaUrl = bnplStepsController.createBnplPath(
                                nextUrl
                            )
                            getRefreshedDiiaStep(refreshedDiiaUrl)
                        } else {
                            isLoading.value = false
                        }
                    } else {
                        handleError(HttpException(refreshedDiiaUrlResponse))
                    }
                }
            } catch (error: Throwable) {
                handleError(error)
            }
        }
    }

    /**
     * Seeds the step that refreshDiiaUrl later reads nextUrl from.
     */
    fun setBnplStepData(bnplStep: BnplStep) {
        mutableBnplStepData.value = bnplStep
    }

    companion object {
        /**
         * Size value sent with every QR image request.
         */
        const val QR_CODE_SIZE = 300
    }
}
