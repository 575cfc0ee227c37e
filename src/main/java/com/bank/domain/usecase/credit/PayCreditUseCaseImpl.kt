/*
 * Pays a credit from a card or account chosen by the user and reports progress as a cold Flow of
 * Result values, running on the io dispatcher. A collector sees loading first and then one success
 * or failure, or nothing at all when no sender is given.
 */
package com.bank.domain.usecase.credit

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.credit.PayCredit
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.repository.CreditsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PayCreditUseCaseImpl(
    private val creditsRepository: CreditsRepository,
    private val dispatcher: CoroutineDispatcher
) : PayCreditUseCase {

    override fun invoke(
        creditId: String,
        senderItem: P2pItem?,
        amount: String,
    ): Flow<Result<PayCredit>> = flow {
        // Without a sender there is nothing to pay from, so the flow completes empty
        if (senderItem == null) return@flow
        emit(Result.loading())
        // Cards pay by id and accounts by iban, each together with the sender's currency.
        val res = when (senderItem) {
            is P2pItem.Payment.Card -> creditsRepository.payCredit(creditId, senderItem.id, amount, senderItem.currency)
            is P2pItem.Payment.Account -> creditsRepository.payCredit(creditId, senderItem.iban, amount, senderItem.currency)
            else -> {
                emit(Result.failure(Result.Error("Unknown sender item"), null))
                return@flow
            }
        }

        // A status other than SUCCESS or ERROR leaves the collector with only the loading value.
        if (res.status == Result.Status.SUCCESS)
            emit(Result.success(res.data!!))

        if (res.status == Result.Status.ERROR)
            emit(Result.failure(res.error!!, null))
    }.flowOn(dispatcher.io)
}
