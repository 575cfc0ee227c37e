/*
 * Declares the branch lookup, keyed by the isCashIn string and returned as a stream of results.
 */
package com.bank.domain.usecase.brahches

import com.bank.domain.model.Result
import com.bank.domain.model.branches.Branches
import kotlinx.coroutines.flow.Flow

interface GetBranchesUseCase {
    operator fun invoke(isCashIn: String): Flow<Result<List<Branches>>>
}
