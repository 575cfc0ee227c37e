/*
 * Implements the settings repository mostly by reading and writing values in secure preferences,
 * calling the network API only for logout and language changes, and the database only to clear its
 * tables. The blur property merges two preference streams into one enabled-and-value pair. The
 * masked-balance setting and the live masked flag are separate preference entries, and
 * synchronizeMaskedBalance keeps them aligned. Three clearing methods cover different depths of
 * reset, and clearAll also deletes the messaging token.
 */
package com.bank.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.bank.data.database.AppDatabase
import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.callApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.Result
import com.bank.domain.model.profile.LogoutProfile
import com.bank.domain.repository.SettingsRepository
import com.google.firebase.messaging.FirebaseMessaging

class SettingsRepositoryImpl(
    private val networkApi: NetworkApi,
    private val appDatabase: AppDatabase,
    private val securePrefs: SecurePrefs,
    private val mapper: CloudErrorMapper,
) : SettingsRepository {

    override val blurSettingsLiveData: LiveData<Pair<Boolean, Float>>
        get() {
            val liveIsBlurEnabled = securePrefs.blurEnabled
            val liveBlurValue = securePrefs.blurValue

            val blurLiveData = MediatorLiveData<Pair<Boolean, Float>>()

            // Until the other source has a value, blur is treated as enabled with a value of 1.25f
            blurLiveData.addSource(
                liveIsBlurEnabled,
            ) { isBlurEnabled -> blurLiveData.value = (isBlurEnabled ?: true) to (liveBlurValue.value ?: 1.25f) }

            // This source mirrors the first one, so whichever stream changes last rebuilds the
            // whole pair; for example, if the value emits 2.0f while the enabled flag is still
            // null, the result is (true, 2.0f).
            blurLiveData.addSource(
                liveBlurValue,
            ) { blurValue -> blurLiveData.value = (liveIsBlurEnabled.value ?: true) to (blurValue ?: 1.25f) }

            return blurLiveData
        }

    override val biometricEncryptedPasswordLiveData: LiveData<String?>
        get() = securePrefs.biometricEncryptedPasswordLiveData

    override val timeWaitingCheckDocInFirstScreeIsDone: Boolean
        get() = securePrefs.timeWaitingCheckDocInFirstScreeIsDone

    override fun setTimeWaitingCheckDocInFirstScreeIsDone(timeIdDone: Boolean) {
        securePrefs.timeWaitingCheckDocInFirstScreeIsDone = timeIdDone
    }

    override val timeWaitingCheckDocInSecondScreeIsDone: Boolean
        get() = securePrefs.timeWaitingCheckDocInSecondScreeIsDone

    override fun setTimeWaitingCheckDocInSecondScreeIsDone(timeIdDone: Boolean) {
        securePrefs.timeWaitingCheckDocInSecondScreeIsDone = timeIdDone
    }

    /**
     * callApi runs the request with the error mapper and returns a Result, and mapToDomainModel
     * turns the response into a LogoutProfile inside that block.
     */
    override suspend fun logoutProfile(): Result<LogoutProfile> {
        return callApi(mapper) {
            networkApi.logout().mapToDomainModel()
        }
    }

    override suspend fun setLanguage(language: String): Result<Unit> {
        // The language is stored locally before the request, so getLanguage and the language
        // LiveData report the new value even when the network call then returns a failure Result.
        securePrefs.language = language

        return callApi(mapper) {
            networkApi.setLanguage(language)
        }
    }

    override fun getIsMaskedBalanceLiveData(): LiveData<Boolean> =
        securePrefs.getIsMaskedBalanceLiveData()

    override fun getIsNeedShowCreatePinCardScreen(): Boolean =
        securePrefs.getIsNeedShowCreatePinCardScreen()

    override val maskedSetting: Boolean
        get() = securePrefs.getMaskedBalanceSetting()

    override val utilityRegionCode: String?
        get() = securePrefs.utilityRegionCode

    override fun getLanguage(): String = securePrefs.language

    override fun getLanguageLiveData(): LiveData<String?> = securePrefs.languageLiveData

    override fun getIsShowCoinsLiveData(): LiveData<Boolean> =
        securePrefs.getIsShowCoinsLiveData()

    override fun getIsShowRequestNotificationsPermission(): Boolean =
        securePrefs.getIsShowRequestNotificationsPermission()

    override fun getIsNotHaveMainIncome(): Boolean =
        securePrefs.getIsNotHaveMainIncome()



    override fun deleteAppPassword() = securePrefs.deleteAppPassword()

    override fun disableBlur() = securePrefs.disableBlur()

    override fun setBlurValue(blurValue: Float) {
        securePrefs.setBlurValue(blurValue)
    }

    override fun setIsMaskedBalance(isMasked: Boolean) {
        securePrefs.setIsMaskedBalance(isMasked)
    }

    override fun setIsNeedShowCreatePinCardScreen(isShow: Boolean) {
        securePrefs.setIsNeedShowCreatePinCardScreen(isShow)
    }

    override  fun setIsNotHaveMainIncome(isNotHaveMainIncome: Boolean) {
        securePrefs.setIsNotHaveMainIncome(isNotHaveMainIncome)
    }

    /**
     * Clears only the preference data chosen by clearDataWhenExit, leaving the database and the
     * messaging token untouched, unlike clearAll.
     */
    override suspend fun clearSharedWithLogout() {
        securePrefs.clearDataWhenExit()
    }

    override suspend fun clearAllDatabase() {
        appDatabase.clearAllTables()
    }

    /**
     * A null argument reapplies the stored masked-balance setting to the live flag, and a non-null
     * argument first persists itself as the setting and then applies it; for example, passing
     * false saves false and sets the flag to false.
     */
    override fun synchronizeMaskedBalance(isMasked: Boolean?) {
        if (isMasked == null) {
            setIsMaskedBalance(securePrefs.getMaskedBalanceSetting())
        } else {
            securePrefs.setMaskedBalanceSetting(isMasked)
            // Going through setIsMaskedBalance here updates the value that
            // getIsMaskedBalanceLiveData observers receive.
            setIsMaskedBalance(isMasked)
        }
    }

    override fun setIsShowCoins(isShow: Boolean) {
        securePrefs.setIsShowCoins(isShow)
    }

    override fun saveUtilityRegionCode(regionCode: String) {
        securePrefs.saveUtilityRegionCode(regionCode = regionCode)
    }

    override fun setIsShowRequestNotificationsPermission(showRequestNotifications: Boolean) {
        securePrefs.setIsShowRequestNotificationsPermission(showRequestNotifications = showRequestNotifications)
    }

    /**
     * This is the deepest reset: it deletes the messaging token, empties every table, and clears
     * all secure preferences, not just the exit data.
     */
    override suspend fun clearAll() {
        // Token deletion is fired without waiting; local data is cleared right away
        FirebaseMessaging.getInstance().deleteToken().addOnSuccessListener { }
        // Tables are cleared before preferences, and both steps run regardless of how the token
        // deletion turns out.
        appDatabase.clearAllTables()
        securePrefs.clearAll()
    }
}
