/*
 * Looks up bank info for a card number via callApi with the error mapper, mapping the API response
 * to the domain model.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.domain.repository.BankInfoRepository

class BankInfoRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper,
) : BankInfoRepository {
    override suspend fun getBankInfo(cardNumber: String) = callApi(mapper) {
        networkApi.getBankInfo(cardNumber).mapToDomainModel()
    }
}
