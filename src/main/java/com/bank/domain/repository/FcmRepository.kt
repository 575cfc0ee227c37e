/*
 * Declares FCM token handling: synchronous get, save and remove of the token and of a string set,
 * plus suspend calls for enabling push, reporting a received push and sending a new token.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result

interface FcmRepository {
    fun getToken(): String?
    fun getTokenFromService()
    fun putStringSet(set: Set<String>)
    fun getStringSet(): Set<String?>?
    fun saveToken(token: String)
    fun removeToken()
    fun saveServerFcmTokenToShared()
    suspend fun setPushEnable(isEnable: Boolean): Result<Unit>
    suspend fun sendSendInfoAboutComePushToServer(eventId: String): Result<Unit>
    suspend fun sendNewToken(token: String): Result<Unit>
}
