/*
 * Bridges Google Pay wallet operations to the bank's API. Each method calls one NetworkApi
 * endpoint, maps the response to a domain value, and lets mapper.callApi wrap it in a Result.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.gpay.WalletDataRequest
import com.bank.domain.model.Result
import com.bank.domain.model.gpay.WalletDataDomain
import com.bank.domain.repository.GpayWalletRepository

class GpayWalletRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) : GpayWalletRepository {
    override suspend fun addCardToWallet(
        id: String,
        walletId: String,
        hardwareId: String
    ): Result<WalletDataDomain> = mapper.callApi {
        // The card id is passed as its own argument, while the wallet and hardware ids travel
        // together in the request body.
        networkApi.addCardToWallet(id = id, body = WalletDataRequest(walletId, hardwareId))
            .mapToDomainModel()
    }

    override suspend fun getTokenRef(id: String?, activeWalletId: String): Result<String> =
        mapper.callApi {
            networkApi.getTokenRef(id, activeWalletId).mapToDomainModel()
        }

}
