/*
 * Fetches the most recent IBAN payments from NetworkApi and maps them into a list of domain
 * records, which mapper.callApi wraps in a Result.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.domain.model.Result
import com.bank.domain.model.iban.IbanLastPaymentInfo
import com.bank.domain.repository.IbanPaymentInfoRepository

class IbanPaymentInfoRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) : IbanPaymentInfoRepository {
    /**
     * The count arrives as a String and is forwarded unchanged.
     */
    override suspend fun getIbanLastPayments(count: String): Result<List<IbanLastPaymentInfo>> =
        mapper.callApi {
            networkApi.getIbanLastPayment(count).mapToDomainModel()
        }
}
