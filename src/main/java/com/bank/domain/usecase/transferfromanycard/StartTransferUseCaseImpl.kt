/*
 * Starts a transfer from another bank's card as a cold flow. It emits loading, RSA-encrypts six
 * card and holder fields with the caller's key, and passes them to the repository along with the
 * unencrypted order details. It then emits the repository's success or failure. Encryption and the
 * repository call run on the io dispatcher via flowOn, and any encryption exception ends the flow
 * with a failure before the repository is reached.
 */
package com.bank.domain.usecase.transferfromanycard

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.transferfromanycard.RsaKeyValue
import com.bank.domain.model.transferfromanycard.StartTransferWithCardOtherBankData
import com.bank.domain.repository.RsaRepository
import com.bank.domain.repository.TransferFromAnyCardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StartTransferUseCaseImpl(
    private val transferFromAnyCardRepository: TransferFromAnyCardRepository,
    private val rsaRepository: RsaRepository,
    private val dispatcher: CoroutineDispatcher
) : StartTransferUseCase {
    override fun invoke(
        id: String,
        amount: Int,
        currency: String,
        externalId: String,
        type: String,
        email: String,
        pan: String,
        cvv: String,
        expirationYear: String,
        expirationMonth: String,
        name: String,
        phone: String,
        rsaKeyValue: RsaKeyValue
    ): Flow<Result<StartTransferWithCardOtherBankData>> = flow<Result<StartTransferWithCardOtherBankData>> {
        emit(Result.loading())

        // These are declared without values so the try block can assign them. The catch always
        // returns, so each one is definitely assigned by the time startTransfer is called.
        val encryptedPan: String
        val encryptedCvv: String
        val encryptedExpirationYear: String
        val encryptedExpirationMonth: String
        val encryptedName: String
        val encryptedPhone: String


        // Card and holder details are RSA-encrypted with the given key before being sent
        try {
            encryptedPan = rsaRepository.encrypt(pan, rsaKeyValue.exponent, rsaKeyValue.modulus)
            encryptedCvv = rsaRepository.encrypt(cvv, rsaKeyValue.exponent, rsaKeyValue.modulus)
            encryptedExpirationYear =
                rsaRepository.encrypt(expirationYear, rsaKeyValue.exponent, rsaKeyValue.modulus)
            encryptedExpirationMonth =
                rsaRepository.encrypt(expirationMonth, rsaKeyValue.exponent, rsaKeyValue.modulus)
            encryptedName = rsaRepository.encrypt(name, rsaKeyValue.exponent, rsaKeyValue.modulus)
            encryptedPhone = rsaRepository.encrypt(phone, rsaKeyValue.exponent, rsaKeyValue.modulus)
        } catch (e: Exception) {
            // e.message.toString() turns a null message into the text "null"; the encryption error
            // is reported as a failure with no data.
            emit(Result.failure(Result.Error(e.message.toString()), null))
            // Leaves the flow here so startTransfer never receives partly encrypted input.
            return@flow
        }

        // id, amount, currency, externalId, type and email go out as given; only the six card and
        // holder fields are encrypted.
        val result = transferFromAnyCardRepository.startTransfer(
            id,
            amount,
            currency,
            externalId,
            type,
            email,
            encryptedPan,
            encryptedCvv,
            encryptedExpirationYear,
            encryptedExpirationMonth,
            encryptedName,
            encryptedPhone
        )
        if (result.status == Result.Status.SUCCESS)
            emit(Result.success(result.data!!))
        if (result.status == Result.Status.ERROR)
            emit(Result.failure(result.error!!, null))
    }.flowOn(dispatcher.io)
}
