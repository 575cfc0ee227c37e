/*
 * Contract for push-notification work: keeping the FCM token locally and on the server, marking
 * notifications read, reporting a push event to the server, switching pushes on or off, storing a
 * string set, and queuing shared events such as 3DS requests and card updates.
 */
package com.bank.domain.usecase.fcm

import com.bank.domain.model.Result
import com.bank.domain.model.sharedevent.SharedEvent
import kotlinx.coroutines.flow.Flow

interface FcmUseCase {

    // MARK: - Token Management

    fun updateFcmToken()

    fun saveToken(token: String)

    val fcmToken: String?

    fun saveServerFcmTokenToShared()

    fun sendToken()

    fun markNotificationAsRead(messageId: String)

    // MARK: - Server Communication

    fun invokeSendInfoAboutComePushToServer(eventId: String)

    /**
     * Only this call returns a flow of results.
     */
    fun setPushEnable(isEnable: Boolean): Flow<Result<Unit>>

    // MARK: - String Set

    fun putStringSet(set: Set<String>)

    fun getStringSet(): Set<String>?

    // MARK: - Shared Events

    fun putESupportEvent(payload: SharedEvent)

    // MARK: - Pending Operations

    fun putPending3dsRequest(payload: SharedEvent.Payload3DS)

    fun clear3dsRequest()

    fun putPendingUpdateCardsEvent(updateCardsEvent: SharedEvent.UpdateCardsEvent)
}
