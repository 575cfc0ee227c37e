/*
 * Declares how a contract is looked up: given one contract id, it returns a flow of results, each
 * holding a list of contracts.
 */
package com.bank.domain.usecase.contract

import kotlinx.coroutines.flow.Flow
import com.bank.domain.model.Result
import com.bank.domain.model.contract.Contract

interface GetContractUseCase {
    operator fun invoke(contractId: String): Flow<Result<List<Contract>>>
}
