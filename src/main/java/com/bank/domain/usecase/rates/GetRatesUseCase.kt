/*
 * Contract for fetching rates of a given type as a result stream.
 */
package com.bank.domain.usecase.rates

import com.bank.domain.model.Result
import com.bank.domain.model.rates.Rates
import kotlinx.coroutines.flow.Flow

interface GetRatesUseCase {
    operator fun invoke(type: String): Flow<Result<List<Rates>>>
}
