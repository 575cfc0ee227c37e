/*
 * Fetches limit data for the domain layer: exchange limits for a screen issue, and the details
 * screen for a limit reference. Both calls go through NetworkApi inside callApi with the shared
 * CloudErrorMapper and return a Result of the mapped domain model.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.credit.InfoRequest
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.limits.GovExchangeLimit
import com.bank.domain.repository.LimitsRepository

class LimitsRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) : LimitsRepository {

    override suspend fun getExchangeLimits(screenIssue: String): Result<List<GovExchangeLimit>> =
        callApi(mapper = mapper) {
            networkApi.getLimits(screenIssue).mapToDomainModel()
        }

    override suspend fun getLimitDetails(ref: String): Result<CashbackInfoScreen> =
        callApi(mapper = mapper) {
            // The reference is wrapped in an InfoRequest body rather than sent as a bare string.
            networkApi.getLimitDetails(InfoRequest(ref = ref)).mapToDomainModel()
        }
}
