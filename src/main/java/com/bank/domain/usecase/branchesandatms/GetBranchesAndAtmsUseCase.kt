/*
 * Contract for loading branches and ATMs, with distances from a start point, as a result flow.
 */
package com.bank.domain.usecase.branchesandatms

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.Flow

interface GetBranchesAndAtmsUseCase {
    operator fun invoke(
        startLatitude: Double,
        startLongitude: Double,
        isCashIn: String,
    ): Flow<Result<BranchesAndAtms>>
}
