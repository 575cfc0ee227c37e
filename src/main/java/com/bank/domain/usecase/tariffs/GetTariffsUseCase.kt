/*
 * Contract for fetching tariff data as a Result stream; the screen code may be null.
 */
package com.bank.domain.usecase.tariffs

import com.bank.domain.model.Result
import com.bank.domain.model.triffs.TariffsData
import kotlinx.coroutines.flow.Flow

interface GetTariffsUseCase {
    operator fun invoke(screenCode: String?): Flow<Result<TariffsData>>
}
