/*
 * Implements the transfer-from-any-card repository. Each method turns its arguments into a request
 * object, sends it through NetworkApi inside callApi with the CloudErrorMapper, and converts the
 * response with mapToDomainModel. The methods keep no state of their own and share only the three
 * injected dependencies. checkTransfer, performerTransfer and transferStatus all send the same id,
 * orderID and externalID triple. Only getSenders reads SecurePrefs, which it passes to its
 * response mapper.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.tranferfromanycard.AddTransferFromAnyCardRequest
import com.bank.data.network.model.tranferfromanycard.CheckTransferFromOtherCardRequest
import com.bank.data.network.model.tranferfromanycard.FromCard
import com.bank.data.network.model.tranferfromanycard.Params
import com.bank.data.network.model.tranferfromanycard.PerformerTransferFromOtherCardRequest
import com.bank.data.network.model.tranferfromanycard.StartTransferWithCardOtherBankRequest
import com.bank.data.network.model.tranferfromanycard.TransferStatusRequest
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.Senders
import com.bank.domain.repository.TransferFromAnyCardRepository

/**
 * All dependencies come in through the constructor, and no method here reassigns them.
 */
class TransferFromAnyCardRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper,
    private val securePrefs: SecurePrefs
) : TransferFromAnyCardRepository {

    override suspend fun startTransfer(
        id: String,
        amount: Int,
        currency: String,
        externalId: String,
        type: String,
        email: String,
        pan: String,
        cvv: String,
        expirationYear: String,
        expirationMonth: String,
        name: String,
        phone: String
    ) = callApi(mapper) {
        // The card data is nested. The pan, cvv and expiry go into FromCard, and the holder's name
        // and phone go into its Params. The id, amount, currency, externalId, type and email stay
        // at the top level of the request. Arguments are positional, so their order must match
        // each constructor's parameters.
        networkApi.startTransferWithCardOtherBank(
            StartTransferWithCardOtherBankRequest(
                id,
                amount,
                currency,
                externalId,
                type,
                email,
                FromCard(
                    pan,
                    cvv,
                    expirationYear,
                    expirationMonth,
                    Params(
                        name,
                        phone
                    )
                )
            )
        ).mapToDomainModel()
    }

    override suspend fun addTransfer(
        plasticID: String,
        contractID: String
    ) = callApi(mapper) {
        // Only the plasticID and contractID pair is sent, in that order.
        networkApi.addTransferFromAnyCard(
            AddTransferFromAnyCardRequest(
                plasticID,
                contractID
            )
        ).mapToDomainModel()
    }

    override suspend fun checkTransfer(
        id: String,
        orderID: String,
        externalID: String
    ) = callApi(mapper) {
        // checkTransfer, performerTransfer and transferStatus build their requests from the same
        // three values in the same order, and differ only in request type and endpoint.
        networkApi.checkTransferFromOtherCard(
            CheckTransferFromOtherCardRequest(
                id,
                orderID,
                externalID
            )
        ).mapToDomainModel()
    }

    override suspend fun performerTransfer(
        id: String,
        orderID: String,
        externalID: String
    ) = callApi(mapper) {
        networkApi.performerTransferFromOtherCard(
            PerformerTransferFromOtherCardRequest(
                id,
                orderID,
                externalID
            )
        ).mapToDomainModel()
    }

    override suspend fun transferStatus(
        id: String,
        orderID: String,
        externalID: String
    ) = callApi(mapper) {
        networkApi.transferStatus(
            TransferStatusRequest(
                id,
                orderID,
                externalID
            )
        ).mapToDomainModel()
    }

    override suspend fun getSenders(currencyCode: String): Result<Senders> {
        return callApi(mapper) {
            // Unlike the other methods' mapToDomainModel calls, this mapper takes securePrefs.
            networkApi.p2pGetSendersOtherCard(currencyCode).mapToDomainModel(securePrefs)
        }
    }
}
