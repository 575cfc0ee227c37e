/*
 * Converts the reply to starting a transfer from another bank's card, with its order identifiers,
 * form URL and fee list, into domain data. Every missing field is replaced with a default.
 */
package com.bank.data.network.model.tranferfromanycard

import com.bank.data.common.DomainMapper
import com.bank.domain.model.transferfromanycard.StartTransferWithCardOtherBankData

data class StartTransferWithCardOtherBank(
    val timestamp: String?,
    val status: Int?,
    val error: String?,
    var message: String?,
    val path: String?,
    val externalID: String?,
    val orderID: String?,
    val formUrl: String?,
    val orderNumber: String?,
    val feeDescriptionList: List<FeeDescriptionListData>?
) : DomainMapper<StartTransferWithCardOtherBankData> {
    override fun mapToDomainModel(): StartTransferWithCardOtherBankData {
        // Each fee entry is mapped in its original order. For example, two entries map to two
        // domain fees, and a null list maps to an empty list.
        val feeDescriptionList = feeDescriptionList?.map { it.mapToDomainModel() } ?: emptyList()
        // Strings default to empty and status defaults to 0, so a null status cannot be told apart
        // from a real 0.
        return StartTransferWithCardOtherBankData(
            timestamp = timestamp ?: "",
            status = status ?: 0,
            error = error ?: "",
            message = message ?: "",
            path = path ?: "",
            externalID = externalID ?: "",
            orderID = orderID ?: "",
            formUrl = formUrl ?: "",
            orderNumber = orderNumber ?: "",
            feeDescriptionList = feeDescriptionList
        )
    }

}
