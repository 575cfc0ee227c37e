/*
 * Declares app settings: blur, language, balance masking, coins display, region code and assorted
 * flags. Several settings come as a LiveData or read-only property paired with a separate setter,
 * so observers read one while writes go through the other. Operations that can fail, such as
 * setLanguage and logoutProfile, are suspend calls returning Result, while most flag accessors are
 * plain calls.
 */
package com.bank.domain.repository

import androidx.lifecycle.LiveData
import com.bank.domain.model.Result
import com.bank.domain.model.profile.LogoutProfile

interface SettingsRepository {

    fun setBlurValue(blurValue: Float)

    /**
     * Pairs a Boolean with the Float blur value, so observers get both in one emission.
     */
    val blurSettingsLiveData: LiveData<Pair<Boolean, Float>>
    fun getLanguage(): String

    /**
     * Unlike the plain getter above, setting the language suspends and returns Result.
     */
    suspend fun setLanguage(language: String): Result<Unit>

    fun getLanguageLiveData(): LiveData<String?>

    suspend fun logoutProfile(): Result<LogoutProfile>

    /**
     * Получение кода региона
     * @return код региона
     */
    val utilityRegionCode: String?
    fun saveUtilityRegionCode(regionCode: String)

    fun disableBlur()

    suspend fun clearAll()

    suspend fun clearAllDatabase()

    fun getIsMaskedBalanceLiveData(): LiveData<Boolean>

    fun getIsShowCoinsLiveData(): LiveData<Boolean>

    fun setIsShowCoins(isShow:Boolean)

    fun setIsMaskedBalance(isMasked:Boolean)

    val maskedSetting: Boolean
    /**
     * isMasked defaults to null, so the call can be made without passing a value.
     */
    fun synchronizeMaskedBalance(isMasked: Boolean? = null)

    fun deleteAppPassword()

    fun getIsNotHaveMainIncome(): Boolean

    val biometricEncryptedPasswordLiveData: LiveData<String?>
    fun setIsNotHaveMainIncome(isNotHaveMainIncome: Boolean)

    suspend fun clearSharedWithLogout()

    fun getIsNeedShowCreatePinCardScreen(): Boolean

    fun setIsNeedShowCreatePinCardScreen(isShow: Boolean)

    fun getIsShowRequestNotificationsPermission(): Boolean

    fun setIsShowRequestNotificationsPermission(showRequestNotifications: Boolean)

    /**
     * Each waiting flag is a read-only property with its own setter rather than a var.
     */
    val timeWaitingCheckDocInFirstScreeIsDone: Boolean
    fun setTimeWaitingCheckDocInFirstScreeIsDone(timeIdDone: Boolean)

    val timeWaitingCheckDocInSecondScreeIsDone: Boolean
    fun setTimeWaitingCheckDocInSecondScreeIsDone(timeIdDone: Boolean)

}
