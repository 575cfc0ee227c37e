/*
 * Fetches marketing terms-and-conditions info for a reference string in one network call. callApi
 * turns the mapped response, or a failure through CloudErrorMapper, into a domain Result.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.credit.InfoRequest
import com.bank.domain.model.Result
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.repository.TermsAndConditionsRepository

class TermsAndConditionsRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) : TermsAndConditionsRepository {

    override suspend fun getTermsAndConditionsInfo(
        ref: String
    ): Result<CreditMarketingInfo> {
        return callApi(mapper) {
            // The reference is wrapped in an InfoRequest, and the network model is mapped to
            // CreditMarketingInfo inside callApi.
            networkApi.getMUIInfoDetails(InfoRequest(ref)).mapToDomainModel()
        }
    }
}
