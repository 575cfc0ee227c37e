package com.bank.data.network.model.tranferfromanycard

import com.bank.data.common.DomainMapper
import com.bank.domain.model.transferfromanycard.PerformerTransferFromOtherCardData

/**
 * Perform result; acsUrl with cReq (3DS2) or with paReq, md and termUrl (3DS1) name the 3-D Secure
 * page still to pass. Every field is nullable because the server may omit any of them.
 */
data class PerformerTransferFromOtherCard(
    val timestamp: String?,
    val status: Int?,
    val error: String?,
    var message: String?,
    val path: String?,
    val externalID: String?,
    val acsUrl: String?,
    val cReq: String?,
    val paReq: String?,
    val md: String?,
    val termUrl: String?
) : DomainMapper<PerformerTransferFromOtherCardData> {
    override fun mapToDomainModel(): PerformerTransferFromOtherCardData {
        return PerformerTransferFromOtherCardData(
            timestamp = timestamp ?: "",
            status = status ?: 0,
            error = error ?: "0",
            message = message ?: "",
            path = path ?: "",
            externalID = externalID ?: "",
            acsUrl = acsUrl ?: "",
            cReq = cReq ?: "",
            paReq = paReq ?: "",
            md = md ?: "",
            termUrl = termUrl ?: ""
        )
    }
}
