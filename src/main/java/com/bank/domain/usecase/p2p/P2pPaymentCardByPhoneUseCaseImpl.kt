/*
 * Looks up card information for a phone number, emitting loading and then the repository Result
 * unchanged.
 */
package com.bank.domain.usecase.p2p

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pCardInfoByPhoneNumber
import com.bank.domain.repository.P2pRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class P2pPaymentCardByPhoneUseCaseImpl(
    private val p2pRepository: P2pRepository,
    private val dispatcher: CoroutineDispatcher,
) : P2pPaymentCardByPhoneUseCase {

    override operator fun invoke(
        phoneNumber: String,
    ): Flow<Result<P2pCardInfoByPhoneNumber>> = flow {
        emit(Result.loading())
        val result = p2pRepository.getPaymentCardByPhone(phoneNumber)
        emit(result)
    }.flowOn(dispatcher.io)
}
