/*
 * Wraps the ref in a PromoRequest and fetches promo screen info from NetworkApi inside callApi
 * with the shared CloudErrorMapper, returning the mapped Promo in a Result.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.promo.PromoRequest
import com.bank.domain.model.Result
import com.bank.domain.model.promo.Promo
import com.bank.domain.repository.PromoRepository

class PromoRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) : PromoRepository {
    override suspend fun getPromoInfo(ref: String): Result<Promo> = callApi(mapper) {
        networkApi.getPromoScreensInfo(PromoRequest(ref)).mapToDomainModel()
    }
}
