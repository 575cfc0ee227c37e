/*
 * Wraps a single repository lookup of exchange senders in a cold flow that emits loading first and
 * then the repository's result, with both steps running on the io dispatcher.
 */
package com.bank.domain.usecase.exchange

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.Senders
import com.bank.domain.repository.P2pRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ExchangeGetSendersUseCaseImpl(
    private val p2pRepository: P2pRepository,
    private val dispatcher: CoroutineDispatcher
) : ExchangeGetSendersUseCase {
    override fun invoke(receiver: String): Flow<Result<Senders>> {
        return flow {
            emit(Result.loading())
            // Each new collection runs this lookup again.
            emit(p2pRepository.getSendersForExchange(receiver))
        }.flowOn(dispatcher.io)
    }
}
