/*
 * Runs the SMS confirmation step of BNPL registration. getBnplOtpCode asks the server to send a
 * code and, on success, sets showConfirmButton; bnplSign then submits the code with the order
 * code. Each network call runs on Dispatchers.Default, and the coroutines switch to Main before
 * writing LiveData. isLoading is shared by both flows: it is set true before a request and cleared
 * when that request's outcome is published. A sign response with message text triggers a second
 * request whose content rewrites that text before the response is published.
 */
package ua.telviro.ui.bnpl.registration.sms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.CheckoutConfirmResponse
import ua.telviro.data.rest.entities.api2.CheckoutResultContentInfo
import ua.telviro.data.rest.entities.api2.bnpl.checkout.BnplOtpCodeRequest
import ua.telviro.data.rest.entities.api2.bnpl.checkout.BnplSignRequest

class BnplConfirmSmsViewModel(
    val coroutinesRestApi: CoroutinesRestApi
) : ViewModel() {

    /**
     * notifyError receives failures of the OTP request, and signError receives failures of
     * signing, so observers can react to each separately.
     */
    private val notifyError = MutableLiveData<Throwable>()
    private val signError = MutableLiveData<Throwable>()

    private var isLoading = MutableLiveData(false)

    private val checkoutConfirmResponse = MutableLiveData<CheckoutConfirmResponse>()
    private var showConfirmButton = MutableLiveData(false)

    fun getCheckoutConfirmResponse(): LiveData<CheckoutConfirmResponse> {
        return checkoutConfirmResponse
    }

    fun isShowConfirmButton(): LiveData<Boolean> {
        return showConfirmButton
    }

    fun isShowLoadingView(): LiveData<Boolean> {
        return isLoading
    }

    fun setShowConfirmButton(show: Boolean) {
        showConfirmButton.value = show
    }

    fun showError(): LiveData<Throwable> {
        return notifyError
    }

    fun showSignError(): LiveData<Throwable> {
        return signError
    }

    /**
     * Called only after a successful sign whose messageText is non-empty. If the content request
     * throws or fails, the response is still published with its original text. isLoading is
     * cleared on every path.
     */
    private fun bnplSignGetContentMessage(confirmResponse: CheckoutConfirmResponse) {
        viewModelScope.launch(Dispatchers.Default) {

            var checkoutResultContent: Response<CheckoutResultContentInfo>? = null

            try {
                checkoutResultContent = coroutinesRestApi.getCheckoutResultContent()
            } catch (throwable: Throwable) {
                //do nothing
            }

            withContext(Dispatchers.Main) {
                isLoading.value = false

                val content: CheckoutResultContentInfo? = if (checkoutResultContent == null || !checkoutResultContent.isSuccessful) {
                    null
                } else {
                    checkoutResultContent.body()
                }

                content?.let {
                    // The current messageText is used as the lookup key into infoType. If infoType
                    // is null or has no entry for that key, messageText becomes null.
                    confirmResponse.messageText = it.infoType?.get(confirmResponse.messageText);
                }

                checkoutConfirmResponse.value = confirmResponse
            }
        }
    }

    fun bnplSign(otpCode: String, orderCode: String) {
        isLoading.value = true

        viewModelScope.launch(Dispatchers.Default) {
            var bnplSignResponse: Response<CheckoutConfirmResponse>? = null

            try {
                bnplSignResponse = coroutinesRestApi.bnplSign(BnplSignRequest(otpCode, orderCode))
            } catch (throwable: Throwable) {
                withContext(Dispatchers.Main) {
                    isLoading.value = false
                    signError.value = throwable
                }

                // Returning here means the code below runs only when the call produced a Response.
                return@launch
            }

            withContext(Dispatchers.Main) {

                // A non-2xx status is wrapped in HttpException, so both thrown and HTTP-level
                // failures reach signError.
                if (!bnplSignResponse.isSuccessful) {
                    isLoading.value = false
                    signError.value = HttpException(bnplSignResponse)
                } else {
                    val response = bnplSignResponse.body()

                    if (response != null) {
                        if (!response.messageText.isNullOrEmpty()) {
                            // isLoading stays true here; bnplSignGetContentMessage clears it after
                            // the second request finishes.
                            bnplSignGetContentMessage(response)
                        } else {
                            isLoading.value = false
                            checkoutConfirmResponse.value = response
                        }
                    }
                }
            }
        }
    }

    fun getBnplOtpCode(phone: String) {
        isLoading.value = true

        viewModelScope.launch(Dispatchers.Default) {
            // The body is Void, so the outcome is judged by the HTTP status alone.
            var bnplRequestOtp: Response<Void>? = null

            try {
                bnplRequestOtp = coroutinesRestApi.bnplRequestOtp(BnplOtpCodeRequest(phone))
            } catch (throwable: Throwable) {
                withContext(Dispatchers.Main) {
                    isLoading.value = false
                    notifyError.value = throwable
                }

                return@launch
            }

            withContext(Dispatchers.Main) {
                // Loading is cleared before either branch runs. The sign flow differs, because it
                // can defer clearing until a follow-up request finishes.
                isLoading.value = false

                if (!bnplRequestOtp.isSuccessful) {
                    notifyError.value = HttpException(bnplRequestOtp)
                } else {
                    showConfirmButton.value = true
                }
            }
        }
    }
}
