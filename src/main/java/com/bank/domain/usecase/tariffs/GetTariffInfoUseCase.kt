/*
 * Contract for fetching one TariffInfo by chapter and product code as a Result stream.
 */
package com.bank.domain.usecase.tariffs

import com.bank.domain.model.Result
import com.bank.domain.model.triffs.TariffInfo
import kotlinx.coroutines.flow.Flow

interface GetTariffInfoUseCase {
    operator fun invoke(chapterCode: String, productCode: String): Flow<Result<TariffInfo>>
}
