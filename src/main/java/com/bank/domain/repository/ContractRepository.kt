/*
 * Declares one suspend lookup returning a list of contracts for a contract id.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.contract.Contract

interface ContractRepository {
    suspend fun getContract(contractId: String): Result<List<Contract>>
}
