/*
 * Contract for fetching card limits of a given type as a flow of results.
 */
package com.bank.domain.usecase.card

import com.bank.domain.model.Result
import com.bank.domain.model.card.LimitsCard
import kotlinx.coroutines.flow.Flow

interface GetLimitsCardUseCase {
    operator fun invoke(type: String): Flow<Result<List<LimitsCard>>>
}
