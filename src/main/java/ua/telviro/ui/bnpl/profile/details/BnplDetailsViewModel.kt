/*
 * Drives a buy-now-pay-later order details screen: it loads the order, fetches payment info, runs
 * a payment and polls it until it settles, changes the bound bank card, and downloads a PDF into
 * app storage. Network calls run on Dispatchers.Default, and results reach LiveData only after
 * switching to Dispatchers.Main. A payment that answers PENDING is sent again through a
 * main-looper Handler after DELAY_MILLIS. An OK payment or a successful card change reloads the
 * order, stores it in bnplListItem and posts UpdateBnplOrderEvent on EventBus. pay,
 * cancelPayAllJob and onCleared share the handler and bnplPayAllJob, so clearing the ViewModel
 * stops both a running payment call and a queued retry.
 */
package ua.telviro.ui.bnpl.profile.details

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import retrofit2.HttpException
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.bnpl.profile.details.BnplPayAllInfo
import ua.telviro.data.rest.entities.api2.bnpl.profile.details.BnplPayAllResponse
import ua.telviro.data.rest.entities.api2.bnpl.profile.details.BnplPayAllStatusEnum
import ua.telviro.data.rest.entities.api2.bnpl.profile.details.BnplSetCardRequest
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplListItem
import ua.telviro.facilities.EventBus
import unnamed.CompatHelpers

@StabilityInferred(parameters = 0)
class BnplDetailsViewModel(
    application: Application,
    private val coroutinesRestApi: CoroutinesRestApi
) : AndroidViewModel(application) {

    /**
     * Foreground spinner flag, used by the pay, pay-info, card-change, download and refresh flows.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Separate loading flag used only by getBnplOrder, and handleError never resets it.
     */
    val isLoadingWithBg: MutableLiveData<Boolean> = MutableLiveData()
    val bnplPayResponse: MutableLiveData<BnplPayAllResponse> = MutableLiveData()
    /**
     * A null value means no error is pending; clearError writes null after the UI has shown an
     * error.
     */
    val notifyError: MutableLiveData<Throwable?> = MutableLiveData()
    val bnplListItem: MutableLiveData<BnplListItem> = MutableLiveData()
    /**
     * The PaymentType tells the observer which info endpoint answered. The body can be null even
     * when the response succeeded.
     */
    val bnplPayInfo: MutableLiveData<Pair<PaymentType, BnplPayAllInfo?>> = MutableLiveData()

    /**
     * Carries only the delayed pay retry, so removeCallbacksAndMessages(null) clears every queued
     * retry at once.
     */
    val handler = Handler(Looper.getMainLooper())

    private var bnplPayAllJob: Job? = null
    private var downloadJob: Job? = null

    /**
     * Resets only isLoading, not isLoadingWithBg, so it suits the foreground flows.
     */
    private fun handleError(throwable: Throwable) {
        isLoading.value = false
        notifyError.value = throwable
    }

    private fun payWithDelay(orderCode: String?, cardId: Int?, type: PaymentType) {
        // Dropping earlier posts keeps at most one retry queued. For example, two PENDING answers
        // close together still lead to a single pay call 3000 ms later.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            pay(orderCode, cardId, type)
        }, DELAY_MILLIS)
    }

    /**
     * Unlike getBnplOrder, this clears isLoading instead of isLoadingWithBg and also broadcasts
     * the updated order. It runs after a settled payment or a card change.
     */
    private fun refreshBnplOrder(orderCode: String) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val response = coroutinesRestApi.getBnplOrder(orderCode)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        isLoading.value = false
                        response.body()?.let {
                            bnplListItem.value = it
                            EventBus.postToUi(BnplDetailsViewModel.Companion.UpdateBnplOrderEvent(it))
                        }
                    } else {
                        handleError(HttpException(response))
                    }
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    handleError(e)
                }
            }
        }
    }

    private fun saveFileToInternalStorage(
        body: ResponseBody,
        fileName: String,
        context: Context,
    ): File? {
        try {
            // FileOutputStream truncates an existing file of the same name, so a repeated download
            // replaces the old copy.
            val file = File(context.filesDir, fileName)
            body.source().inputStream().use { inputStream: InputStream ->
                FileOutputStream(file).use { fileOutputStream ->
                    val buffer = ByteArray(4096)
                    var bytesRead: Int
                    // read returns -1 at end of stream. Each pass writes only the bytes actually
                    // read into the 4096-byte buffer.
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        fileOutputStream.write(buffer, 0, bytesRead)
                    }
                    fileOutputStream.flush()
                }
            }
            return file
        } catch (e: Exception) {
            // Any I/O failure is only recorded, and null is returned. downloadPdf then still
            // reports Result.success(null).
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return null
    }

    fun cancelPayAllJob() {
        handler.removeCallbacksAndMessages(null)
        // Inside run, the assignment targets the property, so a later pay starts with no previous
        // job.
        bnplPayAllJob?.run {
            cancel()
            bnplPayAllJob = null
        }
    }

    fun clearError() {
        notifyError.value = null
    }

    /**
     * onComplete is always invoked on the main thread. A failed downloadFile gives Result.failure,
     * while a failed save gives success with a null file.
     */
    fun downloadPdf(fileName: String, url: String, onComplete: (Result<File?>) -> Unit) {
        isLoading.value = true
        downloadJob = viewModelScope.launch(Dispatchers.Default) {
            try {
                val body = coroutinesRestApi.downloadFile(url)
                val file = saveFileToInternalStorage(body, "${fileName}.pdf", getApplication())
                withContext(Dispatchers.Main){
                    isLoading.value = false
                    onComplete(Result.success(file))
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main){
                    isLoading.value = false
                    onComplete(Result.failure(e))
                }
            }
        }
    }

    fun getBnplOrder(orderCode: String?) {
        // A null code returns without touching any loading flag or error.
        orderCode ?: return

        isLoadingWithBg.value = true
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val resp = coroutinesRestApi.getBnplOrder(orderCode)
                withContext(Dispatchers.Main) {
                    if (resp.isSuccessful) {
                        resp.body()?.let { bnplListItem.value = it }
                    } else {
                        notifyError.value = HttpException(resp)
                    }
                    isLoadingWithBg.value = false
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    notifyError.value = e
                    isLoadingWithBg.value = false
                }
            }
        }
    }

    fun getPayInfo(orderCode: String?, cardId: Int?, type: PaymentType) {
        orderCode ?: return
        // A FULL payment needs a card; SINGLE ignores cardId. When the input is rejected, nothing
        // is emitted.
        if (type == PaymentType.FULL && cardId == null) return

        isLoading.value = true
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val response = when (type) {
                    // The early return above guarantees cardId is non-null for FULL.
                    PaymentType.FULL -> coroutinesRestApi.bnplPayAllInfo(orderCode, cardId!!)
                    PaymentType.SINGLE -> coroutinesRestApi.bnplPaySingleInfo(orderCode)
                }

                withContext(Dispatchers.Main) {
                    isLoading.value = false

                    if (response.isSuccessful) {
                        bnplPayInfo.value = Pair(type, response.body())
                    } else {
                        notifyError.value = HttpException(response)
                    }
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    isLoading.value = false
                    notifyError.value = e
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        downloadJob?.cancel()
        // Also removes any retry queued by payWithDelay, so no pay call fires after clearing.
        cancelPayAllJob()
    }

    fun pay(orderCode: String?, cardId: Int?, type: PaymentType) {
        orderCode ?: return
        // Same precondition as getPayInfo. A rejected call leaves the previous job and any queued
        // retry untouched.
        if (type == PaymentType.FULL && cardId == null) return

        isLoading.value = true

        // Only a still-active previous payment call is cancelled. A finished job is simply
        // replaced by the new one.
        bnplPayAllJob?.run { if (!isActive) null else this }?.cancel()
        bnplPayAllJob = viewModelScope.launch(Dispatchers.Default) {
            try {
                val resp = when (type) {
                    PaymentType.FULL -> { coroutinesRestApi.bnplPayAll(orderCode, cardId!!) }
                    PaymentType.SINGLE -> { coroutinesRestApi.bnplPaySingle(orderCode) }
                }
                withContext(Dispatchers.Main) {
                    if (resp.isSuccessful) {
                        resp.body()?.let {
                            bnplPayResponse.value = it

                            // A successful HTTP response can still carry a PENDING, OK or FAIL
                            // business status. Other statuses are only published through
                            // bnplPayResponse.
                            when (it.status) {
                                // Still processing: check the status again after a delay
                                BnplPayAllStatusEnum.PENDING -> {
                                    // Polling continues by calling pay again, which starts a new
                                    // job and sets isLoading back to true.
                                    payWithDelay(orderCode, cardId, type)
                                }

                                BnplPayAllStatusEnum.OK -> {
                                    refreshBnplOrder(orderCode)
                                }

                                BnplPayAllStatusEnum.FAIL -> {
                                    // The HTTP call succeeded here, so the HttpException wraps a
                                    // successful response and signals only the FAIL status.
                                    handleError(HttpException(resp))
                                }

                                else -> {}
                            }
                        }
                    } else {
                        handleError(HttpException(resp))
                    }
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    handleError(e)
                }
            } finally {
                // Runs after every outcome, including PENDING. The spinner therefore turns off
                // between polls until the next pay call turns it on again.
                withContext(Dispatchers.Main) {
                    isLoading.value = false
                }
            }
        }
    }

    /**
     * previousCardType feeds only the analytics event. The request itself sends just the card and
     * order.
     */
    fun updateBankCard(orderCode: String, cardId: Int, previousCardType: String) {
        isLoading.value = true
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val req = BnplSetCardRequest(cardId, orderCode)
                val response = coroutinesRestApi.bnplSetCard(req)

                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        // The card-change event is pushed only after the server accepts the
                        // change, and before the order is reloaded.
                        CompatHelpers.putAnalyticsData(
                            MKAnalytics.Companion,
                            arrayOf<Any>("card_type", previousCardType),
                            MKAnalytics.get()
                        ).pushEvent(EventType.BNPL_PAYMENT_CARD_CHANGED)
                        refreshBnplOrder(orderCode)
                    } else {
                        handleError(HttpException(response))
                    }
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    handleError(e)
                }
            }
        }
    }

    companion object {
        /**
         * Wait between payment status polls, in milliseconds.
         */
        const val DELAY_MILLIS = 3000L

        /**
         * Broadcast with the reloaded order so other screens can update their copy.
         */
        @StabilityInferred(parameters = 1)
        class UpdateBnplOrderEvent(bnplListItem: BnplListItem) :
            EventBus.Event<BnplListItem>(bnplListItem)
    }
}
