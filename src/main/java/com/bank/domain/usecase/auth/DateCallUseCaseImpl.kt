/*
 * Wraps the repository's time-call lookup in a cold flow run on the IO dispatcher. Collectors get
 * loading first, then the repository result: success with its data or failure with its error. A
 * result with any other status ends the flow after loading, and nothing is retried or cached here.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.get_data_call.TimeCallDomain
import com.bank.domain.repository.DateCallUseCaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DateCallUseCaseImpl(
    private val dateCallUseCaseRepository: DateCallUseCaseRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : DateCallUseCase {

    override fun getDataCall(time: String): Flow<Result<TimeCallDomain>> = flow {
        emit(Result.loading())
        val getDataCallResult = dateCallUseCaseRepository.getDataCall(
            time = time,
        )
        if (getDataCallResult.status == Result.Status.SUCCESS) {
            emit(Result.success(data = getDataCallResult.data!!))
        }
        if (getDataCallResult.status == Result.Status.ERROR) {
            emit(Result.failure(getDataCallResult.error!!, null))
        }
    }.flowOn(coroutineDispatcher.io)
}
