/*
 * Holds the server's nullable status for a transfer from another card, including 3-D Secure
 * fields, and maps it to a non-null domain object. Missing booleans become false, the missing
 * status becomes 0, and missing strings become empty, except error.
 */
package com.bank.data.network.model.tranferfromanycard

import com.bank.data.common.DomainMapper
import com.bank.domain.model.transferfromanycard.CheckTransferFromOtherCardData

data class CheckTransferFromOtherCard(
    val timestamp: String?,
    val status: Int?,
    val error: String?,
    var message: String?,
    val path: String?,
    val externalID: String?,
    val is3Ds2Eligible: Boolean?,
    val threeDSMethodURLServer: String?,
    val threeDSServerTransID: String?,
    val completed: Boolean?,
    val isError: Boolean?
) : DomainMapper<CheckTransferFromOtherCardData> {
    override fun mapToDomainModel(): CheckTransferFromOtherCardData {
        // A missing error becomes the string "0", not an empty string. Callers therefore cannot
        // tell an absent error from an explicit "0".
        return CheckTransferFromOtherCardData(
            timestamp ?: "",
            status ?: 0,
            error ?: "0",
            message ?: "",
            path ?: "",
            externalID ?: "",
            is3Ds2Eligible ?: false,
            threeDSMethodURLServer ?: "",
            threeDSServerTransID ?: "",
            completed ?: false,
            isError ?: false,
        )
    }
}
