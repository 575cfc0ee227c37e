/*
 * Runs one person-to-person payment as a cold flow that collectors watch for loading, success or
 * failure. Each collection first takes the repository's one-time request token as a guard. It then
 * fetches and saves a payment request token and sends the payment through the repository. The
 * sender is a card id or an account IBAN, depending on the subtype of the sender item. The payment
 * request token is cleared after a success or error result. The one-time token stays set until
 * cleanOneTimeRequestToken is called, which callers must do before another send.
 */
package com.bank.domain.usecase.p2p

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.iban.StructuredDescriptionFields
import com.bank.domain.model.p2p.ActualPayee
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.p2p.P2pSuccess
import com.bank.domain.model.payment_result.PaymentResultDomain
import com.bank.domain.repository.P2pRepository
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no state of its own; the tokens live in the shared repository, and all repository calls
 * run on the dispatcher's io context.
 */
internal class P2pProcessUseCaseImpl(
    private val p2pRepository: P2pRepository,
    private val dispatcher: CoroutineDispatcher,
) : P2pProcessUseCase {
    /**
     * Setting the token to null lets the next collection of invoke pass the guard and send again.
     */
    override fun cleanOneTimeRequestToken() { p2pRepository.setOneTimeRequestToken(null) }

    /**
     * Nothing runs until the flow is collected, and each collection repeats the guard. With a null
     * senderItem the check short-circuits to false, no token is taken, and the flow completes
     * without emitting.
     */
    override fun invoke(
        senderItem: P2pItem?,
        receiver: String,
        amount: Double,
        amountCurrency: String,
        receiverName: String,
        receiverCode: String,
        description: String,
        comment: String,
        isExchangeProcess: Boolean,
        amountForExchange: Double?,
        isActualPayeeEquals: Boolean,
        actualPayee: ActualPayee?,
        structuredDescriptionFields: StructuredDescriptionFields?,
        isInstantPayment: Boolean?,
        receiverTargetCode: String?,
        paymentReference: String?,
        displayInfo: String?,
        causedByQR: Boolean?,
        formatVersion: String?,
    ): Flow<Result<P2pSuccess>> = flow {
        // Nothing is sent while a one-time request token is still set. The check and the setting
        // are one step under the lock of the repository (one instance serves every use case), so
        // of two collections started at once only one finds no token and sends; the other emits
        // nothing.
        val tokenSet = senderItem != null && synchronized(p2pRepository) {
            // The random UUID only needs to be non-null; its value is never read here.
            val free = p2pRepository.getOneTimeRequestToken() == null
            if (free) p2pRepository.setOneTimeRequestToken(UUID.randomUUID().toString())
            free
        }
        if (tokenSet) {
            // The token is set before any network call and is cleared only through
            // cleanOneTimeRequestToken, never inside this flow, so later sends stay blocked until
            // that is called.
            emit(Result.loading())

            // Only SUCCESS and ERROR are handled below; any other status ends the flow after the
            // loading emission.
            val resultPaymentRequestToken = p2pRepository.getPaymentRequestToken()
            if (resultPaymentRequestToken.status == Result.Status.SUCCESS) {
                // Stored in the repository before process is called and cleared again after a
                // SUCCESS or ERROR payment result.
                p2pRepository.savePaymentRequestToken(resultPaymentRequestToken.data!!)

                // With isExchangeProcess true and amountForExchange null, the amount is null. Both
                // sender branches then skip the send, so the flow ends after loading with the
                // payment request token still saved.
                val fixedAmountForP2p: Double? =
                    if (isExchangeProcess) amountForExchange else amount
                // The actual payee is forwarded only when it differs from the receiver. For
                // example, isActualPayeeEquals true sends null even when actualPayee is given.
                val correctedAmountForP2p: ActualPayee? = if (isActualPayeeEquals) null else actualPayee

                if (senderItem is P2pItem.Payment.Card) {
                    if (fixedAmountForP2p != null) {
                        val amountDouble: Double = fixedAmountForP2p.toDouble()
                        // A card sender is identified by its id, and the card's own currency goes
                        // beside the separate amountCurrency.
                        val resultPaymentResultDomain: Result<PaymentResultDomain> =
                            p2pRepository.process(
                                currency = senderItem.currency,
                                receiver = receiver,
                                sender = senderItem.id,
                                amount = amountDouble,
                                receiverName = receiverName,
                                receiverCode = receiverCode,
                                description = description,
                                comment = comment,
                                amountCurrency = amountCurrency,
                                isActualPayeeEquals = isActualPayeeEquals,
                                actualPayee = correctedAmountForP2p,
                                structuredDescriptionFields = structuredDescriptionFields,
                                isInstantPayment = isInstantPayment,
                                receiverTargetCode = receiverTargetCode,
                                paymentReference = paymentReference,
                                displayInfo = displayInfo,
                                causedByQR = causedByQR,
                                formatVersion = formatVersion
                            )
                        // The token is cleared before the result is emitted. The success carries
                        // the amount actually sent, which is amountForExchange in an exchange, and
                        // the sender's currency symbol.
                        if (resultPaymentResultDomain.status == Result.Status.SUCCESS) {
                            val successData = resultPaymentResultDomain.data!!
                            p2pRepository.clearPaymentRequestToken()
                            emit(
                                Result.success(
                                    P2pSuccess(
                                        amount = amountDouble,
                                        currencySymbol = senderItem.currencySymbol,
                                        p2pItem = senderItem,
                                        successValue = successData
                                    )
                                )
                            )
                        }
                        // These are two separate checks, not if/else. A status that is neither
                        // SUCCESS nor ERROR emits nothing more and leaves the token saved.
                        if (resultPaymentResultDomain.status == Result.Status.ERROR) {
                            val error = resultPaymentResultDomain.error!!
                            p2pRepository.clearPaymentRequestToken()
                            emit(Result.failure(error = error, null))
                        }
                    }
                } else if (senderItem is P2pItem.Payment.Account) {
                    if (fixedAmountForP2p != null) {
                        val amountDouble: Double = fixedAmountForP2p.toDouble()
                        // An account sender is identified by its IBAN; otherwise the call matches
                        // the card branch.
                        val resultPaymentResultDomain: Result<PaymentResultDomain> =
                            p2pRepository.process(
                                currency = senderItem.currency,
                                receiver = receiver,
                                sender = senderItem.iban,
                                amount = amountDouble,
                                receiverName = receiverName,
                                receiverCode = receiverCode,
                                description = description,
                                comment = comment,
                                amountCurrency = amountCurrency,
                                isActualPayeeEquals = isActualPayeeEquals,
                                actualPayee = correctedAmountForP2p,
                                structuredDescriptionFields = structuredDescriptionFields,
                                isInstantPayment = isInstantPayment,
                                receiverTargetCode = receiverTargetCode,
                                paymentReference = paymentReference,
                                displayInfo = displayInfo,
                                causedByQR = causedByQR,
                                formatVersion = formatVersion
                            )
                        if (resultPaymentResultDomain.status == Result.Status.SUCCESS) {
                            val successData = resultPaymentResultDomain.data!!
                            p2pRepository.clearPaymentRequestToken()
                            emit(
                                Result.success(
                                    P2pSuccess(
                                        amount = amountDouble,
                                        currencySymbol = senderItem.currencySymbol,
                                        p2pItem = senderItem,
                                        successValue = successData
                                    )
                                )
                            )
                        }
                        if (resultPaymentResultDomain.status == Result.Status.ERROR) {
                            val error = resultPaymentResultDomain.error!!
                            p2pRepository.clearPaymentRequestToken()
                            emit(Result.failure(error = error, null))
                        }
                    }
                } else {
                    // Reached for any non-null P2pItem that is neither Card nor Account. The
                    // one-time token set above stays in place.
                    emit(Result.failure(error = Result.Error("Unknown p2p item"), null))
                }
            }
            // Runs after the branch above, but a single status value means at most one of the two
            // token checks fires. On ERROR no payment request token was saved.
            if (resultPaymentRequestToken.status == Result.Status.ERROR) {
                emit(Result.failure(error = resultPaymentRequestToken.error!!, null))
            }
        }
    }.flowOn(dispatcher.io)
}
