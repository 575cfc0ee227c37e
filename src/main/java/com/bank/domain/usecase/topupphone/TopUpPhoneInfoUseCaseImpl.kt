/*
 * Implements the number lookup as a flow that emits loading and then whatever the repository
 * returns for that number, all running on dispatcher.io.
 */
package com.bank.domain.usecase.topupphone

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.topupphone.PhoneNumberInfo
import com.bank.domain.repository.TopUpPhoneRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class TopUpPhoneInfoUseCaseImpl(
    private val topUpPhoneRepository: TopUpPhoneRepository,
    private val dispatcher: CoroutineDispatcher
) : TopUpPhoneInfoUseCase {

    override operator fun invoke(
        number: String
    ): Flow<Result<PhoneNumberInfo>> =
        flow {
            emit(Result.loading())

            // The flow is cold, so every new collection calls the repository again.
            emit(topUpPhoneRepository.getInfo(number))
        }.flowOn(dispatcher.io)
}
