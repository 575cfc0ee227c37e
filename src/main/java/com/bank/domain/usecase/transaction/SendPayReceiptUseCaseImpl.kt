/*
 * Sends a payment receipt through the repository as a cold flow. Each collection repeats the
 * repository call. flowOn moves the flow's upstream work, including the repository call, to the
 * dispatcher's io context, while collectors keep their own context.
 */
package com.bank.domain.usecase.transaction

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.transaction.PaymentReceipt
import com.bank.domain.repository.PaymentReceiptRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class SendPayReceiptUseCaseImpl(
    private val paymentReceiptRepository: PaymentReceiptRepository,
    private val dispatcher: CoroutineDispatcher
) : SendPayReceiptUseCase {
    override fun invoke(
        id: String,
        paymentId: String,
        mail: String,
        isCard: Boolean
    ): Flow<Result<PaymentReceipt>> {
        return flow<Result<PaymentReceipt>> {
            // Collectors always see loading first. The repository's Result is then emitted as is,
            // with no status check or rewrapping.
            emit(Result.loading())
            emit(paymentReceiptRepository.getPaymentReceipt(id, paymentId, mail, isCard))
        }.flowOn(dispatcher.io)
    }
}
