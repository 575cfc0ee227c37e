/*
 * Fetches ATMs from the repository inside a flow run on the io dispatcher, emitting loading before
 * the call and then the list or the error.
 */
package com.bank.domain.usecase.atms

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.atms.Atms
import com.bank.domain.repository.AtmsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetAtmsUseCaseImpl(
    private val atmsRepository: AtmsRepository,
    private val dispatcher: CoroutineDispatcher
) : GetAtmsUseCase {
    override fun invoke(isCashIn: String): Flow<Result<List<Atms>>> {
        return flow {
            emit(Result.loading())
            val result = atmsRepository.getAtms(isCashIn)

            if (result.status == Result.Status.SUCCESS) {
                emit(Result.success(result.data!!))
            }

            // The failure keeps the repository's error and passes null as the second argument;
            // with neither status matched, only loading is seen by collectors.
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(result.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }
}
