/*
 * Asks the server for the fee of a card or account top-up. The sender, receiver, amount and
 * currency are passed through unchanged, and callApi with CloudErrorMapper wraps the mapped Fee or
 * the error in a Result.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.topupcardoraccount.TopUpCardOrAccountRequest
import com.bank.domain.model.Result
import com.bank.domain.model.topupcardsandaccounts.Fee
import com.bank.domain.repository.TopUpCardOrAccountRepository

class TopUpCardOrAccountRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) : TopUpCardOrAccountRepository {

    override suspend fun getFee(
        sender: String,
        receiver: String,
        amount: String,
        currency: String
    ): Result<Fee> {
        return callApi(mapper) {
            // Amount and currency stay strings here, so any formatting or validation is left to
            // the server.
            networkApi.topUpCardOrAccountFee(TopUpCardOrAccountRequest(sender, receiver, amount, currency)).mapToDomainModel()
        }
    }
}
