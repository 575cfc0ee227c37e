/*
 * Connects push-notification features to three repositories: it fetches and uploads the token,
 * stores a string set, records shared events for 3DS, support and card updates, and marks
 * marketing messages as read. Fire-and-forget methods each launch a new coroutine on the injected
 * IO dispatcher and return at once. Callers get no completion or error signal from them. Only
 * setPushEnable reports its outcome, through a flow.
 */
package com.bank.domain.usecase.fcm

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.FcmRepository
import com.bank.domain.repository.MarketingNotificationRepository
import com.bank.domain.repository.SharedEventRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

internal class FcmUseCaseImpl(
    private val fcmRepository: FcmRepository,
    private val sharedEventRepository: SharedEventRepository,
    private val marketingNotificationRepository: MarketingNotificationRepository,
    private val dispatcher: CoroutineDispatcher
) : FcmUseCase {

    private fun getTokenFromService() {
        fcmRepository.getTokenFromService()
    }

    override fun clear3dsRequest() {
        // Calls wipeEvents with no filter, so the scope of the wipe is not limited to 3DS payloads
        // here.
        sharedEventRepository.wipeEvents()
    }

    override val fcmToken: String? get() =
        fcmRepository.getToken()

    override fun getStringSet(): Set<String>? =
        fcmRepository.getStringSet()?.filterNotNull()?.toSet()

    override fun invokeSendInfoAboutComePushToServer(eventId: String) {
        // A fresh scope is made per call and the Job is discarded, so the work cannot be cancelled
        // or awaited.
        CoroutineScope(dispatcher.io).launch {
            fcmRepository.sendSendInfoAboutComePushToServer(
                eventId = eventId
            )
        }
    }

    override fun markNotificationAsRead(messageId: String) {
        CoroutineScope(dispatcher.io).launch {
            marketingNotificationRepository.markNotificationAsRead(messageId)
        }
    }

    override fun putESupportEvent(payload: SharedEvent) {
        CoroutineScope(dispatcher.io).launch {
            sharedEventRepository.putSharedEvent(payload)
        }
    }

    override fun putPending3dsRequest(payload: SharedEvent.Payload3DS) {
        CoroutineScope(dispatcher.io).launch {
            sharedEventRepository.putSharedEvent(payload)
        }
    }

    override fun putPendingUpdateCardsEvent(updateCardsEvent: SharedEvent.UpdateCardsEvent) {
        CoroutineScope(dispatcher.io).launch {
            sharedEventRepository.putSharedEvent(updateCardsEvent)
        }
    }

    override fun putStringSet(set: Set<String>) {
        fcmRepository.putStringSet(set)
    }

    override fun saveServerFcmTokenToShared() {
        fcmRepository.saveServerFcmTokenToShared()
    }

    override fun saveToken(token: String) {
        fcmRepository.saveToken(token)
    }

    override fun sendToken() {
        // With a stored token, it is uploaded in the background. If getToken returns null, a token
        // is requested from the service instead and nothing is sent in this call.
        fcmRepository.getToken()?.let { token ->
            CoroutineScope(dispatcher.io).launch {
                fcmRepository.sendNewToken(token)
            }
        } ?: getTokenFromService()
    }

    override fun setPushEnable(isEnable: Boolean): Flow<Result<Unit>> = flow {
        // Loading is emitted first. A status other than SUCCESS or ERROR emits nothing more.
        emit(Result.loading())
        fcmRepository.setPushEnable(isEnable).let { result ->
            if (result.status == Result.Status.SUCCESS)
                // This throws if a SUCCESS result carries null data.
                emit(Result.success(result.data!!))
            if (result.status == Result.Status.ERROR)
                emit(Result.failure(result.error!!, null))
        }
    }.flowOn(dispatcher.io)

    override fun updateFcmToken() {
        // Unlike sendToken, this skips the stored-token check.
        fcmRepository.getTokenFromService()
    }
}
