/*
 * Fetches the statement for a single transaction through the repository. It emits loading first,
 * then a success or failure built from the repository's status. flowOn moves the work onto
 * dispatcher.io.
 */
package com.bank.domain.usecase.statements

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.statements.Statement
import com.bank.domain.repository.StatementsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTransactionStatementPdfUseCaseImpl(
    private val statementsRepository: StatementsRepository,
    private val dispatcher: CoroutineDispatcher,
) : GetTransactionStatementPdfUseCase {
    override fun invoke(
        transactionId: String,
        accountNum: String,
    ): Flow<Result<Statement>> =
        flow {
            // Because the flow is cold, every collection makes its own repository call, each
            // preceded by this loading value.
            emit(Result.loading())
            val result = statementsRepository.getTransactionStatementsPdf(transactionId, accountNum)
            if (result.status == Result.Status.SUCCESS) {
                emit(Result.success(result.data!!))
            }
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(result.error!!, null))
            }
        }.flowOn(dispatcher.io)
}
