/*
 * Implements AuthRepository for sign-in and onboarding. Each network method turns domain values
 * into a request object, sends it through NetworkApi and, in most cases, converts the reply with
 * mapToDomainModel inside a callApi block that shares one CloudErrorMapper, so callers get a
 * Result. Many requests carry a DeviceInfoRequest copied field by field from a DeviceInfoDomain,
 * with the push token read from SecurePrefs. Some of these copies include the GPS fields and the
 * rest omit them. Prefs-backed properties and setters hold the tokens, phone, partner client data,
 * adjust values, pending OTP screen data and re-identification data that later calls read, and
 * sendTaxId depends on several of them. clearAll wipes both the database and the preferences.
 */
package com.bank.data.repository

import androidx.lifecycle.LiveData
import com.bank.data.database.AppDatabase
import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.address.CitiesRequest
import com.bank.data.network.model.auth.AuthResendOtpRequest
import com.bank.data.network.model.auth.AuthSelectCardRequest
import com.bank.data.network.model.auth.AuthSendOtpRequest
import com.bank.data.network.model.auth.AuthSendPhoneRequest
import com.bank.data.network.model.auth.AuthValidatePinRequest
import com.bank.data.network.model.auth.DiyaAviableRequest
import com.bank.data.network.model.auth.GetAccessTokenRequest
import com.bank.data.network.model.auth.PasswordSignInRequest
import com.bank.data.network.model.auth.SelectAuthenticationMethodPreviewRequest
import com.bank.data.network.model.auth.SignInRequest
import com.bank.data.network.model.onboarding.AcceptRequest
import com.bank.data.network.model.onboarding.AuthSendEmailRequest
import com.bank.data.network.model.onboarding.AuthSendTaxIdRequest
import com.bank.data.network.model.onboarding.CallTimeRequest
import com.bank.data.network.model.onboarding.CheckBoxRequest
import com.bank.data.network.model.onboarding.ContactDataRequest
import com.bank.data.network.model.onboarding.DeviceInfoRequest
import com.bank.data.network.model.onboarding.FileData
import com.bank.data.network.model.onboarding.LocationRequest
import com.bank.data.network.model.onboarding.QuestionnairePersonalInfoRequest
import com.bank.data.network.model.onboarding.SelectAuthDocRequest
import com.bank.data.network.model.onboarding.SelectIdentificationMethodRequest
import com.bank.data.network.model.onboarding.SendCertPubKeyRequest
import com.bank.data.network.model.onboarding.SendPhotoDocumentRequest
import com.bank.data.network.model.onboarding.SendSelfieRequest
import com.bank.data.network.model.onboarding.SendSignCertificatesRequest
import com.bank.data.network.model.onboarding.SendSignCurrencyPdfRequest
import com.bank.data.network.model.onboarding.SendSignFilesRequest
import com.bank.data.network.model.onboarding.SourceInfo
import com.bank.data.network.model.onboarding.SourcesOfRevenueRequest
import com.bank.data.network.model.onboarding.TaxResidencyRequest
import com.bank.data.network.model.onboarding.WorkInfoInfoRequest
import com.bank.data.network.model.onboarding.YourPositionRequest
import com.bank.data.network.model.onboarding.YourWorkInfoRequest
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.ErrorWithClose
import com.bank.domain.model.Result
import com.bank.domain.model.address.City
import com.bank.domain.model.address.StreetType
import com.bank.domain.model.auth.AuthCard
import com.bank.domain.model.auth.AuthData
import com.bank.domain.model.auth.ContactDataDomain
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.auth.FilesData
import com.bank.domain.model.auth.QuestionnaireCheckBoxInfoDomain
import com.bank.domain.model.auth.QuestionnairePersonalInfoDomain
import com.bank.domain.model.auth.SourceInfoDomain
import com.bank.domain.model.auth.WorkInfoDomain
import com.bank.domain.model.publickey.ServerPublicKey
import com.bank.domain.model.reidentification.PendingReidentificationRequestData
import com.bank.domain.repository.AuthRepository

/**
 * The class keeps no state of its own, so anything shared between calls lives in prefs. networkApi
 * serves every remote call. appDatabase is touched only by clearAll. mapper is never used
 * directly; it is passed into each callApi invocation along with the block whose value becomes the
 * Result payload.
 */
class AuthRepositoryImpl(
    private val networkApi: NetworkApi,
    private val prefs: SecurePrefs,
    private val mapper: CloudErrorMapper,
    private val appDatabase: AppDatabase
) : AuthRepository {

    /**
     * Calls the acceptPdfUdbo endpoint without building any request locally and maps the reply to
     * AuthData. Unlike sendDocUrl, it sends no device snapshot.
     */
    override suspend fun acceptPdfUdbo(): Result<AuthData> {
        // callApi receives mapper together with the block and produces the Result returned here.
        // The block's last expression, the mapped response, is what a successful Result carries.
        return callApi(mapper) {
            networkApi.acceptPdfUdbo().mapToDomainModel()
        }
    }

    /**
     * switches may be null and is placed into the request unchanged under
     * select_authentication_method_info. A null or empty map is not filtered here, so what goes on
     * the wire in those cases depends on how the request type serializes.
     */
    override suspend fun submitSwitches(switches: Map<String, Boolean>?): Result<AuthData> {
        return callApi(mapper) {
            // Named arguments bind the snake_case request field to the map, so reordering the
            // request's constructor parameters will not break this call.
            val request = SelectAuthenticationMethodPreviewRequest(select_authentication_method_info = switches)
            networkApi.submitSwitches(request).mapToDomainModel()
        }
    }

    /**
     * Tables are cleared first and prefs second, with no try block. If clearAllTables throws,
     * prefs are left untouched and every prefs-backed getter below keeps returning the old session
     * values.
     */
    override suspend fun clearAll() {
        appDatabase.clearAllTables()
        // Every token, phone, password, client id and pending value read by this class comes from
        // prefs, so after this call they reflect whatever prefs.clearAll leaves behind.
        prefs.clearAll()
    }

    /**
     * Only the pending-OTP data is dropped here, in contrast to clearAll. setPendingOtp writes the
     * values that the otpScreen properties and otpType read back.
     */
    override suspend fun clearPendingOtp() {
        prefs.clearPendingOtp()
    }

    /**
     * Calls the Diya callback endpoint with no arguments and maps the reply to AuthData.
     */
    override suspend fun diyaCallBack(): Result<AuthData> {
        return callApi(mapper) {
            networkApi.diyaCallBack().mapToDomainModel()
        }
    }

    /**
     * Builds a device snapshot without the GPS fields, pairs it with the stored Nortazo client id
     * and returns a pair of strings. Which element of the pair is which is decided by
     * mapToDomainModel on the response type, not here.
     */
    override suspend fun getAccessTokenRequest(deviceInfoDomain: DeviceInfoDomain): Result<Pair<String, String>> {
        // This is the only call in the class that passes isShowErrorScreen = true to callApi.
        // Every other call relies on callApi's default for that flag.
        return callApi(mapper, isShowErrorScreen = true) {
            // A null fcmToken is sent as an empty string. The location fields, latitude through
            // isGPS, are not passed, so DeviceInfoRequest must declare defaults for them, because
            // Kotlin requires a default for any constructor parameter left out of a named-argument
            // call.
            val deviceInfoRequest = DeviceInfoRequest(
                firebaseToken = prefs.fcmToken ?: "",
                deviceType = deviceInfoDomain.deviceType,
                img = deviceInfoDomain.img,
                currency = deviceInfoDomain.currency,
                language = deviceInfoDomain.language,
                deviceName = deviceInfoDomain.deviceName,
                model = deviceInfoDomain.model,
                osType = deviceInfoDomain.osType,
                osVersion = deviceInfoDomain.osVersion,
                appVersion = deviceInfoDomain.appVersion,
                screenSize = deviceInfoDomain.screenSize,
                connectType = deviceInfoDomain.connectType,
                operatorName = deviceInfoDomain.operatorName,
                operatorCode = deviceInfoDomain.operatorCode,
                wifiName = deviceInfoDomain.wifiName,
                audioType = deviceInfoDomain.audioType,
                batteryLevel = deviceInfoDomain.batteryLevel,
                hasWatch = deviceInfoDomain.hasWatch,
                watchModel = deviceInfoDomain.watchModel,
                localTime = deviceInfoDomain.localTime,
                has3dTouch = deviceInfoDomain.has3dTouch,
                biometricsType = deviceInfoDomain.biometricsType,
                ip = deviceInfoDomain.ip,
                isVPN = deviceInfoDomain.isVPN,
                dateTimeStamp = deviceInfoDomain.dateTimeStamp,
                deviceIdConst = deviceInfoDomain.deviceIdConst
            )
            // partnerClientUid is read from prefs at call time. It is null when
            // saveNortazoClientId was never called or was given null.
            val getAccessTokenRequestApi = GetAccessTokenRequest(
                deviceInfo = deviceInfoRequest,
                partnerClientUid = prefs.nortazoClientId
            )
            networkApi.getAccessTokenRequest(getAccessTokenRequestApi).mapToDomainModel()
        }
    }

    /**
     * Returns the value last stored by saveAppPassword, or null when prefs holds none.
     */
    override suspend fun getAppPassword(): String? {
        return prefs.appPassword
    }

    /**
     * query goes into CitiesRequest unchanged, with no trimming and no minimum length. An empty
     * string, for example, still triggers a request.
     */
    override suspend fun getCitiesList(query: String): Result<List<City>> {
        return callApi(mapper) {
            val citiesRequest = CitiesRequest(cityName = query)
            networkApi.getCities(citiesRequest).mapToDomainModel()
        }
    }

    /**
     * Declared non-null, unlike most prefs-backed values in this class, so callers need no null
     * handling for it.
     */
    override val deviceId: String get() {
        return prefs.deviceId
    }

    /**
     * Not suspend, so plain code can call it. It reads the flag written by setBKIIdentification.
     */
    override fun getIsBKIIdentification(): Boolean {
        return prefs.bKIIdentification
    }

    /**
     * Null when no client id was saved. sendTaxId will not contact the server when this is null or
     * blank, and getAccessTokenRequest sends it as partnerClientUid.
     */
    override val nortazoClientId: String? get() {
        return prefs.nortazoClientId
    }

    /**
     * This property and the last and patronymic name properties below read what the matching
     * saveNortazoUser methods stored. Each may be null independently of the others.
     */
    override val nortazoUserFirstName: String? get() {
        return prefs.getNortazoUserFirstName()
    }

    override val nortazoUserLastName: String? get() {
        return prefs.getNortazoUserLastName()
    }

    override val nortazoUserPatronymicName: String? get() {
        return prefs.getNortazoUserPatronymicName()
    }

    /**
     * Fetches the need-call state with no arguments. sendNeedToCall uses a separate endpoint.
     */
    override suspend fun getNeedCall(): Result<AuthData> {
        return callApi(mapper) {
            networkApi.getNeedCall().mapToDomainModel()
        }
    }

    /**
     * This and the next three properties read back the values handed to setPendingOtp, which
     * accepts nulls, so each may be null.
     */
    override val otpScreenDescription: String? get() {
        return prefs.otpScreenDescription
    }

    override val otpScreenImage: String? get() {
        return prefs.otpScreenImage
    }

    override val otpScreenTitle: String? get() {
        return prefs.otpScreenTitle
    }

    override val otpType: String? get() {
        return prefs.otpType
    }

    /**
     * Returns the pending-OTP flag as a plain Boolean straight from prefs.
     */
    override suspend fun getPendingOtp(): Boolean {
        return prefs.pendingOtp
    }

    /**
     * Returns the order id, Diya request id and VPO flag stored by setPendingReIdentification, or
     * null when none is stored.
     */
    override val pendingReIdentification: PendingReidentificationRequestData? get() {
        return prefs.getPendingReIdentification()
    }

    /**
     * Null when no refresh token has been saved through saveRefreshToken.
     */
    override suspend fun getRefreshToken(): String? {
        return prefs.refreshToken
    }

    /**
     * Returned straight from prefs, with no caching or transformation here, so every observer
     * watches the object prefs owns and sees whatever prefs posts to it.
     */
    override val requireLocationUpdates: LiveData<Boolean> get() {
        return prefs.requireLocationUpdates
    }

    /**
     * Reads the code stored by saveSelectedProductCode, and may be null.
     */
    override val selectedProductCode: String? get() {
        return prefs.getSelectedProductCode()
    }

    /**
     * The key is requested per card id from the PIN-check endpoint. validatePin expects a PIN that
     * the caller has already encrypted; this class performs no encryption.
     */
    override suspend fun getServerPublicKey(cardId: String): Result<ServerPublicKey> {
        return callApi(mapper) {
            networkApi.getServerPublicKeyForPinCheck(cardId).mapToDomainModel()
        }
    }

    /**
     * Takes no input and maps the returned list to StreetType domain objects.
     */
    override suspend fun getStreetTypes(): Result<List<StreetType>> {
        return callApi(mapper) {
            networkApi.getStreetTypes().mapToDomainModel()
        }
    }

    /**
     * A non-null phone, written by saveUserPhone.
     */
    override val userPhone: String get() {
        return prefs.phone
    }

    /**
     * The request carries only deviceInfo, and this is one of the snapshots that includes the GPS
     * fields.
     */
    override suspend fun onSignPasswordSuccess(deviceInfoDomain: DeviceInfoDomain): Result<AuthData> {
        return callApi(mapper) {
            // Unlike getAccessTokenRequest, this copy passes latitude, longitude, timeGPS,
            // isUserEnable, altitude, both accuracies and isGPS. A null fcmToken still becomes an
            // empty string.
            val passwordSignInRequest: PasswordSignInRequest = PasswordSignInRequest(
                deviceInfo = DeviceInfoRequest(
                    firebaseToken = prefs.fcmToken ?: "",
                    deviceType = deviceInfoDomain.deviceType,
                    img = deviceInfoDomain.img,
                    currency = deviceInfoDomain.currency,
                    language = deviceInfoDomain.language,
                    deviceName = deviceInfoDomain.deviceName,
                    model = deviceInfoDomain.model,
                    osType = deviceInfoDomain.osType,
                    osVersion = deviceInfoDomain.osVersion,
                    appVersion = deviceInfoDomain.appVersion,
                    screenSize = deviceInfoDomain.screenSize,
                    connectType = deviceInfoDomain.connectType,
                    operatorName = deviceInfoDomain.operatorName,
                    operatorCode = deviceInfoDomain.operatorCode,
                    wifiName = deviceInfoDomain.wifiName,
                    audioType = deviceInfoDomain.audioType,
                    batteryLevel = deviceInfoDomain.batteryLevel,
                    hasWatch = deviceInfoDomain.hasWatch,
                    watchModel = deviceInfoDomain.watchModel,
                    localTime = deviceInfoDomain.localTime,
                    has3dTouch = deviceInfoDomain.has3dTouch,
                    biometricsType = deviceInfoDomain.biometricsType,
                    ip = deviceInfoDomain.ip,
                    isVPN = deviceInfoDomain.isVPN,
                    dateTimeStamp = deviceInfoDomain.dateTimeStamp,
                    latitude = deviceInfoDomain.latitude,
                    longitude = deviceInfoDomain.longitude,
                    timeGPS = deviceInfoDomain.timeGPS,
                    isUserEnable = deviceInfoDomain.isUserEnable,
                    altitude = deviceInfoDomain.altitude,
                    horizontalAccuracy = deviceInfoDomain.horizontalAccuracy,
                    verticalAccuracy = deviceInfoDomain.verticalAccuracy,
                    isGPS = deviceInfoDomain.isGPS,
                    deviceIdConst = deviceInfoDomain.deviceIdConst
                )
            )
            networkApi.onSignPasswordSuccess(passwordSignInRequest).mapToDomainModel()
        }
    }

    /**
     * status is sent as given inside DiyaAviableRequest, so both true and false reach the server.
     */
    override suspend fun openDiyaStatus(status: Boolean): Result<AuthData> {
        return callApi(mapper) {
            val diyaAviableRequest = DiyaAviableRequest(status = status)
            networkApi.openDiyaStatus(diyaAviableRequest).mapToDomainModel()
        }
    }

    /**
     * Takes no arguments and only maps the server's reply to AuthData.
     */
    override suspend fun rePhotoDocument(): Result<AuthData> {
        return callApi(mapper) {
            networkApi.rePhotoDocument().mapToDomainModel()
        }
    }

    /**
     * Takes no arguments and maps the server's reply to AuthData.
     */
    override suspend fun repeatVideoTimeOut(): Result<AuthData> {
        return callApi(mapper) {
            networkApi.repeatVideoTimeOut().mapToDomainModel()
        }
    }

    /**
     * Returns Result<Unit> because the raw endpoint result is returned without mapToDomainModel.
     * savedPhone is passed positionally as the first AuthResendOtpRequest argument.
     */
    override suspend fun resendOnboardOtp(savedPhone: String): Result<Unit> {
        return callApi(mapper) {
            val authResendOtpRequest = AuthResendOtpRequest(savedPhone)
            networkApi.authResendOtpOnboard(authResendOtpRequest)
        }
    }

    /**
     * Uses the same request type as resendOnboardOtp but a different endpoint, and this reply is
     * mapped to AuthData.
     */
    override suspend fun resendOtp(phone: String): Result<AuthData> {
        return callApi(mapper) {
            val authResendOtpRequest = AuthResendOtpRequest(phone)
            networkApi.authResendOtp(authResendOtpRequest).mapToDomainModel()
        }
    }

    /**
     * userPhone goes to the endpoint as a raw argument rather than inside a request object.
     */
    override suspend fun rollBack(userPhone: String): Result<AuthData> {
        return callApi(mapper) {
            networkApi.rollBack(userPhone).mapToDomainModel()
        }
    }

    /**
     * The adjust id and token saved here drive the choice of referral program in sendTaxId. A
     * stored token selects the adjust branch, and the id then selects the program. Nulls are
     * passed to prefs as given.
     */
    override suspend fun saveAdjustId(adjustId: String?) {
        prefs.saveAdjustId(adjustId)
    }

    /**
     * Whether a token is stored decides which branch sendTaxId takes when it derives
     * oRefProgramIdLocal.
     */
    override suspend fun saveAdjustToken(adjustToken: String?) {
        prefs.saveAdjustToken(adjustToken)
    }

    /**
     * The new password is written first, then clearBiometricData runs. Any change through this
     * method therefore also discards the stored biometric data, so re-enrolment has to happen
     * after this returns.
     */
    override suspend fun saveAppPassword(password: String) {
        prefs.saveAppPassword(password)
        prefs.clearBiometricData()
    }

    /**
     * The stored value is read back through nortazoClientId. sendTaxId uses it both as its guard
     * and as a fallback partner uid.
     */
    override suspend fun saveNortazoClientId(nortazoClientId: String?) {
        prefs.saveNortazoCLientId(nortazoClientId)
    }

    override suspend fun saveNortazoUserFirstName(firstName: String?) {
        prefs.saveNortazoUserFirstName(firstName)
    }

    override suspend fun saveNortazoUserLastName(lastName: String?) {
        prefs.saveNortazoUserLastName(lastName)
    }

    override suspend fun saveNortazoUserPatronymicName(patronymicName: String?) {
        prefs.saveNortazoUserPatronymicName(patronymicName)
    }

    /**
     * Stored as the Oranta client uid. sendTaxId sends it as oPartnerClientUid in preference to
     * the Nortazo client id whenever it is non-null.
     */
    override suspend fun saveOrantaClientGuId(clientGuId: String?) {
        prefs.saveOrantaClientUid(clientGuId)
    }

    /**
     * Overwrites the token that getRefreshToken returns.
     */
    override suspend fun saveRefreshToken(token: String) {
        prefs.saveRefreshToken(token)
    }

    /**
     * Written through setSelectedProductCode and read back by selectedProductCode.
     */
    override suspend fun saveSelectedProductCode(productCode: String) {
        prefs.setSelectedProductCode(productCode)
    }

    /**
     * The value written here is what the non-null userPhone property returns.
     */
    override suspend fun saveUserPhone(phone: String) {
        prefs.savePhone(phone)
    }

    /**
     * Only card.id is sent as cardId; no other AuthCard field reaches the request.
     */
    override suspend fun selectCard(card: AuthCard): Result<AuthData> {
        return callApi(mapper) {
            val cardsRequest = AuthSelectCardRequest(cardId = card.id)
            networkApi.authSelectCard(cardsRequest).mapToDomainModel()
        }
    }

    /**
     * The method string is passed through unvalidated as selectIdentificationMethod.
     */
    override suspend fun selectIdentificationMethod(identificationMethod: String): Result<AuthData> {
        return callApi(mapper) {
            val identificationMethodRequest =
                SelectIdentificationMethodRequest(selectIdentificationMethod = identificationMethod)
            networkApi.authSelectIdentificationMethod(identificationMethodRequest)
                .mapToDomainModel()
        }
    }

    /**
     * Sends the checkbox categories together with a device snapshot that omits the GPS fields.
     */
    override suspend fun sendCheckBoxInfo(questionnaireCheckBoxInfoDomain: QuestionnaireCheckBoxInfoDomain): Result<AuthData> {
        return callApi(mapper) {
            // Device fields come from questionnaireCheckBoxInfoDomain.deviceInfo, not from a
            // separate parameter, while the push token still comes from prefs.
            val checkBoxRequest: CheckBoxRequest = CheckBoxRequest(
                check_box_categories_info = questionnaireCheckBoxInfoDomain.check_box_categories_info,
                deviceInfo = DeviceInfoRequest(
                    firebaseToken = prefs.fcmToken ?: "",
                    deviceType = questionnaireCheckBoxInfoDomain.deviceInfo.deviceType,
                    img = questionnaireCheckBoxInfoDomain.deviceInfo.img,
                    currency = questionnaireCheckBoxInfoDomain.deviceInfo.currency,
                    language = questionnaireCheckBoxInfoDomain.deviceInfo.language,
                    deviceName = questionnaireCheckBoxInfoDomain.deviceInfo.deviceName,
                    model = questionnaireCheckBoxInfoDomain.deviceInfo.model,
                    osType = questionnaireCheckBoxInfoDomain.deviceInfo.osType,
                    osVersion = questionnaireCheckBoxInfoDomain.deviceInfo.osVersion,
                    appVersion = questionnaireCheckBoxInfoDomain.deviceInfo.appVersion,
                    screenSize = questionnaireCheckBoxInfoDomain.deviceInfo.screenSize,
                    connectType = questionnaireCheckBoxInfoDomain.deviceInfo.connectType,
                    operatorName = questionnaireCheckBoxInfoDomain.deviceInfo.operatorName,
                    operatorCode = questionnaireCheckBoxInfoDomain.deviceInfo.operatorCode,
                    wifiName = questionnaireCheckBoxInfoDomain.deviceInfo.wifiName,
                    audioType = questionnaireCheckBoxInfoDomain.deviceInfo.audioType,
                    batteryLevel = questionnaireCheckBoxInfoDomain.deviceInfo.batteryLevel,
                    hasWatch = questionnaireCheckBoxInfoDomain.deviceInfo.hasWatch,
                    watchModel = questionnaireCheckBoxInfoDomain.deviceInfo.watchModel,
                    localTime = questionnaireCheckBoxInfoDomain.deviceInfo.localTime,
                    has3dTouch = questionnaireCheckBoxInfoDomain.deviceInfo.has3dTouch,
                    biometricsType = questionnaireCheckBoxInfoDomain.deviceInfo.biometricsType,
                    ip = questionnaireCheckBoxInfoDomain.deviceInfo.ip,
                    isVPN = questionnaireCheckBoxInfoDomain.deviceInfo.isVPN,
                    dateTimeStamp = questionnaireCheckBoxInfoDomain.deviceInfo.dateTimeStamp,
                    deviceIdConst = questionnaireCheckBoxInfoDomain.deviceInfo.deviceIdConst
                )
            )
            networkApi.sendCheckBoxInfo(checkBoxRequest).mapToDomainModel()
        }
    }

    /**
     * Sends the contact persons with a device snapshot that includes the GPS fields, all taken
     * from contactDataDomain.deviceInfo.
     */
    override suspend fun sendContactData(contactDataDomain: ContactDataDomain): Result<AuthData> {
        return callApi(mapper) {
            val contactRequest = ContactDataRequest(
                contact_persons = contactDataDomain.contact_persons,
                deviceInfo = DeviceInfoRequest(
                    firebaseToken = prefs.fcmToken ?: "",
                    deviceType = contactDataDomain.deviceInfo.deviceType,
                    img = contactDataDomain.deviceInfo.img,
                    currency = contactDataDomain.deviceInfo.currency,
                    language = contactDataDomain.deviceInfo.language,
                    deviceName = contactDataDomain.deviceInfo.deviceName,
                    model = contactDataDomain.deviceInfo.model,
                    osType = contactDataDomain.deviceInfo.osType,
                    osVersion = contactDataDomain.deviceInfo.osVersion,
                    appVersion = contactDataDomain.deviceInfo.appVersion,
                    screenSize = contactDataDomain.deviceInfo.screenSize,
                    connectType = contactDataDomain.deviceInfo.connectType,
                    operatorName = contactDataDomain.deviceInfo.operatorName,
                    operatorCode = contactDataDomain.deviceInfo.operatorCode,
                    wifiName = contactDataDomain.deviceInfo.wifiName,
                    audioType = contactDataDomain.deviceInfo.audioType,
                    batteryLevel = contactDataDomain.deviceInfo.batteryLevel,
                    hasWatch = contactDataDomain.deviceInfo.hasWatch,
                    watchModel = contactDataDomain.deviceInfo.watchModel,
                    localTime = contactDataDomain.deviceInfo.localTime,
                    has3dTouch = contactDataDomain.deviceInfo.has3dTouch,
                    biometricsType = contactDataDomain.deviceInfo.biometricsType,
                    ip = contactDataDomain.deviceInfo.ip,
                    isVPN = contactDataDomain.deviceInfo.isVPN,
                    dateTimeStamp = contactDataDomain.deviceInfo.dateTimeStamp,
                    latitude = contactDataDomain.deviceInfo.latitude,
                    longitude = contactDataDomain.deviceInfo.longitude,
                    timeGPS = contactDataDomain.deviceInfo.timeGPS,
                    isUserEnable = contactDataDomain.deviceInfo.isUserEnable,
                    altitude = contactDataDomain.deviceInfo.altitude,
                    horizontalAccuracy = contactDataDomain.deviceInfo.horizontalAccuracy,
                    verticalAccuracy = contactDataDomain.deviceInfo.verticalAccuracy,
                    isGPS = contactDataDomain.deviceInfo.isGPS,
                    deviceIdConst = contactDataDomain.deviceInfo.deviceIdConst
                )
            )
            networkApi.sendContactData(contactRequest).mapToDomainModel()
        }
    }

    /**
     * Wraps a device snapshot without GPS fields in an AcceptRequest. deviceInfo is the only value
     * this method places in the request.
     */
    override suspend fun sendDocUrl(deviceInfoDomain: DeviceInfoDomain): Result<AuthData> {
        return callApi(mapper) {
            val deviceInfo = DeviceInfoRequest(
                firebaseToken = prefs.fcmToken ?: "",
                deviceType = deviceInfoDomain.deviceType,
                img = deviceInfoDomain.img,
                currency = deviceInfoDomain.currency,
                language = deviceInfoDomain.language,
                deviceName = deviceInfoDomain.deviceName,
                model = deviceInfoDomain.model,
                osType = deviceInfoDomain.osType,
                osVersion = deviceInfoDomain.osVersion,
                appVersion = deviceInfoDomain.appVersion,
                screenSize = deviceInfoDomain.screenSize,
                connectType = deviceInfoDomain.connectType,
                operatorName = deviceInfoDomain.operatorName,
                operatorCode = deviceInfoDomain.operatorCode,
                wifiName = deviceInfoDomain.wifiName,
                audioType = deviceInfoDomain.audioType,
                batteryLevel = deviceInfoDomain.batteryLevel,
                hasWatch = deviceInfoDomain.hasWatch,
                watchModel = deviceInfoDomain.watchModel,
                localTime = deviceInfoDomain.localTime,
                has3dTouch = deviceInfoDomain.has3dTouch,
                biometricsType = deviceInfoDomain.biometricsType,
                ip = deviceInfoDomain.ip,
                isVPN = deviceInfoDomain.isVPN,
                dateTimeStamp = deviceInfoDomain.dateTimeStamp,
                deviceIdConst = deviceInfoDomain.deviceIdConst
            )
            val request = AcceptRequest(deviceInfo = deviceInfo)
            networkApi.sendDocUrl(request).mapToDomainModel()
        }
    }

    /**
     * The email is sent as given, with no format check in this class.
     */
    override suspend fun sendEmail(email: String): Result<AuthData> {
        return callApi(mapper) {
            val authSendEmailRequest = AuthSendEmailRequest(email = email)
            networkApi.authSendEmail(authSendEmailRequest).mapToDomainModel()
        }
    }

    /**
     * creditLimit is a String passed straight to the endpoint. Nothing is parsed or range-checked
     * here, so a value such as "abc" is sent as is.
     */
    override suspend fun sendExpectCreditLimit(creditLimit: String): Result<AuthData> {
        return callApi(mapper) {
            networkApi.sendExpectCreditLimit(creditLimit).mapToDomainModel()
        }
    }

    /**
     * error is typed Any? and forwarded unchanged, so how it appears on the wire depends on
     * NetworkApi's converter. data and error may both be null.
     */
    override suspend fun sendFinishedStatus(finishedStatus: String, error: Any?, data: String?): Result<AuthData> {
        return callApi(mapper) {
            networkApi.sendFinishedStatus(finishedStatus, error, data).mapToDomainModel()
        }
    }

    /**
     * Sends nothing but a full device snapshot that includes the GPS fields.
     */
    override suspend fun sendLocationInfo(deviceInfo: DeviceInfoDomain): Result<AuthData> {
        return callApi(mapper) {
            val locationRequest = LocationRequest(
                deviceInfo = DeviceInfoRequest(
                    firebaseToken = prefs.fcmToken ?: "",
                    deviceType = deviceInfo.deviceType,
                    img = deviceInfo.img,
                    currency = deviceInfo.currency,
                    language = deviceInfo.language,
                    deviceName = deviceInfo.deviceName,
                    model = deviceInfo.model,
                    osType = deviceInfo.osType,
                    osVersion = deviceInfo.osVersion,
                    appVersion = deviceInfo.appVersion,
                    screenSize = deviceInfo.screenSize,
                    connectType = deviceInfo.connectType,
                    operatorName = deviceInfo.operatorName,
                    operatorCode = deviceInfo.operatorCode,
                    wifiName = deviceInfo.wifiName,
                    audioType = deviceInfo.audioType,
                    batteryLevel = deviceInfo.batteryLevel,
                    hasWatch = deviceInfo.hasWatch,
                    watchModel = deviceInfo.watchModel,
                    localTime = deviceInfo.localTime,
                    has3dTouch = deviceInfo.has3dTouch,
                    biometricsType = deviceInfo.biometricsType,
                    ip = deviceInfo.ip,
                    isVPN = deviceInfo.isVPN,
                    dateTimeStamp = deviceInfo.dateTimeStamp,
                    latitude = deviceInfo.latitude,
                    longitude =deviceInfo.longitude,
                    timeGPS = deviceInfo.timeGPS,
                    isUserEnable = deviceInfo.isUserEnable,
                    altitude = deviceInfo.altitude,
                    horizontalAccuracy = deviceInfo.horizontalAccuracy,
                    verticalAccuracy = deviceInfo.verticalAccuracy,
                    isGPS = deviceInfo.isGPS,
                    deviceIdConst = deviceInfo.deviceIdConst
                )
            )
            networkApi.sendLocationInfo(locationRequest).mapToDomainModel()
        }
    }

    /**
     * Delegates to sendMultiPhotoData with networkApi and the list. Its return value becomes the
     * block's result, so that helper has to produce the AuthData itself.
     */
    override suspend fun sendMultiPhoto(base64Strings: ArrayList<String>): Result<AuthData> {
        return callApi(mapper) {
            sendMultiPhotoData(networkApi, base64Strings)
        }
    }

    /**
     * Takes no arguments and maps the reply to AuthData.
     */
    override suspend fun sendNeedToCall(): Result<AuthData> {
        return callApi(mapper) {
            networkApi.sendNeedToCall().mapToDomainModel()
        }
    }

    /**
     * Differs from sendOtp only in the endpoint; both wrap the code in AuthSendOtpRequest.
     */
    override suspend fun sendOnboardOtp(otp: String): Result<AuthData> {
        return callApi(mapper) {
            val authSendOtpRequest = AuthSendOtpRequest(otp = otp)
            networkApi.authSendOtpOnboard(authSendOtpRequest).mapToDomainModel()
        }
    }

    override suspend fun sendOtp(otp: String): Result<AuthData> {
        return callApi(mapper) {
            val authSendOtpRequest = AuthSendOtpRequest(otp = otp)
            networkApi.authSendOtp(authSendOtpRequest).mapToDomainModel()
        }
    }

    /**
     * phone becomes login, while myModulus, myExponent and the three optional name parts pass
     * through unchanged. The named arguments map modulus and exponent correctly even though the
     * parameter order differs from the request's.
     */
    override suspend fun sendPhone(
        phone: String,
        myModulus: String,
        myExponent: String,
        lName: String?,
        fName: String?,
        mName: String?
    ): Result<AuthData> {
        return callApi(mapper) {
            val authSendPhoneRequest =
                AuthSendPhoneRequest(
                    login = phone,
                    exponent = myExponent,
                    modulus = myModulus,
                    fName = fName,
                    lName = lName,
                    mName = mName
                )
            networkApi.authSendPhone(authSendPhoneRequest).mapToDomainModel()
        }
    }

    /**
     * pageId and base64String become page_id and content. Nothing here checks that the string is
     * valid Base64.
     */
    override suspend fun sendPhotoDocument(pageId: String, base64String: String): Result<AuthData> {
        return callApi(mapper) {
            val sendPhotoDocumentRequest =
                SendPhotoDocumentRequest(
                    page_id = pageId,
                    content = base64String
                )
            networkApi.sendPhotoDocument(sendPhotoDocumentRequest).mapToDomainModel()
        }
    }

    /**
     * Sends personal, living and registration info with a device snapshot that omits the GPS
     * fields. The domain's livingInfoData and registrationInfoData fill living_info and
     * registration_info.
     */
    override suspend fun sendQuestionnairePersonalInfo(questionnairePersonalInfoDomain: QuestionnairePersonalInfoDomain): Result<AuthData> {
        return callApi(mapper) {
            val questionnairePersonalInfoRequest = QuestionnairePersonalInfoRequest(
                deviceInfo = DeviceInfoRequest(
                    firebaseToken = prefs.fcmToken ?: "",
                    deviceType = questionnairePersonalInfoDomain.deviceInfo.deviceType,
                    img = questionnairePersonalInfoDomain.deviceInfo.img,
                    currency = questionnairePersonalInfoDomain.deviceInfo.currency,
                    language = questionnairePersonalInfoDomain.deviceInfo.language,
                    deviceName = questionnairePersonalInfoDomain.deviceInfo.deviceName,
                    model = questionnairePersonalInfoDomain.deviceInfo.model,
                    osType = questionnairePersonalInfoDomain.deviceInfo.osType,
                    osVersion = questionnairePersonalInfoDomain.deviceInfo.osVersion,
                    appVersion = questionnairePersonalInfoDomain.deviceInfo.appVersion,
                    screenSize = questionnairePersonalInfoDomain.deviceInfo.screenSize,
                    connectType = questionnairePersonalInfoDomain.deviceInfo.connectType,
                    operatorName = questionnairePersonalInfoDomain.deviceInfo.operatorName,
                    operatorCode = questionnairePersonalInfoDomain.deviceInfo.operatorCode,
                    wifiName = questionnairePersonalInfoDomain.deviceInfo.wifiName,
                    audioType = questionnairePersonalInfoDomain.deviceInfo.audioType,
                    batteryLevel = questionnairePersonalInfoDomain.deviceInfo.batteryLevel,
                    hasWatch = questionnairePersonalInfoDomain.deviceInfo.hasWatch,
                    watchModel = questionnairePersonalInfoDomain.deviceInfo.watchModel,
                    localTime = questionnairePersonalInfoDomain.deviceInfo.localTime,
                    has3dTouch = questionnairePersonalInfoDomain.deviceInfo.has3dTouch,
                    biometricsType = questionnairePersonalInfoDomain.deviceInfo.biometricsType,
                    ip = questionnairePersonalInfoDomain.deviceInfo.ip,
                    isVPN = questionnairePersonalInfoDomain.deviceInfo.isVPN,
                    dateTimeStamp = questionnairePersonalInfoDomain.deviceInfo.dateTimeStamp,
                    deviceIdConst = questionnairePersonalInfoDomain.deviceInfo.deviceIdConst
                ),
                personal_info = questionnairePersonalInfoDomain.personal_info,
                living_info = questionnairePersonalInfoDomain.livingInfoData,
                registration_info = questionnairePersonalInfoDomain.registrationInfoData
            )
            networkApi.sendQuestionnairePersonalInfo(questionnairePersonalInfoRequest)
                .mapToDomainModel()
        }
    }

    override suspend fun sendRetryStatus(): Result<AuthData> {
        return callApi(mapper) {
            networkApi.sendRetryStatus().mapToDomainModel()
        }
    }

    /**
     * methodBoarding becomes doc_type, deepLink becomes diya_link and step keeps its name. Both
     * nullable values pass through as null when absent.
     */
    override suspend fun sendSelectAuthDoc(
        methodBoarding: String,
        deepLink: String?,
        step: String?
    ): Result<AuthData> {
        return callApi(mapper) {
            val selectAuthDocRequest = SelectAuthDocRequest(
                doc_type = methodBoarding,
                diya_link = deepLink,
                step = step
            )
            networkApi.sendSelectAuthDoc(selectAuthDocRequest).mapToDomainModel()
        }
    }

    /**
     * cardId goes to the endpoint as a raw argument.
     */
    override suspend fun sendSelectCardProduct(cardId: String): Result<AuthData> {
        return callApi(mapper) {
            networkApi.sendSelectCardProduct(cardId).mapToDomainModel()
        }
    }

    /**
     * The selfie string is wrapped as content with no size or format check.
     */
    override suspend fun sendSelfieDocument(base64String: String): Result<AuthData> {
        return callApi(mapper) {
            val sendSelfieRequest = SendSelfieRequest(
                content = base64String
            )
            networkApi.sendSelfieDocument(sendSelfieRequest).mapToDomainModel()
        }
    }

    /**
     * Each FilesData becomes one SendSignFilesRequest, keeping content, url and type in the
     * original order. An empty list still produces a request and a server call.
     */
    override suspend fun sendSignCertificates(listCertificateBase64: ArrayList<FilesData>): Result<AuthData> {
        return callApi(mapper) {
            val signCertificates = listCertificateBase64.map {
                SendSignFilesRequest(
                    content = it.content,
                    url = it.url,
                    type = it.type
                )
            }
            val sendSignCertificatesRequest =
                SendSignCertificatesRequest(signCertificates)
            networkApi.sendSignCertificates(sendSignCertificatesRequest).mapToDomainModel()
        }
    }

    /**
     * Returns Result<Unit> because the endpoint result is not mapped. The signed data and url go
     * into a FileData, while the certificate, account id, screen code and email sit at the top
     * level of the request.
     */
    override suspend fun sendSignCurrencyPdf(
        url: String?,
        base64EncodeCert: String?,
        base64SignData: String?,
        deviceInfoDomain: DeviceInfoDomain,
        contractAccountID: String?,
        screenCode: String?,
        email: String?
    ): Result<Unit> {
        return callApi(mapper) {
            // base64SignData becomes the file's content next to url, and both may be null.
            val fileData = FileData(content = base64SignData, url = url)
            // This snapshot omits the GPS fields.
            val deviceInfo = DeviceInfoRequest(
                firebaseToken = prefs.fcmToken ?: "",
                deviceType = deviceInfoDomain.deviceType,
                img = deviceInfoDomain.img,
                currency = deviceInfoDomain.currency,
                language = deviceInfoDomain.language,
                deviceName = deviceInfoDomain.deviceName,
                model = deviceInfoDomain.model,
                osType = deviceInfoDomain.osType,
                osVersion = deviceInfoDomain.osVersion,
                appVersion = deviceInfoDomain.appVersion,
                screenSize = deviceInfoDomain.screenSize,
                connectType = deviceInfoDomain.connectType,
                operatorName = deviceInfoDomain.operatorName,
                operatorCode = deviceInfoDomain.operatorCode,
                wifiName = deviceInfoDomain.wifiName,
                audioType = deviceInfoDomain.audioType,
                batteryLevel = deviceInfoDomain.batteryLevel,
                hasWatch = deviceInfoDomain.hasWatch,
                watchModel = deviceInfoDomain.watchModel,
                localTime = deviceInfoDomain.localTime,
                has3dTouch = deviceInfoDomain.has3dTouch,
                biometricsType = deviceInfoDomain.biometricsType,
                ip = deviceInfoDomain.ip,
                isVPN = deviceInfoDomain.isVPN,
                dateTimeStamp = deviceInfoDomain.dateTimeStamp,
                deviceIdConst = deviceInfoDomain.deviceIdConst
            )
            // contractAccountID maps to aggrId, base64EncodeCert to base64_sert_data and
            // screenCode to screenIssue.
            val sendSignCurrencyPdfRequest =
                SendSignCurrencyPdfRequest(
                    aggrId = contractAccountID,
                    base64_sert_data = base64EncodeCert,
                    file = fileData,
                    deviceInfo = deviceInfo,
                    screenIssue = screenCode,
                    email = email
                )
            networkApi.sendSignCurrencyPdf(sendSignCurrencyPdfRequest)
        }
    }

    /**
     * All three Base64 strings are non-null and are sent together with a device snapshot that
     * includes the GPS fields.
     */
    override suspend fun sendSignDocument(
        base64PubKey: String,
        base64EncodeCert: String,
        base64Image: String,
        deviceInfoDomain: DeviceInfoDomain
    ): Result<AuthData> {
        return callApi(mapper) {
            val deviceInfo: DeviceInfoRequest = DeviceInfoRequest(
                firebaseToken = prefs.fcmToken ?: "",
                deviceType = deviceInfoDomain.deviceType,
                img = deviceInfoDomain.img,
                currency = deviceInfoDomain.currency,
                language = deviceInfoDomain.language,
                deviceName = deviceInfoDomain.deviceName,
                model = deviceInfoDomain.model,
                osType = deviceInfoDomain.osType,
                osVersion = deviceInfoDomain.osVersion,
                appVersion = deviceInfoDomain.appVersion,
                screenSize = deviceInfoDomain.screenSize,
                connectType = deviceInfoDomain.connectType,
                operatorName = deviceInfoDomain.operatorName,
                operatorCode = deviceInfoDomain.operatorCode,
                wifiName = deviceInfoDomain.wifiName,
                audioType = deviceInfoDomain.audioType,
                batteryLevel = deviceInfoDomain.batteryLevel,
                hasWatch = deviceInfoDomain.hasWatch,
                watchModel = deviceInfoDomain.watchModel,
                localTime = deviceInfoDomain.localTime,
                has3dTouch = deviceInfoDomain.has3dTouch,
                biometricsType = deviceInfoDomain.biometricsType,
                ip = deviceInfoDomain.ip,
                isVPN = deviceInfoDomain.isVPN,
                dateTimeStamp = deviceInfoDomain.dateTimeStamp,
                latitude = deviceInfoDomain.latitude,
                longitude = deviceInfoDomain.longitude,
                timeGPS = deviceInfoDomain.timeGPS,
                isUserEnable = deviceInfoDomain.isUserEnable,
                altitude = deviceInfoDomain.altitude,
                horizontalAccuracy = deviceInfoDomain.horizontalAccuracy,
                verticalAccuracy = deviceInfoDomain.verticalAccuracy,
                isGPS = deviceInfoDomain.isGPS,
                deviceIdConst = deviceInfoDomain.deviceIdConst
            )
            // base64PubKey becomes public_key, base64EncodeCert becomes base64_sert_data and
            // base64Image becomes content.
            val sendCertPubKeyRequest = SendCertPubKeyRequest(
                public_key = base64PubKey,
                base64_sert_data = base64EncodeCert,
                content = base64Image,
                deviceInfo = deviceInfo
            )
            networkApi.sendSignDocument(sendCertPubKeyRequest).mapToDomainModel()
        }
    }

    /**
     * Each SourceInfoDomain maps to a SourceInfo with id, amount and otherDescription, in the same
     * order. An empty list is still sent.
     */
    override suspend fun sendSourcesOfRevenueInfo(sourcesOfRevenue: List<SourceInfoDomain>): Result<AuthData> {
        return callApi(mapper) {
            val sourcesOfRevenueInfo = sourcesOfRevenue.map {
                SourceInfo(
                    id = it.id,
                    amount = it.amount,
                    otherDescription = it.otherDescription
                )
            }
            val sourcesOfRevenueRequest = SourcesOfRevenueRequest(sourcesOfRevenueInfo)
            networkApi.sendSourcesOfRevenueInfo(sourcesOfRevenueRequest).mapToDomainModel()
        }
    }

    /**
     * Not wrapped in callApi and returns Unit, so no Result is produced. Any exception from
     * networkApi.sendStatus propagates to the caller instead of going through mapper.
     */
    override suspend fun sendStatus(status: String) {
        networkApi.sendStatus(status)
    }

    /**
     * Guarded by the stored Nortazo client id. When it is null, empty or whitespace only, such as
     * "  ", no request is sent and a failure carrying ErrorWithClose comes back at once. Otherwise
     * taxId goes out with a GPS-less device snapshot, the derived program id, a fixed channel
     * value and a partner uid.
     */
    override suspend fun sendTaxId(
        taxId: String,
        oChannelOfAttraction: String,
        oRefProgramId: String,
        deviceInfoDomain: DeviceInfoDomain
    ): Result<AuthData> {
        // Read once into a local val so the null check below smart-casts it. Later reads inside
        // the block go back to prefs.
        val nortazoClientId = prefs.nortazoClientId
        // The null check runs first, so isNotBlank is only evaluated on a non-null value.
        return if (nortazoClientId != null && nortazoClientId.isNotBlank()) {
            callApi(mapper) {
                val deviceInfo = DeviceInfoRequest(
                    firebaseToken = prefs.fcmToken ?: "",
                    deviceType = deviceInfoDomain.deviceType,
                    img = deviceInfoDomain.img,
                    currency = deviceInfoDomain.currency,
                    language = deviceInfoDomain.language,
                    deviceName = deviceInfoDomain.deviceName,
                    model = deviceInfoDomain.model,
                    osType = deviceInfoDomain.osType,
                    osVersion = deviceInfoDomain.osVersion,
                    appVersion = deviceInfoDomain.appVersion,
                    screenSize = deviceInfoDomain.screenSize,
                    connectType = deviceInfoDomain.connectType,
                    operatorName = deviceInfoDomain.operatorName,
                    operatorCode = deviceInfoDomain.operatorCode,
                    wifiName = deviceInfoDomain.wifiName,
                    audioType = deviceInfoDomain.audioType,
                    batteryLevel = deviceInfoDomain.batteryLevel,
                    hasWatch = deviceInfoDomain.hasWatch,
                    watchModel = deviceInfoDomain.watchModel,
                    localTime = deviceInfoDomain.localTime,
                    has3dTouch = deviceInfoDomain.has3dTouch,
                    biometricsType = deviceInfoDomain.biometricsType,
                    ip = deviceInfoDomain.ip,
                    isVPN = deviceInfoDomain.isVPN,
                    dateTimeStamp = deviceInfoDomain.dateTimeStamp,
                    deviceIdConst = deviceInfoDomain.deviceIdConst
                )


                // The referral program id is derived here and the oRefProgramId argument is not
                // used. When an adjust token is stored, the stored adjust id picks the program.
                // Without a token, a stored client id gives "MB_NORTAZO", otherwise the result is an
                // empty string.
                val oRefProgramIdLocal = if (prefs.adjustToken != null) {
                    // For example, with a token stored and adjustId equal to ADJUST_ID_ORANTA the
                    // result is "MB_ORANTA". With a token and any other id, including null, it is
                    // an empty string. The comparison is exact string equality.
                    when (prefs.adjustId) {
                        ADJUST_ID_REFERRAL -> {
                            "C_MobileReferral"
                        }

                        ADJUST_ID_ORANTA -> {
                            "MB_ORANTA"
                        }

                        else -> {
                            ""
                        }
                    }
                } else {
                    // This re-reads the client id instead of reusing the value checked above. That
                    // value was already verified non-blank, so the branch yields "MB_NORTAZO"
                    // whenever prefs still returns it.
                    if (prefs.nortazoClientId != null) {
                        "MB_NORTAZO"
                    } else {
                        ""
                    }
                }

                // This fixed value is what every request from this method carries as
                // oChannelOfAttraction.
                val channelOfAttraction = "375C17673059A8B3E0630646420A1CAD"
                // The stored Oranta uid takes priority. If it is null, the Nortazo client id is
                // used, which passed the guard above, so the empty-string fallback is reached only
                // if prefs returns null on this second read.
                val oClientUid = prefs.getOrantaClientUid() ?: prefs.nortazoClientId ?: ""
                val authSendTaxIdRequest = AuthSendTaxIdRequest(
                    taxId = taxId,
                    oRefProgramId = oRefProgramIdLocal,
                    oChannelOfAttraction = channelOfAttraction,
                    oPartnerClientUid = oClientUid,
                    deviceInfo = deviceInfo
                    )
                networkApi.authSendTaxId(authSendTaxIdRequest).mapToDomainModel()
            }
        } else {
            // This failure is built locally without any network call, so neither callApi nor
            // mapper is involved.
            Result.failure(Result.Error(ErrorWithClose))
        }
    }

    /**
     * The list of maps is placed in TaxResidencyRequest unchanged. Values typed Any? are
     * serialized however NetworkApi's converter handles them.
     */
    override suspend fun sendTaxResidencyInfo(taxResidencyInfo: List<Map<String, Any?>>): Result<AuthData> {
        return callApi(mapper) {
            val taxResidencyRequest = TaxResidencyRequest(taxResidencyInfo)
            networkApi.sendTaxResidencyInfo(taxResidencyRequest).mapToDomainModel()
        }
    }

    /**
     * Sends work, FOP and switch data with a device snapshot that includes the GPS fields, all
     * taken from workInfoDomain.
     */
    override suspend fun sendWorlkInfo(workInfoDomain: WorkInfoDomain): Result<AuthData> {
        return callApi(mapper) {
            val deviceInfo = DeviceInfoRequest(
                firebaseToken = prefs.fcmToken ?: "",
                deviceType = workInfoDomain.deviceInfo.deviceType,
                img = workInfoDomain.deviceInfo.img,
                currency = workInfoDomain.deviceInfo.currency,
                language = workInfoDomain.deviceInfo.language,
                deviceName = workInfoDomain.deviceInfo.deviceName,
                model = workInfoDomain.deviceInfo.model,
                osType = workInfoDomain.deviceInfo.osType,
                osVersion = workInfoDomain.deviceInfo.osVersion,
                appVersion = workInfoDomain.deviceInfo.appVersion,
                screenSize = workInfoDomain.deviceInfo.screenSize,
                connectType = workInfoDomain.deviceInfo.connectType,
                operatorName = workInfoDomain.deviceInfo.operatorName,
                operatorCode = workInfoDomain.deviceInfo.operatorCode,
                wifiName = workInfoDomain.deviceInfo.wifiName,
                audioType = workInfoDomain.deviceInfo.audioType,
                batteryLevel = workInfoDomain.deviceInfo.batteryLevel,
                hasWatch = workInfoDomain.deviceInfo.hasWatch,
                watchModel = workInfoDomain.deviceInfo.watchModel,
                localTime = workInfoDomain.deviceInfo.localTime,
                has3dTouch = workInfoDomain.deviceInfo.has3dTouch,
                biometricsType = workInfoDomain.deviceInfo.biometricsType,
                ip = workInfoDomain.deviceInfo.ip,
                isVPN = workInfoDomain.deviceInfo.isVPN,
                dateTimeStamp = workInfoDomain.deviceInfo.dateTimeStamp,
                latitude = workInfoDomain.deviceInfo.latitude,
                longitude = workInfoDomain.deviceInfo.longitude,
                timeGPS = workInfoDomain.deviceInfo.timeGPS,
                isUserEnable = workInfoDomain.deviceInfo.isUserEnable,
                altitude = workInfoDomain.deviceInfo.altitude,
                horizontalAccuracy = workInfoDomain.deviceInfo.horizontalAccuracy,
                verticalAccuracy = workInfoDomain.deviceInfo.verticalAccuracy,
                isGPS = workInfoDomain.deviceInfo.isGPS,
                deviceIdConst = workInfoDomain.deviceInfo.deviceIdConst
            )
            // The domain's work_info, fop_info and switches are copied into the request unchanged,
            // with no filtering.
            val workInfo = workInfoDomain.work_info
            val fopInfo = workInfoDomain.fop_info
            val switches = workInfoDomain.switches
            val authSendWorkInfoRequest =
                WorkInfoInfoRequest(
                    deviceInfo = deviceInfo,
                    work_info = workInfo,
                    fop_info = fopInfo,
                    switches = switches
                )
            networkApi.sendWorkInfo(authSendWorkInfoRequest).mapToDomainModel()
        }
    }

    /**
     * The map goes into YourPositionRequest unchanged; null values are kept.
     */
    override suspend fun sendYourPositionInfo(yourPositionInfoMap: Map<String, Any?>): Result<AuthData> {
        return callApi(mapper) {
            val request = YourPositionRequest(
                your_position_info = yourPositionInfoMap
            )
            networkApi.sendYourPositionInfo(request).mapToDomainModel()
        }
    }

    /**
     * The map goes into YourWorkInfoRequest unchanged; null values are kept.
     */
    override suspend fun sendYourWorkInfo(yourWorkInfoMap: Map<String, Any?>): Result<AuthData> {
        return callApi(mapper) {
            val request = YourWorkInfoRequest(
                your_work_info = yourWorkInfoMap
            )
            networkApi.sendYourWorkInfo(request).mapToDomainModel()
        }
    }

    /**
     * A prefs write only, with no network call. It is stored through setNewAccessToken.
     */
    override suspend fun setAccessToken(accessToken: String) {
        prefs.setNewAccessToken(accessToken)
    }

    /**
     * Not suspend. It sets the flag that getIsBKIIdentification reads.
     */
    override fun setBKIIdentification(isBKI: Boolean) {
        prefs.bKIIdentification = isBKI
    }

    /**
     * soon, date and time become isSoon, date and time in CallTimeRequest, alongside a device
     * snapshot that includes the GPS fields. date and time are plain strings and are not parsed or
     * format-checked here.
     */
    override suspend fun setCallSelectedTime(
        soon: Boolean,
        date: String,
        time: String,
        deviceInfoDomain: DeviceInfoDomain
    ): Result<AuthData> {
        return callApi(mapper) {
            val deviceInfo = DeviceInfoRequest(
                firebaseToken = prefs.fcmToken ?: "",
                deviceType = deviceInfoDomain.deviceType,
                img = deviceInfoDomain.img,
                currency = deviceInfoDomain.currency,
                language = deviceInfoDomain.language,
                deviceName = deviceInfoDomain.deviceName,
                model = deviceInfoDomain.model,
                osType = deviceInfoDomain.osType,
                osVersion = deviceInfoDomain.osVersion,
                appVersion = deviceInfoDomain.appVersion,
                screenSize = deviceInfoDomain.screenSize,
                connectType = deviceInfoDomain.connectType,
                operatorName = deviceInfoDomain.operatorName,
                operatorCode = deviceInfoDomain.operatorCode,
                wifiName = deviceInfoDomain.wifiName,
                audioType = deviceInfoDomain.audioType,
                batteryLevel = deviceInfoDomain.batteryLevel,
                hasWatch = deviceInfoDomain.hasWatch,
                watchModel = deviceInfoDomain.watchModel,
                localTime = deviceInfoDomain.localTime,
                has3dTouch = deviceInfoDomain.has3dTouch,
                biometricsType = deviceInfoDomain.biometricsType,
                ip = deviceInfoDomain.ip,
                isVPN = deviceInfoDomain.isVPN,
                dateTimeStamp = deviceInfoDomain.dateTimeStamp,
                latitude = deviceInfoDomain.latitude,
                longitude = deviceInfoDomain.longitude,
                timeGPS = deviceInfoDomain.timeGPS,
                isUserEnable = deviceInfoDomain.isUserEnable,
                altitude = deviceInfoDomain.altitude,
                horizontalAccuracy = deviceInfoDomain.horizontalAccuracy,
                verticalAccuracy = deviceInfoDomain.verticalAccuracy,
                isGPS = deviceInfoDomain.isGPS,
                deviceIdConst = deviceInfoDomain.deviceIdConst
            )
            val selectTimeRequest = CallTimeRequest(
                date = date,
                time = time,
                isSoon = soon,
                deviceInfo = deviceInfo
            )
            networkApi.setCallSelectedTime(selectTimeRequest).mapToDomainModel()
        }
    }

    /**
     * All four values may be null and go to prefs in the order image, title, description, otpType.
     * They are read back through otpScreenImage, otpScreenTitle, otpScreenDescription and otpType.
     */
    override suspend fun setPendingOtp(image: String?, title: String?, description: String?, otpType: String?) {
        prefs.setPendingOtp(image, title, description, otpType)
    }

    /**
     * Not suspend. The stored data is read back through pendingReIdentification, and each of the
     * three values may be null.
     */
    override fun setPendingReIdentification(
        orderId: String?,
        diyaRequestId: String?,
        isVpo: Boolean?
    ) {
        prefs.setPendingReIdentification(orderId, diyaRequestId, isVpo)
    }

    /**
     * Not suspend. It updates the value behind the requireLocationUpdates LiveData held in prefs.
     */
    override fun setRequireLocationUpdates(required: Boolean) {
        prefs.setRequireLocationUpdates(required)
    }

    /**
     * Sends a SignInRequest built with no arguments and returns Result<Unit>, because the endpoint
     * result is not mapped.
     */
    override suspend fun signIn(): Result<Unit> {
        return callApi(mapper) {
            val signInRequestNative = SignInRequest()
            networkApi.signIn(signInRequestNative)
        }
    }

    /**
     * pinEncrypted is sent as pin unchanged, and the device snapshot omits the GPS fields.
     */
    override suspend fun validatePin(
        pinEncrypted: String,
        cardId: String,
        deviceInfo: DeviceInfoDomain
    ): Result<AuthData> {
        return callApi(mapper) {
            val authValidatePinRequest =
                AuthValidatePinRequest(
                    pin = pinEncrypted,
                    deviceInfo = DeviceInfoRequest(
                        firebaseToken = prefs.fcmToken ?: "",
                        deviceType = deviceInfo.deviceType,
                        img = deviceInfo.img,
                        currency = deviceInfo.currency,
                        language = deviceInfo.language,
                        deviceName = deviceInfo.deviceName,
                        model = deviceInfo.model,
                        osType = deviceInfo.osType,
                        osVersion = deviceInfo.osVersion,
                        appVersion = deviceInfo.appVersion,
                        screenSize = deviceInfo.screenSize,
                        connectType = deviceInfo.connectType,
                        operatorName = deviceInfo.operatorName,
                        operatorCode = deviceInfo.operatorCode,
                        wifiName = deviceInfo.wifiName,
                        audioType = deviceInfo.audioType,
                        batteryLevel = deviceInfo.batteryLevel,
                        hasWatch = deviceInfo.hasWatch,
                        watchModel = deviceInfo.watchModel,
                        localTime = deviceInfo.localTime,
                        has3dTouch = deviceInfo.has3dTouch,
                        biometricsType = deviceInfo.biometricsType,
                        ip = deviceInfo.ip,
                        isVPN = deviceInfo.isVPN,
                        dateTimeStamp = deviceInfo.dateTimeStamp,
                        deviceIdConst = deviceInfo.deviceIdConst
                    )
                )
            networkApi.authValidatePin(authValidatePinRequest).mapToDomainModel()
        }
    }

    /**
     * Both constants are compared by exact string equality against the stored adjust id in
     * sendTaxId. An id matching neither leaves oRefProgramIdLocal empty.
     */
    companion object {
        private const val ADJUST_ID_ORANTA = "1jxdvege"
        private const val ADJUST_ID_REFERRAL = "1i937zzg"
    }
}
