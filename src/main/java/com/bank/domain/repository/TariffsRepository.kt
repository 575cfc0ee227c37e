/*
 * Declares tariff lookups: the full TariffsData for an optional screen code, and one TariffInfo by
 * chapter and product code.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.triffs.TariffInfo
import com.bank.domain.model.triffs.TariffsData

interface TariffsRepository {

    /**
     * screenCode is nullable, so the call is valid without one.
     */
    suspend fun getTariffs(screenCode: String?): Result<TariffsData>

    suspend fun getTariffInfo(chapterCode: String, productCode: String): Result<TariffInfo>

}
