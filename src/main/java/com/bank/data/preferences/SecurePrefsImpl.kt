/*
 * Keeps the app's session credentials, device identifiers, pending-flow state and UI settings in
 * one injected SharedPreferences, behind the SecurePrefs interface. Each member maps to a fixed
 * key and returns a default (null, an empty string, false or a chosen value) when that key is
 * absent. Some calls share keys and must be read together: clearBiometricData is reused by
 * deleteAppPassword and clearDataWhenExit, and the pending OTP, re-identification and payment
 * confirmation values are written by one call and read back by later ones. Writes use apply() or
 * easyPut. Under apply(), in-memory reads see a new value at once while the disk write happens in
 * the background. deviceId and deviceConstId are created on first read and then cached under their
 * own keys.
 */
package com.bank.data.preferences

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import androidx.lifecycle.LiveData
import com.bank.domain.model.reidentification.PendingReidentificationRequestData
import java.util.Locale
import java.util.UUID

/**
 * appContext is used only by deviceConstId, to reach the content resolver for Settings.Secure;
 * every other member works on preferences alone.
 */
class SecurePrefsImpl(
    private val preferences: SharedPreferences,
    private val appContext: Context
) : SecurePrefs {

    /**
     * The elvis covers the platform-typed result, so callers always get a non-null string, "" when
     * no token was saved or after it was cleared.
     */
    override val refreshToken: String get() = preferences.getString(REFRESH_TOKEN, "") ?: ""

    override fun saveRefreshToken(token: String) = preferences.easyPut(REFRESH_TOKEN, token)

    /**
     * Defaults to false until the setter has run once.
     */
    override var bKIIdentification: Boolean
        get() = preferences.getBoolean(BKI_IDENTIFICATION, false)
        set(isBKI) {
            preferences.edit().putBoolean(BKI_IDENTIFICATION, isBKI).apply()
        }

    override val phone: String get() = preferences.getString(PHONE, "") ?: ""

    override fun savePhone(phone: String) = preferences.easyPut(PHONE, phone)

    /**
     * The two keys are written by separate easyPut calls, not by one editor, so they are stored
     * one after the other rather than together.
     */
    override fun saveBCKeyPair(base64PrivateString: String, base64PublicString: String) {
        preferences.easyPut(PRIVATE_BC_KEY, base64PrivateString)
        preferences.easyPut(PUBLIC_BC_KEY, base64PublicString)
    }

    /**
     * Null when no key pair was saved, and again after clearDataWhenExit.
     */
    override val privateBCKey: String? get() = preferences.getString(PRIVATE_BC_KEY, null)

    override val publicBCKey: String? get() = preferences.getString(PUBLIC_BC_KEY, null)

    override fun saveCertData(issuerData: String, subjectData: String) {
        preferences.easyPut(ISSUER_DATA, issuerData)
        preferences.easyPut(SUBJECT_DATA, subjectData)
    }

    /**
     * The nullable argument is passed straight to easyPut, so a null here goes to the same key
     * that certificate reads.
     */
    override fun saveCertificate(encodeToString: String?) {
        preferences.easyPut(CERTIFICATE, encodeToString)
    }

    override val issuerData: String? get() = preferences.getString(ISSUER_DATA, null)

    override val subjectData: String? get() = preferences.getString(SUBJECT_DATA, null)

    /**
     * Declared suspend because the interface requires it; the body makes no suspending call.
     */
    override suspend fun saveAppPassword(password: String) = preferences.easyPut(APP_PASSWORD, password)

    override val certificate: String? get() = preferences.getString(CERTIFICATE, null)

    override val appPassword: String? get() = preferences.getString(APP_PASSWORD, null)

    /**
     * Clears biometric data first, then the app password and refresh token. Phone, key pair,
     * certificate and device id are left in place, unlike in clearDataWhenExit.
     */
    override fun deleteAppPassword() {
        clearBiometricData()
        preferences.easyPut(APP_PASSWORD, null)
        preferences.easyPut(REFRESH_TOKEN, null)
    }

    /**
     * Both values go into one editor and one apply(), so the encrypted password and its IV are
     * stored together.
     */
    override fun saveBiometricData(encryptedPassword: String, initializationVector: String) {
        preferences.edit()
            .putString(BIOMETRIC_PASSWORD, encryptedPassword)
            .putString(BIOMETRIC_IV, initializationVector)
            .apply()
    }

    /**
     * Non-null with "" when absent, while biometricInitializationVector stays nullable, so callers
     * check emptiness on one and null on the other.
     */
    override val biometricEncryptedPassword: String get() =
        preferences.getString(BIOMETRIC_PASSWORD, null) ?: ""

    override val biometricInitializationVector: String? get() =
        preferences.getString(BIOMETRIC_IV, null)

    /**
     * Each access builds a new wrapper over BIOMETRIC_PASSWORD with "" as the default value.
     */
    override val biometricEncryptedPasswordLiveData: SharedPreferenceStringLiveData get() {
        return SharedPreferenceStringLiveData(
            preferences,
            BIOMETRIC_PASSWORD,
            ""
        )
    }

    /**
     * Under the SharedPreferences contract, putString with null removes the key, so both biometric
     * entries are gone after this apply().
     */
    override fun clearBiometricData() {
        preferences.edit().putString(BIOMETRIC_PASSWORD, null).putString(BIOMETRIC_IV, null).apply()
    }

    /**
     * Biometric keys are cleared in their own edit. The batch below then removes the session,
     * credential and certificate keys and "device_id", so the next deviceId read generates a fresh
     * UUID. It also resets the contacts-popup flag to false. Keys not listed, such as the access
     * token, language and OTP state, are kept.
     */
    override fun clearDataWhenExit() {
        clearBiometricData()
        preferences.edit().putString(REFRESH_TOKEN, null).putString(PHONE, null)
            .putString(APP_PASSWORD, null).putString(PRIVATE_BC_KEY, null)
            .putString(PUBLIC_BC_KEY, null).putString(ISSUER_DATA, null).putString(SUBJECT_DATA, null)
            .putString(CERTIFICATE, null).putString("device_id", null)
            .putBoolean("is_contacts_popup_showed", false)
            .apply()
    }

    /**
     * Removes every key in this file, including the cached deviceId and deviceConstId, so both are
     * produced again on their next read.
     */
    override fun clearAll() = preferences.edit().clear().apply()

    /**
     * Holds the challenge token until clearRequestToken or clearAll; getRequestToken reads it back
     * as null once cleared.
     */
    override fun setRequestToken(requestChallengeToken: String) {
        preferences.easyPut(REQUEST_TOKEN, requestChallengeToken)
    }

    override fun getRequestToken(): String? = preferences.getString(REQUEST_TOKEN, null)

    override val accessToken: String? get() = preferences.getString(ACCESS_TOKEN, null)

    /**
     * Overwrites any earlier access token. No logout path in this file clears ACCESS_TOKEN except
     * clearAll.
     */
    override fun setNewAccessToken(accessToken: String) {
        preferences.easyPut(ACCESS_TOKEN, accessToken)
    }

    override fun clearRequestToken() {
        preferences.easyPut(REQUEST_TOKEN, null)
    }

    /**
     * The pending flag is applied first in its own edit, then the four screen values are written
     * one by one, so pendingOtp turns true before the texts are stored.
     */
    override fun setPendingOtp(
        image: String?,
        title: String?,
        description: String?,
        otpType: String?
    ) {
        preferences.edit().putBoolean(IS_PENDING_OTP, true).apply()

        preferences.easyPut(OTP_SCREEN_IMAGE, image)
        preferences.easyPut(OTP_SCREEN_TITLE, title)
        preferences.easyPut(OTP_SCREEN_DESCRIPTION, description)
        preferences.easyPut(OTP_TYPE, otpType)
    }

    override val otpScreenImage: String? get() = preferences.getString(OTP_SCREEN_IMAGE, null)

    override val otpScreenTitle: String? get() = preferences.getString(OTP_SCREEN_TITLE, null)

    override val otpScreenDescription: String? get() =
        preferences.getString(OTP_SCREEN_DESCRIPTION, null)

    override val otpType: String? get() = preferences.getString(OTP_TYPE, null)

    override val pendingOtp: Boolean get() = preferences.getBoolean(IS_PENDING_OTP, false)

    /**
     * Resets only the flag. The image, title, description and type stay stored until the next
     * setPendingOtp overwrites them.
     */
    override fun clearPendingOtp() {
        preferences.edit().putBoolean(IS_PENDING_OTP, false).apply()
    }

    /**
     * A null isVpo is stored as false. A null id is passed to putString, which removes that key,
     * and getPendingReIdentification then reports nothing pending.
     */
    override fun setPendingReIdentification(
        orderId: String?,
        diyaRequestId: String?,
        isVpo: Boolean?
    ) {
        preferences.edit().apply {
            putString(PENDING_ORDER_ID, orderId)
            putString(PENDING_REQUEST_ID, diyaRequestId)
            putBoolean(PENDING_IS_VPO, isVpo ?: false)
            apply()
        }
    }

    /**
     * Returns data only when both ids are present. With orderId "A" and no request id, the result
     * is null. A missing isVpo reads as false, so a saved pair with no flag gives isVpo = false.
     */
    override fun getPendingReIdentification(): PendingReidentificationRequestData? {
        val savedOrderId = preferences.getString(PENDING_ORDER_ID, null)
        val savedDiyaRequestId = preferences.getString(PENDING_REQUEST_ID, null)
        val savedIsVpo = preferences.getBoolean(PENDING_IS_VPO, false)

        return if (savedOrderId != null && savedDiyaRequestId != null) {
            PendingReidentificationRequestData(
                orderId = savedOrderId,
                diyaRequestId = savedDiyaRequestId,
                isVpo = savedIsVpo
            )
        } else null
    }

    override fun saveNortazoCLientId(nortazoClientId: String?) {
        preferences.easyPut(NORTAZO_CLIENT_ID, nortazoClientId)
    }

    override fun saveOrantaClientUid(clientUid: String?) {
        preferences.easyPut(ORANTA_CLIENT_GUID, clientUid)
    }

    /**
     * First, last and patronymic names are kept under three separate keys and read back one by one
     * by the matching getters below.
     */
    override fun saveNortazoUserFirstName(firstName: String?) {
        preferences.easyPut(NORTAZO_FIRST_NAME, firstName)
    }

    override fun saveNortazoUserLastName(lastName: String?) {
        preferences.easyPut(NORTAZO_LAST_NAME, lastName)
    }

    override fun saveNortazoUserPatronymicName(patronymicName: String?) {
        preferences.easyPut(NORTAZO_PATRONYMIC_NAME, patronymicName)
    }

    override fun getNortazoUserFirstName(): String? {
        return preferences.getString(NORTAZO_FIRST_NAME, null)
    }

    override fun getNortazoUserLastName(): String? {
        return preferences.getString(NORTAZO_LAST_NAME, null)
    }

    override fun getNortazoUserPatronymicName(): String? {
        return preferences.getString(NORTAZO_PATRONYMIC_NAME, null)
    }

    /**
     * Backed by its own key, separate from REQUEST_TOKEN, so setting one never changes the other.
     */
    override var oneTimeRequestToken: String?
        get() {
            return preferences.getString(ONE_TIME_REQUEST_TOKEN, null)
        }
        set(oneTimeRequestToken) {
            preferences.easyPut(ONE_TIME_REQUEST_TOKEN, oneTimeRequestToken)
        }

    override val nortazoClientId: String? get() {
        return preferences.getString(NORTAZO_CLIENT_ID, null)
    }

    override fun getOrantaClientUid(): String? {
        return preferences.getString(ORANTA_CLIENT_GUID, null)
    }

    override fun setSelectedProductCode(productCode: String) {
        preferences.easyPut(SELECTED_PRODUCT_CODE, productCode)
    }

    override fun getSelectedProductCode(): String? {
        return preferences.getString(SELECTED_PRODUCT_CODE, null)
    }

    /**
     * The key is a literal repeated in the setter; both strings must stay identical or the flag
     * reads false.
     */
    override fun getIsNeedShowCreatePinCardScreen(): Boolean {
        return preferences.getBoolean("is_need_show_create_pin_screen", false)
    }

    override fun setIsNeedShowCreatePinCardScreen(isShowScreen: Boolean) {
        preferences.edit().putBoolean("is_need_show_create_pin_screen", isShowScreen)
            .apply()
    }

    override fun getIsNotHaveMainIncome(): Boolean {
        return preferences.getBoolean("IS_NOT_HAVE_MAIN_INCOME", false)
    }

    override fun setIsNotHaveMainIncome(isNotHaveMainIncome: Boolean) {
        preferences.edit().putBoolean("IS_NOT_HAVE_MAIN_INCOME", isNotHaveMainIncome)
            .apply()
    }

    override val requestChannel: String get() {
        // "NORTAZO" is returned until a channel is saved.
        return preferences.getString("PREF_REQUEST_CHANNEL", null) ?: "NORTAZO"
    }

    /**
     * Once saved, this replaces the "NORTAZO" fallback in requestChannel; the literal key must
     * match the getter's.
     */
    override fun saveRequestChannel(requestChannel: String) {
        preferences.easyPut("PREF_REQUEST_CHANNEL", requestChannel)
    }

    /**
     * The first and second screen flags use separate keys, both false until set.
     */
    override var timeWaitingCheckDocInFirstScreeIsDone: Boolean
        get() = preferences.getBoolean("TIME_WAITING_CHECK_DOC_IN_FIRST_SCREEN_IS_DONE", false)
        set(timeIdDone) {
            preferences.edit().putBoolean(
                "TIME_WAITING_CHECK_DOC_IN_FIRST_SCREEN_IS_DONE",
                timeIdDone
            )
                .apply()
        }

    override var timeWaitingCheckDocInSecondScreeIsDone: Boolean
        get() = preferences.getBoolean("TIME_WAITING_CHECK_DOC_IN_SECOND_SCREEN_IS_DONE", false)
        set(timeIdDone) {
            preferences.edit()
                .putBoolean("TIME_WAITING_CHECK_DOC_IN_SECOND_SCREEN_IS_DONE", timeIdDone)
                .apply()
        }

    override val serialNumber: String? get() {
        return preferences.getString(SERIAL_NUMBER, null)
    }

    override fun saveSerialNumber(serialNumber: String) {
        preferences.easyPut(SERIAL_NUMBER, serialNumber)
    }

    override fun saveFcmToken(token: String) {
        preferences.easyPut(FCM_TOKEN, token)
    }

    /**
     * After removal, fcmToken returns null until saveFcmToken runs again.
     */
    override fun removeFcmToken() {
        preferences.edit().remove(FCM_TOKEN).apply()
    }

    override val fcmToken get() = preferences.getString(FCM_TOKEN, null)

    override fun setIsShowRequestNotificationsPermission(showRequestNotifications: Boolean) {
        preferences.edit().putBoolean(
            "PREF_REQUIRE_NOTIFICATIONS_PERMISSION",
            showRequestNotifications
        ).apply()
    }

    /**
     * Defaults to true, so the prompt counts as due until it is explicitly set to false.
     */
    override fun getIsShowRequestNotificationsPermission(): Boolean =
        preferences.getBoolean("PREF_REQUIRE_NOTIFICATIONS_PERMISSION", true)

    /**
     * Records the current time in milliseconds, not the flag value, and the getter below measures
     * elapsed time against it.
     */
    override fun saveIsShowRequestContactPermission(isShow: Boolean) {
        preferences.edit()
            .putLong(
                "PREF_IS_SHOW_REQUEST_CONTACT_PERMISSION",
                System.currentTimeMillis()
            )
            .apply()
    }

    /**
     * Never saved means 0L, and ONE_WEEK_MILLIS > now is false on any current clock, so the result
     * is false. If saved at time T, a read at T + 3 days compares T + 604800000 with T + 259200000
     * and gives true. At T + 8 days it gives false.
     */
    override fun getIsShowRequestContactPermission(): Boolean {
        val lastUpdateTime =
            preferences.getLong("PREF_IS_SHOW_REQUEST_CONTACT_PERMISSION", 0L)

        // True while less than a week has passed since the last saved time
        return ONE_WEEK_MILLIS + lastUpdateTime > System.currentTimeMillis()
    }

    /**
     * Null when nothing was saved. The set returned by SharedPreferences must not be modified by
     * callers.
     */
    override fun getStringSet(): Set<String>? {
        return preferences.getStringSet(MAP_NOT_PR, null)
    }

    override fun putStringSet(set: Set<String?>) {
        preferences.edit().putStringSet(MAP_NOT_PR, set).apply()
    }

    override fun setPendingConfirmation(confirmationJson: String?) {
        preferences.easyPut("pref_require_payment_confirm", confirmationJson)
    }

    /**
     * Reads the JSON first and then writes null to the key through easyPut, returning the value
     * read before that write.
     */
    override fun consumePendingConfirmation(): String? {
        val value = preferences.getString("pref_require_payment_confirm", null)
        preferences.easyPut("pref_require_payment_confirm", null)
        return value
    }

    /**
     * The default is computed on each access, so the wrapper falls back to the current locale's
     * language code, for example "en", until a language is saved.
     */
    override val languageLiveData: LiveData<String?> get() {
        return SharedPreferenceStringLiveData(
            preferences,
            "selected_language",
            getDefaultSelectedLanguage()
        )
    }

    /**
     * The getter passes the same locale default to getString and to the elvis, so the
     * platform-null case gives the same answer as a missing key.
     */
    override var language: String
        get() = preferences.getString(
            "selected_language",
            getDefaultSelectedLanguage()
        ) ?: getDefaultSelectedLanguage()
        set(language) = preferences.easyPut(
            "selected_language",
            language
        )

    /**
     * Reads Locale.getDefault() at call time, so this follows system locale changes as long as no
     * language is stored.
     */
    private fun getDefaultSelectedLanguage(): String = Locale.getDefault().language

    override val depositCurrency: String? get() = preferences.getString(
        "deposit_currency",
        null
    )

    override fun saveDepositCurrency(currency: String) = preferences.easyPut(
        "deposit_currency",
        currency
    )

    override fun clearDepositCurrency() = preferences.easyPut("deposit_currency", null)

    /**
     * MASKED_BALANCE_SETTINGS and IS_MASKED_BALANCE are distinct keys. This setting and the
     * LiveData-backed flag below are written by different setters.
     */
    override fun getMaskedBalanceSetting(): Boolean = preferences.getBoolean(MASKED_BALANCE_SETTINGS, false)

    override fun setMaskedBalanceSetting(isMasked: Boolean) {
        preferences.edit().putBoolean(MASKED_BALANCE_SETTINGS, isMasked).apply()
    }

    override fun getIsMaskedBalanceLiveData(): LiveData<Boolean> {
        return SharedPreferenceBooleanLiveData(
            preferences,
            IS_MASKED_BALANCE,
            false
        )
    }

    override fun setIsMaskedBalance(isMasked: Boolean) {
        preferences.edit().putBoolean(IS_MASKED_BALANCE, isMasked).apply()
    }

    override fun saveAdjustToken(adjustToken: String?) {
        preferences.easyPut("PREF_ADJUST_TOKEN", adjustToken)
    }

    override val adjustToken: String? get() {
        return preferences.getString("PREF_ADJUST_TOKEN", null)
    }

    override fun saveAdjustId(adjustId: String?) {
        preferences.easyPut("ADJUST_ID", adjustId)
    }

    override val adjustId: String? get() {
        return preferences.getString("ADJUST_ID", null)
    }

    override val utilityRegionCode: String? get() =
        preferences.getString("utility_region_id", null)

    override fun saveUtilityRegionCode(regionCode: String) =
        preferences.easyPut("utility_region_id", regionCode)

    override fun setRequireLocationUpdates(required: Boolean) {
        preferences.edit().putBoolean(REQUIRE_LOCATION_UPDATES, required).apply()
    }

    /**
     * Each access builds a new wrapper over REQUIRE_LOCATION_UPDATES with false as the default.
     */
    override val requireLocationUpdates: SharedPreferenceBooleanLiveData get() {
        return SharedPreferenceBooleanLiveData(
            preferences,
            REQUIRE_LOCATION_UPDATES,
            false
        )
    }

    /**
     * Both the getter and the LiveData default to true. The two defaults must match, or observers
     * and direct reads disagree before the first save.
     */
    override fun getIsShowCoins()  = preferences.getBoolean(IS_SHOW_COINS, true)

    override fun getIsShowCoinsLiveData() : SharedPreferenceBooleanLiveData {
        return SharedPreferenceBooleanLiveData(
            preferences,
            IS_SHOW_COINS,
            true
        )
    }

    override fun setIsShowCoins(isShow: Boolean) {
        preferences.edit().putBoolean(IS_SHOW_COINS, isShow).apply()
    }

    /**
     * On the first read, ANDROID_ID is fetched from Settings.Secure and stored, so later reads
     * return the cached value without querying the resolver.
     */
    override val deviceConstId: String get() {
        return preferences.getString("pref_device_const_id", null)
            ?: Settings.Secure.getString(
                appContext.contentResolver,
                Settings.Secure.ANDROID_ID
            ).also { preferences.edit().putString("pref_device_const_id", it).apply() }
    }

    /**
     * A random UUID is created on the first read and saved under "device_id". clearDataWhenExit
     * removes that key, so a new id appears after exit.
     */
    override val deviceId: String get() =
        preferences.getString("device_id", null)
            ?: UUID.randomUUID().toString()
                .also { preferences.easyPut("device_id", it) }

    /**
     * Value and flag are applied in two separate edits. The flag is true only for positive values:
     * 1.25f enables blur, while 0.0f or any negative value disables it.
     */
    override fun setBlurValue(blurValue: Float) {
        preferences.edit().putFloat(
            "PREF_BLUR_VALUE",
            blurValue
        ).apply()
        preferences.edit().putBoolean(
            "PREF_BLUR_ENABLE",
            blurValue > 0.0f
        ).apply()
    }

    /**
     * Only the flag changes. The stored PREF_BLUR_VALUE is kept, so blurValue still reports it.
     */
    override fun disableBlur() {
        preferences.edit().putBoolean(
            "PREF_BLUR_ENABLE",
            false
        ).apply()
    }

    /**
     * Blur reads as enabled (true) until setBlurValue or disableBlur writes the flag.
     */
    override val blurEnabled: LiveData<Boolean?> get() {
        return SharedPreferenceBooleanLiveData(
            preferences,
            "PREF_BLUR_ENABLE",
            true
        )
    }

    /**
     * Falls back to 1.25f while no value is stored, which matches a positive value and an enabled
     * flag.
     */
    override val blurValue: LiveData<Float?> get() {
        return SharedPreferenceFloatLiveData(
            preferences,
            "PREF_BLUR_VALUE",
            1.25f
        )
    }

    /**
     * These strings are the stored key names. Renaming one leaves data already saved under the old
     * name unreachable.
     */
    companion object {
        /**
         * 7 × 24 × 60 × 60 × 1000 = 604,800,000 milliseconds.
         */
        private const val ONE_WEEK_MILLIS = 604800000L
        private const val APP_PASSWORD = "app_pass"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val PHONE = "phone"
        private const val PRIVATE_BC_KEY = "privatebckey"
        private const val PUBLIC_BC_KEY = "publicbckey"
        private const val ISSUER_DATA = "issuerdata"
        private const val SUBJECT_DATA = "subjectdata"
        private const val CERTIFICATE = "certificate"
        private const val BIOMETRIC_PASSWORD = "biometric_password"
        private const val BIOMETRIC_IV = "biometric_iv"
        private const val REQUEST_TOKEN = "request_token"
        private const val ACCESS_TOKEN = "access_token"
        private const val BKI_IDENTIFICATION = "BKI_IDENTIFICATION"
        private const val OTP_SCREEN_IMAGE = "OTP_SCREEN_IMAGE"
        private const val OTP_SCREEN_TITLE = "OTP_SCREEN_TITLE"
        private const val OTP_SCREEN_DESCRIPTION = "OTP_SCREEN_DESCRIPTION"
        private const val IS_PENDING_OTP = "pending_otp"
        private const val OTP_TYPE = "OTP_TYPE"
        private const val NORTAZO_CLIENT_ID = "NORTAZO_CLIENT_ID"
        private const val ORANTA_CLIENT_GUID = "ORANTA_CLIENT_GUID"
        private const val ONE_TIME_REQUEST_TOKEN = "one_time_request_token"
        private const val SELECTED_PRODUCT_CODE = "selected_product_code"
        private const val NORTAZO_FIRST_NAME = "NORTAZO_FIRST_NAME"
        private const val NORTAZO_LAST_NAME = "NORTAZO_LAST_NAME"
        private const val NORTAZO_PATRONYMIC_NAME = "NORTAZO_PATRONYMIC_NAME"
        private const val SERIAL_NUMBER = "serial_number"
        private const val FCM_TOKEN = "fcm_token"
        private const val MAP_NOT_PR = "map_not_pr"
        private const val MASKED_BALANCE_SETTINGS = "masked_balance_setting"
        private const val IS_MASKED_BALANCE = "is_masked_balance"
        private const val REQUIRE_LOCATION_UPDATES = "require_location_updates"
        private const val IS_SHOW_COINS = "is_show_coins"
        private const val PENDING_ORDER_ID = "pending_order_id"
        private const val PENDING_REQUEST_ID = "pending_request_id"
        private const val PENDING_IS_VPO = "pending_is_vpo"
    }
}
