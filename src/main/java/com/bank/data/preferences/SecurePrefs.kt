/*
 * Declares the contract for a store of session and device values: tokens, certificates, biometric
 * data, device identifiers, pending OTP and confirmation state, and UI flags. Callers read most
 * values through plain properties or getters. A few flags are also exposed as LiveData, so
 * observers receive changes. Paired save and clear methods set the lifecycle of each value, while
 * clearAll and clearDataWhenExit are the bulk resets.
 */
package com.bank.data.preferences

import androidx.lifecycle.LiveData
import com.bank.domain.model.reidentification.PendingReidentificationRequestData

interface SecurePrefs {
    /**
     * Declared non-null, unlike accessToken, so an implementation must return some String even
     * before saveRefreshToken has been called.
     */
    val refreshToken: String
    fun saveRefreshToken(token: String)
    fun clearAll()
    fun clearDataWhenExit()
    fun saveCertificate(encodeToString: String?)
    fun saveCertData(issuerData: String, subjectData: String)
    val certificate: String?
    val issuerData: String?
    val subjectData: String?
    fun getIsShowCoins(): Boolean
    fun setIsShowCoins(isShow: Boolean)
    /**
     * Observable counterpart of getIsShowCoins and setIsShowCoins, typed non-null Boolean, unlike
     * blurEnabled.
     */
    fun getIsShowCoinsLiveData(): LiveData<Boolean>
    fun getIsNeedShowCreatePinCardScreen(): Boolean
    fun setIsNeedShowCreatePinCardScreen(isShowScreen: Boolean)
    fun getIsNotHaveMainIncome(): Boolean
    fun setIsNotHaveMainIncome(isNotHaveMainIncome: Boolean)
    fun getIsShowRequestContactPermission(): Boolean
    fun getIsShowRequestNotificationsPermission(): Boolean
    fun setIsShowRequestNotificationsPermission(showRequestNotifications: Boolean)
    fun saveIsShowRequestContactPermission(isShow: Boolean)
    var language: String
    /**
     * Typed nullable even though language is non-null, so observers must handle a null value.
     */
    val languageLiveData: LiveData<String?>
    fun saveUtilityRegionCode(regionCode: String)
    val utilityRegionCode: String?
    fun saveDepositCurrency(currency: String)
    fun clearDepositCurrency()
    val depositCurrency: String?
    fun savePhone(phone: String)
    val phone: String
    fun getSelectedProductCode(): String?
    fun setSelectedProductCode(productCode: String)
    fun disableBlur()
    /**
     * Only disableBlur is declared here; nothing in this interface turns blur back on.
     */
    val blurEnabled: LiveData<Boolean?>
    var bKIIdentification: Boolean

    //TODO string?
    val biometricEncryptedPassword: String
    /**
     * Nullable, while the plain property above is non-null, so observers must handle null.
     */
    val biometricEncryptedPasswordLiveData: LiveData<String?>
    val biometricInitializationVector: String?
    suspend fun saveAppPassword(password: String)
    val appPassword: String?
    val deviceId: String
    val deviceConstId: String
    fun saveRequestChannel(requestChannel: String)
    val requestChannel: String
    fun saveSerialNumber(serialNumber: String)
    val serialNumber: String?
    fun getRequestToken(): String?
    fun setRequestToken(requestChallengeToken: String)
    /**
     * The request token has its own get, set and clear methods, while oneTimeRequestToken below is
     * a plain nullable var with no separate clear method.
     */
    fun clearRequestToken()
    var oneTimeRequestToken: String?
    fun saveBCKeyPair(base64PrivateString: String, base64PublicString: String)
    val publicBCKey: String?
    val privateBCKey: String?
    fun saveBiometricData(encryptedPassword: String, initializationVector: String)
    fun clearBiometricData()
    val accessToken: String?
    val nortazoClientId: String?
    fun saveNortazoCLientId(nortazoClientId: String?)
    fun setNewAccessToken(accessToken: String)
    fun saveFcmToken(token: String)
    val fcmToken: String?
    fun removeFcmToken()
    /**
     * All four OTP fields go in one call and any of them may be null, and clearPendingOtp resets
     * this state.
     */
    fun setPendingOtp(image: String?, title: String?, description: String?, otpType: String?)
    fun clearPendingOtp()
    val otpScreenImage: String?
    val otpScreenTitle: String?
    val otpScreenDescription: String?
    val otpType: String?
    val pendingOtp: Boolean
    fun saveAdjustToken(adjustToken: String?)
    val adjustToken: String?
    fun saveAdjustId(adjustId: String?)
    val adjustId: String?

    fun consumePendingConfirmation(): String?
    fun setPendingConfirmation(confirmationJson: String?)

    /**
     * Accepts a set whose elements may be null, and getStringSet may itself return null.
     */
    fun putStringSet(set: Set<String?>)

    fun getStringSet(): Set<String?>?

    fun setPendingReIdentification(
        orderId: String?,
        diyaRequestId: String?,
        isVpo: Boolean?
    )

    /**
     * Counterpart of setPendingReIdentification, whose three arguments may each be null, and the
     * result is nullable too.
     */
    fun getPendingReIdentification(): PendingReidentificationRequestData?
    val blurValue: LiveData<Float?>
    fun setBlurValue(blurValue: Float)
    fun getIsMaskedBalanceLiveData(): LiveData<Boolean>
    /**
     * Masked balance has two pairs: a LiveData-backed flag and a separate setting getter and
     * setter, so the interface does not require them to hold the same value.
     */
    fun setIsMaskedBalance(isMasked: Boolean)
    fun getMaskedBalanceSetting(): Boolean
    fun setMaskedBalanceSetting(isMasked: Boolean)

    fun saveOrantaClientUid(clientUid: String?)

    fun getOrantaClientUid(): String?

    val requireLocationUpdates: LiveData<Boolean>
    fun setRequireLocationUpdates(required: Boolean)

    fun saveNortazoUserPatronymicName(patronymicName: String?)

    fun getNortazoUserPatronymicName(): String?

    fun saveNortazoUserLastName(lastName: String?)

    fun getNortazoUserLastName(): String?

    fun saveNortazoUserFirstName(firstName: String?)

    fun getNortazoUserFirstName(): String?
    fun deleteAppPassword()
    /**
     * Mutable flags that callers assign directly, with no dedicated reset method in this
     * interface.
     */
    var timeWaitingCheckDocInFirstScreeIsDone: Boolean
    var timeWaitingCheckDocInSecondScreeIsDone: Boolean
}
