/*
 * Turns the repository's transaction-group lookup into a cold flow that emits loading, then
 * success or failure. The work runs upstream on the context from dispatcher.io.
 */
package com.bank.domain.usecase.statements

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.transaction.TransactionGroupDomain
import com.bank.domain.repository.StatementsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTransactionGroupsUseCaseImpl(
    private val statementsRepository: StatementsRepository,
    private val dispatcher: CoroutineDispatcher,
) : GetTransactionGroupsUseCase {
    override fun invoke(): Flow<Result<List<TransactionGroupDomain>>> =
        flow {
            emit(Result.loading())
            val result = statementsRepository.getTransactionGroups()
            // A SUCCESS result must carry data and an ERROR result must carry an error, or the !!
            // operators throw inside the flow.
            if (result.status == Result.Status.SUCCESS) {
                emit(Result.success(result.data!!))
            }
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(result.error!!, null))
            }
        }.flowOn(dispatcher.io)
}
