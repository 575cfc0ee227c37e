/*
 * Runs the repository's alias check inside a cold flow that is moved to the injected io
 * dispatcher. Each collection emits loading first, then at most one success or failure rebuilt
 * from the repository result.
 */
package com.bank.domain.usecase.alias

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.alias.AliasManagment
import com.bank.domain.repository.AliasRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AliasUseCaseImpl(
    private val aliasRepository: AliasRepository,
    private val dispatcher: CoroutineDispatcher,
) : AliasUseCase {
    override fun aliasCheck(plasticId: String, step: String): Flow<Result<AliasManagment>> = flow {
        emit(Result.loading())
        val result = aliasRepository.aliasCheck(plasticId, step)

        // Only SUCCESS and ERROR emit a second value, so any other status ends the flow after
        // loading; data and error are forced non-null for their statuses.
        if (result.status == Result.Status.SUCCESS) {
            emit(Result.success(result.data!!))
        }

        if (result.status == Result.Status.ERROR) {
            emit(Result.failure(result.error!!, null))
        }
    }.flowOn(dispatcher.io)
}
