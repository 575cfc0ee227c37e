/*
 * Fetches branches for the given isCashIn value. A loading state is emitted first, then the
 * repository's single result is mapped to a success or a failure, with the upstream work run on
 * the io dispatcher.
 */
package com.bank.domain.usecase.brahches

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.branches.Branches
import com.bank.domain.repository.BranchesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetBranchesUseCaseImpl(
    private val branchesRepository: BranchesRepository,
    private val dispatcher: CoroutineDispatcher
) : GetBranchesUseCase {
    override fun invoke(isCashIn: String): Flow<Result<List<Branches>>> {
        return flow {
            emit(Result.loading())
            // isCashIn is passed on unchanged, and every collection repeats this call.
            val result = branchesRepository.getBranches(isCashIn)
            if (result.status == Result.Status.SUCCESS) {
                emit(
                    Result.success(result.data!!)
                )
            }

            // Any status besides SUCCESS or ERROR ends the flow right after loading.
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(result.error!!, null))

            }
        }.flowOn(dispatcher.io)
    }
}
