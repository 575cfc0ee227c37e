/*
 * Fetches branches as a Result-wrapped list, selected by the string isCashIn.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.branches.Branches

interface BranchesRepository {
    suspend fun getBranches(isCashIn: String): Result<List<Branches>>
}
