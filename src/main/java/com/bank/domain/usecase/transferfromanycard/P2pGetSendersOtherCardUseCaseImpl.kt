/*
 * Wraps the repository's sender lookup for a currency code in a cold flow that emits loading and
 * then the outcome, with the lookup running on the io dispatcher.
 */
package com.bank.domain.usecase.transferfromanycard

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.Senders
import com.bank.domain.repository.TransferFromAnyCardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class P2pGetSendersOtherCardUseCaseImpl(
    private val p2pFromOtherCardRepository: TransferFromAnyCardRepository,
    private val dispatcher: CoroutineDispatcher
) : P2pGetSendersOtherCardUseCase {
    override fun invoke(currencyCode: String): Flow<Result<Senders>> = flow<Result<Senders>> {
        emit(Result.loading())
        val result = p2pFromOtherCardRepository.getSenders(currencyCode)
        // Any status other than SUCCESS or ERROR ends the flow after the loading value alone.
        if (result.status == Result.Status.SUCCESS)
            emit(Result.success(result.data!!))
        if (result.status == Result.Status.ERROR)
            emit(Result.failure(result.error!!, null))
    }.flowOn(dispatcher.io)
}
