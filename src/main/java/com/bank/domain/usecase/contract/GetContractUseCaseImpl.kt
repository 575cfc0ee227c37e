/*
 * Turns one repository lookup into a cold flow that emits loading first and then one success or
 * failure rebuilt from the repository's result. Each collection runs the lookup again, and flowOn
 * moves that work onto the dispatcher's io context while collectors keep their own.
 */
package com.bank.domain.usecase.contract

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.contract.Contract
import com.bank.domain.repository.ContractRepository
import kotlinx.coroutines.flow.flowOn

class GetContractUseCaseImpl(
    private val contractRepository: ContractRepository,
    private val dispatcher: CoroutineDispatcher
) : GetContractUseCase {

    override fun invoke(contractId: String): Flow<Result<List<Contract>>> = flow<Result<List<Contract>>> {
        emit(Result.loading())
        val result = contractRepository.getContract(contractId)
        when (result.status) {
            // A SUCCESS result must carry non-null data and an ERROR a non-null error, or !!
            // throws inside the flow; any other status ends the flow after the loading value.
            Result.Status.SUCCESS -> emit(Result.success(result.data!!))
            Result.Status.ERROR -> emit(Result.failure(result.error!!, null))
            else -> {}
        }
    }.flowOn(dispatcher.io)
}
