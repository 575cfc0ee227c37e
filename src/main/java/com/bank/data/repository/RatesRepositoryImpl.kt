/*
 * Fetches rates for a type string from NetworkApi inside callApi with the shared CloudErrorMapper
 * and returns the mapped list of Rates in a Result.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.domain.model.Result
import com.bank.domain.model.rates.Rates
import com.bank.domain.repository.RatesRepository

class RatesRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) : RatesRepository {

    override suspend fun getRates(type: String): Result<List<Rates>> {
        return callApi(mapper) {
            networkApi.getRates(type).mapToDomainModel()
        }
    }
}
