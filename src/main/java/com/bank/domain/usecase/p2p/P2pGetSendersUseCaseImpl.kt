/*
 * Wraps repository sender lookups in cold Flows that emit loading first and then the outcome,
 * running on the io dispatcher. It also exposes the shared selected P2P item with nulls dropped.
 */
package com.bank.domain.usecase.p2p

import kotlinx.coroutines.flow.filterNotNull
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.p2p.Senders
import com.bank.domain.repository.P2pRepository
import com.bank.domain.repository.SharedEventRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class P2pGetSendersUseCaseImpl(
    private val p2pRepository: P2pRepository,
    private val sharedEventRepository: SharedEventRepository,
    private val dispatcher: CoroutineDispatcher
) : P2pGetSendersUseCase {
    override operator fun invoke(
        receiver: String
    ): Flow<Result<Senders>> = flow {
        emit(Result.loading())
        val result = p2pRepository.getSenders(receiver)
        // Only the SUCCESS and ERROR statuses produce a second emission, and each is rebuilt as a
        // fresh Result from the data or error; any other status ends the flow after loading.
        if (result.status == Result.Status.SUCCESS) {
            emit(Result.success(result.data!!))
        }
        if (result.status == Result.Status.ERROR) {
            emit(Result.failure(result.error!!, null))
        }
    }.flowOn(dispatcher.io)

    override fun getCredoSenders(currencyCode: String) = flow {
        emit(Result.loading())
        // Unlike invoke, this emits the repository Result exactly as returned, whatever its
        // status.
        emit(p2pRepository.getCredoSenders(currencyCode))
    }.flowOn(dispatcher.io)

    override fun mainScreenSelectedP2PItem(): Flow<P2pItem> {
        return sharedEventRepository.p2PItem.filterNotNull()
    }
}
