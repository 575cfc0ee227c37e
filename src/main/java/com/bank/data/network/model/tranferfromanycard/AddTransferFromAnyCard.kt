/*
 * Holds the server's nullable reply to adding a transfer from another card and turns it into a
 * non-null domain object. Each missing number becomes 0, each missing string becomes empty, and a
 * missing key becomes a default RsaKeyValue.
 */
package com.bank.data.network.model.tranferfromanycard

import com.bank.data.common.DomainMapper
import com.bank.domain.model.transferfromanycard.AddTransferFromAnyCardData
import com.bank.domain.model.transferfromanycard.RsaKeyValue

data class AddTransferFromAnyCard(
    val error: Int?,
    val externalID: String?,
    val id: Int?,
    var message: String?,
    val rsaKeyValue: RsaKeyValueData?,
    val status: Int?,
    val timestamp: String?
) : DomainMapper<AddTransferFromAnyCardData> {
    override fun mapToDomainModel(): AddTransferFromAnyCardData {
        // Arguments are passed by position, so their order must match the domain constructor's
        // parameter order.
        return AddTransferFromAnyCardData(
            error ?: 0,
            externalID ?: "",
            id ?: 0,
            message ?: "",
            rsaKeyValue?.mapToDomainModel() ?: RsaKeyValue(),
            status ?: 0,
            timestamp ?: "",
        )
    }
}
