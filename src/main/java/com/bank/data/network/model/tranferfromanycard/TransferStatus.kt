/*
 * Transfer status payload in which every field is nullable; mapping substitutes a default for each
 * missing value before building the domain object.
 */
package com.bank.data.network.model.tranferfromanycard

import com.bank.data.common.DomainMapper
import com.bank.domain.model.transferfromanycard.TransferStatusData

data class TransferStatus(
    val timestamp: String?,
    val status: Int?,
    val error: String?,
    val message: String?,
    val path: String?,
    val externalID: String?,
    val orderNumber: String?,
    val orderStatus: Int?,
    val actionCode: Int?,
    val actionCodeDescription: String?,
    val amount: Int?,
    val currency: String?,
    val date: String?
) : DomainMapper<TransferStatusData> {

    override fun mapToDomainModel(): TransferStatusData {
        // Arguments are passed by position, so their order must match the TransferStatusData
        // constructor; missing strings become empty and missing numbers become 0, so a null amount
        // maps to 0.
        return TransferStatusData(
            timestamp.orEmpty(),
            status ?: 0,
            error.orEmpty(),
            message.orEmpty(),
            path.orEmpty(),
            externalID.orEmpty(),
            orderNumber.orEmpty(),
            orderStatus ?: 0,
            actionCode ?: 0,
            actionCodeDescription.orEmpty(),
            amount ?: 0,
            currency.orEmpty(),
            date.orEmpty()
        )
    }
}
