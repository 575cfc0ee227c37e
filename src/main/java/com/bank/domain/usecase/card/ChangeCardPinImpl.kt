/*
 * Changes a card PIN in two repository steps. It fetches the server's RSA public key for the card,
 * then encrypts the new PIN with that key's exponent and modulus and sends the ciphertext. Every
 * item goes through one cold flow on the dispatcher's io context, starting with loading.
 */
package com.bank.domain.usecase.card

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.card.ChangePin
import com.bank.domain.repository.CardRepository
import com.bank.domain.repository.RsaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ChangeCardPinImpl(
    private val cardRepository: CardRepository,
    private val rsaRepository: RsaRepository,
    private val dispatcher: CoroutineDispatcher,
) : ChangeCardPinUseCase {

    override fun invoke(cardId: String, newPin: String): Flow<Result<ChangePin>> = flow {
        emit(Result.loading())

        val serverPublicKeyForChangePin = cardRepository.getServerPublicKeyForChangePin(cardId)
        if (serverPublicKeyForChangePin.status == Result.Status.SUCCESS) {
            val serverKey = serverPublicKeyForChangePin.data!!

            val encryptedPin = try {
                // A null exponent or modulus is passed as an empty string rather than stopping the
                // flow.
                rsaRepository.encrypt(
                    pin = newPin,
                    exponent = serverKey.exponent.orEmpty(),
                    modulus = serverKey.modulus.orEmpty()
                )
            } catch (e: Exception) {
                // An encryption exception becomes a failure; a null message turns into the text
                // "null" through toString.
                emit(Result.failure(Result.Error(e.message.toString()), null))
                // Ends the flow here so changeCardPin is never called without an encrypted PIN.
                return@flow
            }
            // The repository's Result is emitted as it is, not re-wrapped like the key-fetch
            // outcome.
            emit(cardRepository.changeCardPin(cardId, encryptedPin))
        }
        if (serverPublicKeyForChangePin.status == Result.Status.ERROR) {
            emit(Result.failure(serverPublicKeyForChangePin.error!!, null))
        }

    }.flowOn(dispatcher.io)

}
