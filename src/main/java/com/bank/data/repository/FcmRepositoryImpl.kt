/*
 * Manages the Firebase Cloud Messaging token and push settings. It fetches the token from
 * FirebaseMessaging and keeps it, plus a string set, in SecurePrefs. It also reports tokens, push
 * arrival events and the push on/off flag to the server through NetworkApi. Each server call is
 * wrapped by mapper.callApi, so callers receive a Result.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.profile.SetPushEnableRequest
import com.bank.data.network.model.push.MobilePushRequestBody
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.Result
import com.bank.domain.repository.FcmRepository
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FcmRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper,
    private val securePrefs: SecurePrefs
) : FcmRepository {
    override fun getStringSet() = securePrefs.getStringSet()

    override fun getToken() = securePrefs.fcmToken


    /**
     * Starts an asynchronous token request and returns at once. If the task succeeds with a
     * non-null token, the upload is launched on the main dispatcher and the token is saved locally
     * straight away. The save does not wait for the upload or check its Result. A failed task or a
     * null token leaves both prefs and server untouched.
     */
    override fun getTokenFromService() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                task.result?.let {
                    CoroutineScope(Dispatchers.Main).launch {
                        sendNewToken(it)
                    }
                    saveToken(it)
                }
            }
        }
    }

    override fun putStringSet(set: Set<String>) {
        securePrefs.putStringSet(set)
    }

    override fun removeToken() {
        securePrefs.removeFcmToken()
    }

    /**
     * Runs the same token fetch as getTokenFromService but only stores the token locally; nothing
     * is sent to the server.
     */
    override fun saveServerFcmTokenToShared() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                task.result?.let {
                    saveToken(it)
                }
            }
        }
    }

    override fun saveToken(token: String) {
        securePrefs.saveFcmToken(token)
    }

    override suspend fun sendNewToken(token: String): Result<Unit> = mapper.callApi {
        networkApi.sendFcmToken(token)
    }

    override suspend fun sendSendInfoAboutComePushToServer(eventId: String): Result<Unit> =
        mapper.callApi {
            networkApi.mobilePushCallback(
                MobilePushRequestBody(
                    eventId = eventId
                )
            )
        }

    override suspend fun setPushEnable(isEnable: Boolean): Result<Unit> = mapper.callApi {
        networkApi.setPushEnable(SetPushEnableRequest(isPush = isEnable))
    }
}
