/*
 * Contract for configuration and session data: device id and name, language, session and FCM
 * tokens, user id, sync time, biometric flag and login state, plus suspend calls that fetch the
 * config and profile and report the outcome through Result.
 */
package com.bank

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.bank.domain.model.profile.Profile
import kotlinx.coroutines.flow.MutableStateFlow

interface ConfigRepository {

    fun getDeviceId(): DeviceId

    fun setDeviceName(name: String?)


    /**
     * Declared to throw PackageManager.NameNotFoundException, which Java callers see as checked
     * while Kotlin callers must catch it on their own.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppPackageInfo(): PackageInfo
    fun setLanguage(countryCode: String)

    suspend fun fetchConfig(): Result<Config>

    suspend fun loadProfile(): Result<Profile>

    fun isFirstLaunch(): Boolean

    fun isLoggedIn(): Boolean
    fun setFcmToken(fcmToken: String)

    fun getSessionToken(): String



    fun setLastSyncTime(time: Long)

    fun setUserId(userId: String?)
    fun saveFcmToken(fcmToken: String)
    fun setSessionToken(token: String?)



    fun setBiometricEnabled(enabled: Boolean)
    fun getLastSyncTime(): Long

    /**
     * Returns a MutableStateFlow, so callers can both observe and overwrite the login state.
     */
    fun getLoginState(): MutableStateFlow<Any?>

    fun getUserIdValue(): String
    fun reset()
    fun clearSession()
}
