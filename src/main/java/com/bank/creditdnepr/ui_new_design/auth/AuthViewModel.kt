package com.bank.creditdnepr.ui_new_design.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asLiveData
import com.bank.LiveEvent
import com.bank.BankUtils
import com.bank.DeletePhoneCoroutine
import com.bank.DeviceInfo
import com.bank.SendSignDocumentAction
import com.bank.SendOtpCoroutine
import com.bank.SendPhotoDocumentCoroutine
import com.bank.SendSelfieDocument
import com.bank.domain.model.Error403
import com.bank.domain.model.Error423
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.LocationInfoDomain
import com.bank.domain.model.auth.ContactDataDomain
import com.bank.domain.model.auth.ContactPersonDomain
import com.bank.domain.model.auth.FilesData
import com.bank.domain.model.auth.PermissionsScreen
import com.bank.domain.model.auth.PhoneScreen
import com.bank.domain.model.auth.SelectLoanProductDomain
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.SettingsRepository
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.auth.AuthGetFirstScreenUseCase
import com.bank.domain.usecase.auth.AuthResendOtpUseCase
import com.bank.domain.usecase.auth.AuthSelectCardUseCase
import com.bank.domain.usecase.auth.AuthSendOtpUseCase
import com.bank.domain.usecase.auth.AuthSendPhoneUseCase
import com.bank.domain.usecase.auth.AuthValidatePinUseCase
import com.bank.domain.usecase.confirm_payment.ConfirmPaymentUseCase
import com.bank.domain.usecase.fcm.FcmUseCase
import com.bank.domain.usecase.notification.GetMarketingNotificationUseCase
import com.bank.domain.usecase.onboarding.AuthSendEmailUseCase
import com.bank.domain.usecase.onboarding.AuthSendNeedToCallUseCase
import com.bank.domain.usecase.onboarding.AuthSendTaxIdUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.onboarding.SelectAuthDocUseCase
import com.bank.domain.usecase.onboarding.SendLocationUseCase
import com.bank.domain.usecase.onboarding.WorkInfoUseCase
import com.bank.domain.usecase.phonecontacts.PhoneContactsUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException

/**
 * Drives the authentication screens, turning use-case flows into LiveData events for the UI and
 * holding the latest known location.
 */
class AuthViewModel(
    private val getFirstScreenUseCase: AuthGetFirstScreenUseCase,
    private val sendPhoneUseCase: AuthSendPhoneUseCase,
    val sendOtpUseCase: AuthSendOtpUseCase,
    val resendOtpUseCase: AuthResendOtpUseCase,
    val selectCardUseCase: AuthSelectCardUseCase,
    private val validatePinUseCase: AuthValidatePinUseCase,
    val sendEmailUseCase: AuthSendEmailUseCase,
    val sendNeedToCallUseCase: AuthSendNeedToCallUseCase,
    val selectAuthDocUseCase: SelectAuthDocUseCase,
    val workInfoUseCase: WorkInfoUseCase,
    val rsaBCKeys: RsaBCKeysUseKeys,
    val sharedEventsRepository: SharedEventRepository,
    val fcmUseCase: FcmUseCase,
    val settingsRepository: SettingsRepository,
    val authRepository: AuthRepository,
    private val marketingNotificationsUseCase: GetMarketingNotificationUseCase,
    private val confirmPaymentUseCase: ConfirmPaymentUseCase,
    val syncContactsUseCase: PhoneContactsUseCase,
    private val sendLocationUseCase: SendLocationUseCase,
    val sendTaxIdUseCase: AuthSendTaxIdUseCase
) : ViewModel() {

    val authScreenResult = LiveEvent<Result<AuthScreen>>()
    val authScreenResultLiveData: LiveData<Result<AuthScreen>>
        get() = authScreenResult

    private val _markReadResult = LiveEvent<Result<Unit>>()


    val rollBackEvent = LiveEvent<Unit>()
    val rollBackEventLiveData: LiveData<Unit> get() = rollBackEvent

    private val _needCallEvent = LiveEvent<Unit>()
    val needCallEventLiveData: LiveData<Unit> get() = _needCallEvent

    private val _phoneResult = LiveEvent<Result<String>>()
    val phoneResultLiveData: LiveData<Result<String>>
        get() = _phoneResult

    private val _otpEvent = LiveEvent<Unit>()
    val otpEventLiveData: LiveData<Unit>
        get() = _otpEvent

    private val mutableState = LiveEvent<Boolean>()

    /**
     * asLiveData collects the repository flow only while this LiveData has active observers.
     */
    val sharedEvents: LiveData<SharedEvent?> = sharedEventsRepository.sharedEventsFlow.asLiveData()
    val closeFreebankEvents: LiveData<SharedEvent?> = sharedEventsRepository.closeFreebank.asLiveData()

    private val state = MutableStateFlow<Any?>(null)

    val booleanResult = LiveEvent<Result<Boolean>>()
    val booleanResultLiveData: LiveData<Result<Boolean>>
        get() = booleanResult

    fun getNeedCall() {
        viewModelScope.launch {
            // collectLatest cancels handling of an older emission when a newer one arrives, so the
            // screen shown is always the latest emitted result.
            selectAuthDocUseCase.getNeedCall().collectLatest {
                authScreenResult.value = it
            }
        }
    }

    /**
     * A null or empty stored private key counts as absent. In that case a new RSA pair is
     * generated and both halves are saved over the stored pair before the private half is
     * returned.
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getOrCreatePrivateKey(): PrivateKey =
        rsaBCKeys.privateBCKey?.takeIf { it.isNotEmpty() }?.let {
            BankUtils.decodePrivateKey(it)
        } ?: run {
            val keyPair = BankUtils.generateRsaKeyPair()
            rsaBCKeys.saveBCKeyPair(
                BankUtils.encodePrivateKey(keyPair.private),
                BankUtils.encodePublicKey(keyPair.public)
            )
            keyPair.private
        }


    /**
     * This mirrors the private-key path. An absent or empty public key generates and saves a whole
     * new pair, replacing the stored private key as well.
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getOrCreatePublicKey(): PublicKey =
        rsaBCKeys.publicBCKey?.takeIf { it.isNotEmpty() }?.let {
            BankUtils.decodePublicKey(it)
        } ?: run {
            val keyPair = BankUtils.generateRsaKeyPair()
            rsaBCKeys.saveBCKeyPair(
                BankUtils.encodePrivateKey(keyPair.private),
                BankUtils.encodePublicKey(keyPair.public)
            )
            keyPair.public
        }



    fun markAsReadFromPush(messageId: String) {
        viewModelScope.launch {
            marketingNotificationsUseCase.markNotificationAsRead(messageId).collectLatest {
                // Only SUCCESS results are forwarded; loading and error emissions are dropped
                // without any event.
                if (it.status == Result.Status.SUCCESS) {
                    // Throws if a SUCCESS result carries null data.
                    val data: Unit = it.data!!
                    _markReadResult.value = Result.success(data)
                }
            }
        }
    }

    /** Drops the stored shared events, so an event already opened is not delivered again. */
    fun wipeSharedEvents() {
        sharedEventsRepository.wipeEvents()
    }

    fun markMessageRead(messageId: String) = markAsReadFromPush(messageId)

    fun putSharedEvent(se: SharedEvent) {
        viewModelScope.launch {
            sharedEventsRepository.putSharedEvent(se)
        }
    }

    fun rollBack() {
        viewModelScope.launch {
            // Every non-digit is stripped before the rollback call, so "+1 (555) 010-0199" is sent
            // as "15550100199".
            val phone = sendPhoneUseCase.userPhone.replace("[^\\d]".toRegex(), "")
            selectAuthDocUseCase.rollBack(phone).collectLatest {
                authScreenResult.value = it
            }
        }
    }

    /**
     * Asks for the first auth screen, passing the OTP the app was opened with (null when none);
     * the screen goes to authScreenResult.
     */
    suspend fun checkOtpPhone(otp: String?) {
        getFirstScreenUseCase(otp).collectLatest {
            authScreenResult.value = it
        }
    }

    /** Sends the OTP the user typed; the next auth screen goes to authScreenResult. */
    fun verifyOtp(otp: String) {
        viewModelScope.launch { SendOtpCoroutine(this@AuthViewModel, otp)() }
    }

    /**
     * After the stored password was cleared, sends the phone again so a new code comes to it; the
     * OTP screen goes to authScreenResult.
     */
    fun sendRestoreCode(phone: String) {
        viewModelScope.launch {
            sendPhoneUseCase(phone).collectLatest {
                authScreenResult.value = it
            }
        }
    }

    /** Sends the expected credit limit the user typed; the next auth screen goes to authScreenResult. */
    fun sendExpectCreditLimit(creditLimit: String) {
        viewModelScope.launch { com.bank.sendExpectCreditLimit(this@AuthViewModel, creditLimit) }
    }

    /** Accepts the signed UDBO document; the next auth screen goes to authScreenResult. */
    fun acceptPdfUdbo() {
        viewModelScope.launch { com.bank.acceptPdfUdbo(this@AuthViewModel) }
    }

    /**
     * Closes the FOP decline screen: the sign-in starts again from the phone screen, as the
     * unavailable-onboarding screen's close does.
     */
    fun closeFopDecline() {
        authScreenResult.value = Result.success(PhoneScreen("phone"))
    }

    /**
     * Accepts the product passport, sending the device info with it; the next auth screen goes to
     * authScreenResult.
     */
    fun sendDeviceInfo(deviceInfo: DeviceInfo) {
        viewModelScope.launch {
            selectAuthDocUseCase.sendDocUrl(deviceInfo.toDomainModel()).collectLatest {
                authScreenResult.value = it
            }
        }
    }

    /**
     * After the password is entered: updates the FCM token and gets a new access token for this
     * device. The event the SDK was opened with is kept for the main screens. Success goes to
     * newUserResult; a 403 ends the session (stored data cleared, eventLiveData), a 423 asks for
     * the call with the bank, other errors go to authScreenResult.
     */
    fun getAccessToken(deviceInfo: DeviceInfo, sharedEvent: SharedEvent?) {
        sharedEvent?.let { putSharedEvent(it) }
        viewModelScope.launch {
            fcmUseCase.updateFcmToken()
            validatePinUseCase.getAccessToken(deviceInfo.toDomainModel()).collectLatest {
                if (it.status == Result.Status.SUCCESS) {
                    newUserResult.value = Result.success("")
                }
                if (it.status == Result.Status.ERROR) {
                    val error = it.error!!
                    when (error.errors.firstOrNull()) {
                        Error403 -> workInfoUseCase.clearAll().collectLatest { eventLiveData.value = Unit }
                        Error423 -> getNeedCall()
                        else -> authScreenResult.value = Result.failure(error)
                    }
                }
            }
        }
    }

    /**
     * Sends the signed document: the public key, the certificate and the signature image (all Base64);
     * the next auth screen goes to authScreenResult.
     */
    fun signDocument(publicKey: String, certificate: String, signatureImage: String, deviceInfo: DeviceInfo) {
        viewModelScope.launch { SendSignDocumentAction(this@AuthViewModel, publicKey, certificate, signatureImage, deviceInfo).invoke() }
    }

    /** Sends the signed certificates of the documents; the next auth screen goes to authScreenResult. */
    fun submitCertificates(certificates: ArrayList<FilesData>) {
        viewModelScope.launch {
            selectAuthDocUseCase.sendSignCertificates(certificates).collectLatest {
                authScreenResult.value = it
            }
        }
    }

    /** Sends the confirmed selfie photo; the next auth screen goes to authScreenResult. */
    fun sendSelfie(base64String: String) {
        viewModelScope.launch { SendSelfieDocument(this@AuthViewModel, base64String)() }
    }

    /** Sends the confirmed photo of document page [pageId]; the next auth screen goes to authScreenResult. */
    fun sendDocument(pageId: String, base64String: String) {
        viewModelScope.launch { SendPhotoDocumentCoroutine(this@AuthViewModel, pageId, base64String).send() }
    }

    /** Clears the stored sign-in data, then fires rollBackEvent so the phone is entered again. */
    fun changePhone() {
        viewModelScope.launch { DeletePhoneCoroutine(this@AuthViewModel).deletePhone() }
    }

    /** Sends the onboarding switches (null when none is set); the next auth screen goes to authScreenResult. */
    suspend fun submitSwitches(switches: Map<String, Boolean>?) {
        selectAuthDocUseCase.submitSwitches(switches).collectLatest {
            authScreenResult.value = it
        }
    }

    /** Sends the device info with its location; the next auth screen goes to authScreenResult. */
    fun onLocationReady(deviceInfo: DeviceInfo) {
        viewModelScope.launch {
            sendLocationUseCase(deviceInfo.toDomainModel()).collectLatest {
                authScreenResult.value = it
            }
        }
    }

    /** Token result of [refreshToken]; the auth screen posts an empty success when a new user has no tokens. */
    val newUserResult = LiveEvent<Result<String>>()

    /** Fired when the session ends: the auth screen logs out of the SDK and opens the auth activity again. */
    val eventLiveData = LiveEvent<Unit>()

    /** After a password is created, sends the device info again; the next auth screen goes to authScreenResult. */
    fun checkAuth(deviceInfo: DeviceInfo) {
        viewModelScope.launch {
            selectAuthDocUseCase.onSignPasswordSuccess(deviceInfo.toDomainModel()).collectLatest {
                authScreenResult.value = it
            }
        }
    }

    /**
     * Builds the access token from the three tokens of the main screen; the result goes to
     * newUserResult. isFromOnboard tells whether the main screen follows the onboarding.
     */
    suspend fun refreshToken(challengeToken: String?, selfToken: String?, refreshToken: String?, isFromOnboard: Boolean?) {
        selectAuthDocUseCase.generateAccessToken(challengeToken, selfToken, refreshToken).collectLatest {
            newUserResult.value = it
        }
    }

    /** Sends the chosen loan product; the next auth screen goes to authScreenResult. */
    suspend fun selectLoanProduct(loanProduct: SelectLoanProductDomain) {
        selectAuthDocUseCase.sendSelectCardProduct(loanProduct).collectLatest {
            authScreenResult.value = it
        }
    }

    /** Sends the contact persons with the device info; the next auth screen goes to authScreenResult. */
    fun saveContact(contacts: List<ContactPersonDomain>, deviceInfo: DeviceInfo) {
        viewModelScope.launch {
            selectAuthDocUseCase.sendContactData(ContactDataDomain(contacts, deviceInfo.toDomainModel())).collectLatest {
                authScreenResult.value = it
            }
        }
    }

    /** After a video-identification error, asks the server to retry; the next auth screen goes to authScreenResult. */
    fun retry() {
        viewModelScope.launch {
            selectAuthDocUseCase.sendRetryStatus().collectLatest {
                authScreenResult.value = it
            }
        }
    }

    /** Clears the stored settings, so the sign-in starts again from the phone screen. */
    fun goToPhoneScreen() {
        viewModelScope.launch { settingsRepository.clearAll() }
    }

    fun showPermissionsScreen(docId: String?) {
        // Setting value directly requires the main thread, unlike the coroutine-based calls above.
        val screen = Result.success(PermissionsScreen(docId))
        authScreenResult.value = screen
    }


    /**
     * There is no replay, so a state emitted while nobody collects is lost. Later readers should
     * use locationInfo instead.
     */
    private val locationFlow = MutableSharedFlow<LocationState>()

    var locationInfo : LocationInfoDomain? = null



    sealed class LocationState {

        object LocationUnavailable : LocationState()

        class LocationAvailable(val locationInfo: LocationInfoDomain?) : LocationState()
    }

    /** Events the auth host reports to this view model. */
    sealed class Event {
        class LocationReceived(val locationInfo: LocationInfoDomain) : Event()
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.LocationReceived ->
                updateCurrentLocation(LocationState.LocationAvailable(event.locationInfo))
        }
    }

    fun updateCurrentLocation(locationState: LocationState) {
        // Any state other than LocationAvailable clears locationInfo to null. The field is updated
        // before the emit, so it already reflects the new state when collectors run.
        locationInfo = (locationState as? LocationState.LocationAvailable)?.locationInfo
        viewModelScope.launch { locationFlow.emit(locationState) }
    }

}
