/*
 * Fetches tariff details and card tariffs from the network API as domain Results. Both methods
 * wrap one NetworkApi call plus mapToDomainModel in callApi with the shared CloudErrorMapper.
 */
package com.bank.data.repository

import com.bank.data.network.mapper.callApi
import com.bank.domain.model.Result
import com.bank.domain.model.triffs.TariffInfo
import com.bank.domain.model.triffs.TariffsData
import com.bank.domain.repository.TariffsRepository

class TariffsRepositoryImpl(
    private val networkApi: com.bank.data.network.NetworkApi,
    private val mapper: com.bank.data.network.mapper.CloudErrorMapper
) : TariffsRepository {

    override suspend fun getTariffInfo(
        chapterCode: String,
        productCode: String
    ): Result<TariffInfo> =
        callApi(mapper) {
            // Named arguments bind each String code to its own parameter, so the two codes cannot
            // be swapped.
            networkApi.getTariffInfo(
                chapterCode = chapterCode,
                productCode = productCode
            ).mapToDomainModel()
        }

    override suspend fun getTariffs(screenCode: String?): Result<TariffsData> {
        return callApi(mapper) {
            // A null screenCode is passed through as is, and the second argument is always true.
            networkApi.getCardsTariff(screenCode, true).mapToDomainModel()
        }
    }
}
