/*
 * Keeps the app's configuration. Most settings are read from and written to PrefsHolder, device
 * identity fields go to RestConfigStore, and package info comes from the Android PackageManager.
 * Notification enablement is also held in a StateFlow, which is seeded from prefs at construction;
 * setNotificationsEnabled updates the flow and prefs together. The FCM token is read from prefs,
 * and when it is empty it is fetched from FirebaseMessaging through a suspending callback.
 * awaitDeviceId polls RestConfigStore until the device id is filled in.
 */
package com.bank

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext

class ConfigRepositoryImpl(val context: Application,
                           val sharedPrefsManager: PrefsHolder,
                           val restConfig: RestConfigStore
) : ConfigRepository {

    companion object {
        val TAG = ConfigRepositoryImpl::class.java.simpleName
    }

    /**
     * Seeded once from prefs. Only setNotificationsEnabled keeps this flow and prefs in step,
     * while isNotificationsEnabled reads prefs directly.
     */
    private val notificationsEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(sharedPrefsManager.isNotificationsEnabled())

    override suspend fun getFcmToken(): String {
        var token = sharedPrefsManager.getFcmToken()
        // When the stored token is empty, every call goes through getAndSaveFreshFcmToken.
        if (token.isEmpty())
            token = getAndSaveFreshFcmToken()

        return token
    }

    override fun getNotificationsEnabledFlow(): MutableStateFlow<Boolean> {
        return notificationsEnabledState
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        log(TAG, "saveNotificationsEnabledRepo(): ", "$enabled,", "Current state: ${notificationsEnabledState.value}")
        // The flow is set before prefs, so collectors can see the new value just before it is
        // persisted.
        notificationsEnabledState.value = enabled
        sharedPrefsManager.saveNotificationsEnabled(enabled)
    }

    override fun isNotificationsEnabled(): Boolean {
        return sharedPrefsManager.isNotificationsEnabled()
    }

    override fun getAppVersion(): String {
        return sharedPrefsManager.getAppVersion()
    }

    override fun setAppVersion(version: String) {
        sharedPrefsManager.saveAppVersion(version)
    }

    override fun getAppBuildNumber2(): Long {
        return sharedPrefsManager.getAppBuildNumber()
    }

    override fun setAppBuildNumber(number: Long) {
        sharedPrefsManager.saveAppBuildNumber(number)
    }

    override fun isDeviceRegistered(): Boolean {
        return sharedPrefsManager.isDeviceRegistered()
    }

    override fun setDeviceRegistered() {
        sharedPrefsManager.saveDeviceRegistered(true)
    }

    override fun setDevicePhone(phone: String?) {
        restConfig.setDevicePhone(phone)
    }

    override fun setDeviceEmail(email: String?) {
        restConfig.setDeviceEmail(email)
    }

    override fun setDeviceIdSuffix() {
        // Always passes null, so no suffix value is accepted here.
        restConfig.setDeviceIdSuffix(null)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun getPackageInfo(): PackageInfo {
        // Flags of 0 ask for no extra fields. A missing package surfaces as NameNotFoundException.
        return context.packageManager.getPackageInfo(context.packageName, 0)
    }

    override fun getDeviceId(): DeviceId {
        return restConfig.getDeviceId()
    }

    override suspend fun awaitDeviceId(): DeviceId {
        // The poll step is 30 milliseconds, so the id is checked about 33 times per second.
        val delayTime: Long = 30
        // Polls until the device id is filled in; a timeout is left to the caller
        while (coroutineContext.isActive && restConfig.getDeviceId().id == "") {
            delay(delayTime)
        }

        return getDeviceId()
    }

    override fun setExternalUserId(externalUserId: String?) {
        restConfig.setExternalUserId(externalUserId)
    }

    override fun getDefaultNotificationChannel(): String {
        return sharedPrefsManager.getDefaultNotificationChannel()
    }

    override fun setDefaultNotificationChannel(channel: String) {
        sharedPrefsManager.saveDefaultNotificationChannel(channel)
    }

    override fun saveFcmToken(token: String) {
        sharedPrefsManager.saveFcmToken(token)
    }

    private suspend fun getAndSaveFreshFcmToken(): String {
        log(TAG, "getAndSaveFreshFcmToken(): ", "")

        val messaging = FirebaseMessaging.getInstance()
        // The coroutine suspends until the Task from messaging.token completes. FcmTokenCallback
        // receives the continuation and this repository, so resuming the coroutine is left to that
        // callback.
        val result: String? = if (messaging.isAutoInitEnabled) suspendCancellableCoroutine {
            val listener = FcmTokenCallback(it, this)
            messaging.token.addOnCompleteListener(listener)
        } else {
            warn(TAG, "setting AutoInitEnabled = false. cannot initiate FirebaseMessaging")
            // The stored token is cleared, so the next getFcmToken call comes back here and checks
            // auto-init again.
            saveFcmToken("")
            null
        }

        // A null from either branch becomes an empty string, so callers never get null.
        return result ?: ""
    }
}
