/*
 * Implements the 3ds confirmation by calling the repository once inside a cold flow that runs on
 * the io dispatcher. Collectors first get a loading Result, then a success or failure mapped from
 * the repository's Result.
 */
package com.bank.domain.usecase.confirm3ds

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.confirm3ds.Confirm3Ds
import com.bank.domain.repository.Confirm3DsRepository
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class Confirm3DsUseCaseImpl(
    private val confirm3DsRepository: Confirm3DsRepository,
    private val dispatcher: CoroutineDispatcher
) : Confirm3DsUseCase {

    override fun confirmPending3dsRequest(
        transactionId: String,
        authenticationResult: String,
        authenticationMethod: String,
        authenticationId: String
    ) = flow {
        emit(Result.loading())
        confirm3DsRepository.confirmPending3dsRequest(
            transactionId,
            authenticationResult,
            authenticationMethod,
            authenticationId
        ).also { result ->
            if (result.status == Result.Status.SUCCESS) {
                // A SUCCESS result must carry data, because !! throws on null and the cast must
                // match Confirm3Ds.
                emit(Result.success(result.data!! as Confirm3Ds))
            }
            // A status other than SUCCESS or ERROR adds nothing after loading.
            if (result.status == Result.Status.ERROR) {
                // Passes the error on with null as the second argument; error must be non-null.
                emit(Result.failure(result.error!!, null))
            }
        }
    }.flowOn(dispatcher.io)
}
