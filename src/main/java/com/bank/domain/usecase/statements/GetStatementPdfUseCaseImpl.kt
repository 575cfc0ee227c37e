/*
 * Wraps a single repository statement fetch in a cold flow. The flow emits a loading Result first,
 * then a success or failure rebuilt from the repository's status. flowOn runs this upstream work
 * on the dispatcher.io context.
 */
package com.bank.domain.usecase.statements

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.statements.Statement
import com.bank.domain.repository.StatementsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetStatementPdfUseCaseImpl(
    private val statementsRepository: StatementsRepository,
    private val dispatcher: CoroutineDispatcher,
) : GetStatementPdfUseCase {
    override fun invoke(
        accountNum: String,
        beginDate: String,
        endDate: String,
    ): Flow<Result<Statement>> =
        flow {
            // Loading goes out before the repository call, so collectors can react while it runs.
            emit(Result.loading())
            val result = statementsRepository.getStatementsPdf(accountNum, beginDate, endDate)
            if (result.status == Result.Status.SUCCESS) {
                emit(Result.success(result.data!!))
            }
            // A status other than SUCCESS or ERROR ends the flow after the loading value alone.
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(result.error!!, null))
            }
        }.flowOn(dispatcher.io)
}
