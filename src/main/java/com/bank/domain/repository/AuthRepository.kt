/*
 * Declares the sign-in and onboarding contract: suspend calls for each step, most returning
 * Result<AuthData>, plus stored session values such as tokens, phone, pending OTP screen text,
 * product code, app password and device id. Stored values usually pair a save or set method with a
 * getter or read-only property. Callers write through the method and read back through the
 * property. requireLocationUpdates is the only LiveData member; every other stored value is read
 * on demand. Several step calls need the same DeviceInfoDomain, so callers must build one before
 * calling them.
 */
package com.bank.domain.repository

import androidx.lifecycle.LiveData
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
import java.util.ArrayList

interface AuthRepository {

    /**
     * The Pair holds two strings whose roles the signature does not name, so callers must rely on
     * the implementation for their order.
     */
    suspend fun getAccessTokenRequest(deviceInfoDomain: DeviceInfoDomain): Result<Pair<String, String>>

    /**
     * The result is nullable, so callers must handle the case where no refresh token is stored;
     * saveRefreshToken takes a non-null token.
     */
    suspend fun getRefreshToken(): String?

    suspend fun saveRefreshToken(token: String)

    suspend fun setAccessToken(accessToken: String)

    suspend fun saveUserPhone(phone: String)

    suspend fun getPendingOtp(): Boolean

    /**
     * The four nullable parameters match the otpScreenImage, otpScreenTitle, otpScreenDescription
     * and otpType properties below.
     */
    suspend fun setPendingOtp(image: String?, title: String?, description: String?, otpType: String?)

    suspend fun clearPendingOtp()

    /**
     * All four OTP values are nullable, so a screen may lack any of image, title, description or
     * type.
     */
    val otpScreenImage: String?

    val otpScreenTitle: String?

    val otpScreenDescription: String?

    val otpType: String?

    val userPhone: String

    suspend fun saveSelectedProductCode(productCode: String)

    /**
     * The setter above takes a non-null code, but this property is nullable, so readers must
     * handle null.
     */
    val selectedProductCode: String?

    suspend fun saveAdjustId(adjustId: String?)

    suspend fun saveAdjustToken(adjustToken: String?)

    suspend fun getServerPublicKey(cardId: String): Result<ServerPublicKey>

    /**
     * lName, fName and mName default to null, so a call needs only phone and the modulus and
     * exponent strings.
     */
    suspend fun sendPhone(phone: String, myModulus: String, myExponent: String, lName: String? = null, fName: String? = null, mName: String? = null): Result<AuthData>

    /**
     * Takes the phone again as an argument instead of reading userPhone.
     */
    suspend fun resendOtp(phone: String): Result<AuthData>

    suspend fun sendOtp(otp: String): Result<AuthData>

    suspend fun openDiyaStatus(status: Boolean): Result<AuthData>

    suspend fun diyaCallBack(): Result<AuthData>

    suspend fun sendNeedToCall(): Result<AuthData>

    suspend fun setCallSelectedTime(soon: Boolean, date: String, time: String, deviceInfoDomain: DeviceInfoDomain): Result<AuthData>

    suspend fun getNeedCall(): Result<AuthData>

    suspend fun sendLocationInfo(deviceInfo: DeviceInfoDomain): Result<AuthData>

    suspend fun acceptPdfUdbo(): Result<AuthData>

    suspend fun saveOrantaClientGuId(clientGuId: String?)

    suspend fun sendStatus(status: String)

    /**
     * This is the only observable member, as LiveData. setRequireLocationUpdates is a plain,
     * non-suspend setter and can be called outside a coroutine.
     */
    val requireLocationUpdates: LiveData<Boolean>

    fun setRequireLocationUpdates(required: Boolean)

    /**
     * Nullable. setPendingReIdentification takes three nullable values and, unlike most setters
     * here, is not suspend.
     */
    val pendingReIdentification: PendingReidentificationRequestData?

    fun setPendingReIdentification(orderId: String?, diyaRequestId: String?, isVpo: Boolean?)

    suspend fun saveAppPassword(password: String)

    /**
     * Nullable, so callers must handle the case where no app password is saved.
     */
    suspend fun getAppPassword(): String?

    val deviceId: String

    /**
     * This getter and its setter are not suspend, unlike the password and token accessors.
     */
    fun getIsBKIIdentification(): Boolean

    fun setBKIIdentification(isBKI: Boolean)

    suspend fun clearAll()

    val nortazoClientId: String?

    val nortazoUserFirstName: String?

    val nortazoUserPatronymicName: String?

    val nortazoUserLastName: String?

    suspend fun saveNortazoClientId(nortazoClientId: String?)

    suspend fun saveNortazoUserFirstName(firstName: String?)

    suspend fun saveNortazoUserPatronymicName(patronymicName: String?)

    suspend fun saveNortazoUserLastName(lastName: String?)

    suspend fun rePhotoDocument(): Result<AuthData>

    /**
     * switches may be null; otherwise each string key maps to a Boolean flag.
     */
    suspend fun submitSwitches(switches: Map<String, Boolean>?): Result<AuthData>

    suspend fun getCitiesList(query: String): Result<List<City>>

    suspend fun getStreetTypes(): Result<List<StreetType>>

    suspend fun onSignPasswordSuccess(deviceInfoDomain: DeviceInfoDomain): Result<AuthData>

    suspend fun resendOnboardOtp(savedPhone: String): Result<Unit>

    suspend fun sendOnboardOtp(otp: String): Result<AuthData>

    suspend fun sendDocUrl(deviceInfoDomain: DeviceInfoDomain): Result<AuthData>

    suspend fun sendEmail(email: String): Result<AuthData>

    suspend fun sendPhotoDocument(pageId: String, base64String: String): Result<AuthData>

    suspend fun sendRetryStatus(): Result<AuthData>

    suspend fun sendSelectCardProduct(cardId: String): Result<AuthData>

    /**
     * Takes java.util.ArrayList rather than List, so callers must pass that concrete type;
     * sendMultiPhoto does the same.
     */
    suspend fun sendSignCertificates(listCertificateBase64: ArrayList<FilesData>): Result<AuthData>

    suspend fun sendSignDocument(base64PubKey: String, base64EncodeCert: String, base64Image: String, deviceInfoDomain: DeviceInfoDomain): Result<AuthData>

    suspend fun sendWorlkInfo(workInfoDomain: WorkInfoDomain): Result<AuthData>

    suspend fun sendSelfieDocument(base64String: String): Result<AuthData>

    suspend fun sendTaxId(taxId: String, oChannelOfAttraction: String, oRefProgramId: String, deviceInfoDomain: DeviceInfoDomain): Result<AuthData>

    suspend fun repeatVideoTimeOut(): Result<AuthData>

    suspend fun sendMultiPhoto(base64Strings: ArrayList<String>): Result<AuthData>

    /**
     * Values are Any?, so neither field names nor value types are checked at compile time;
     * sendYourWorkInfo and sendTaxResidencyInfo work the same way.
     */
    suspend fun sendYourPositionInfo(yourPositionInfoMap: Map<String, Any?>): Result<AuthData>

    suspend fun sendYourWorkInfo(yourWorkInfoMap: Map<String, Any?>): Result<AuthData>

    suspend fun sendSourcesOfRevenueInfo(sourcesOfRevenue: List<SourceInfoDomain>): Result<AuthData>

    suspend fun sendTaxResidencyInfo(taxResidencyInfo: List<Map<String, Any?>>): Result<AuthData>

    suspend fun sendExpectCreditLimit(creditLimit: String): Result<AuthData>

    /**
     * error is typed Any? and data is String?, so only finishedStatus must be non-null.
     */
    suspend fun sendFinishedStatus(finishedStatus: String, error: Any?, data: String?): Result<AuthData>

    suspend fun sendCheckBoxInfo(questionnaireCheckBoxInfoDomain: QuestionnaireCheckBoxInfoDomain): Result<AuthData>

    suspend fun sendQuestionnairePersonalInfo(questionnairePersonalInfoDomain: QuestionnairePersonalInfoDomain): Result<AuthData>

    suspend fun selectIdentificationMethod(identificationMethod: String): Result<AuthData>

    suspend fun sendSelectAuthDoc(methodBoarding: String, deepLink: String?, step: String?): Result<AuthData>

    suspend fun selectCard(card: AuthCard): Result<AuthData>

    suspend fun rollBack(userPhone: String): Result<AuthData>

    suspend fun sendContactData(contactDataDomain: ContactDataDomain): Result<AuthData>

    /**
     * Returns Result<Unit> rather than AuthData. Every argument except deviceInfoDomain is
     * nullable, and email defaults to null.
     */
    suspend fun sendSignCurrencyPdf(
        url: String?,
        base64EncodeCert: String?,
        base64SignData: String?,
        deviceInfoDomain: DeviceInfoDomain,
        contractAccountID: String?,
        screenCode: String?,
        email: String? = null
    ): Result<Unit>

    /**
     * Returns Result<Unit>, so success carries no AuthData.
     */
    suspend fun signIn(): Result<Unit>

    /**
     * The PIN is passed as the string pinEncrypted, together with cardId and device info.
     */
    suspend fun validatePin(pinEncrypted: String, cardId: String, deviceInfo: DeviceInfoDomain): Result<AuthData>


}
