/*
 * Wraps the start-transfer reply, pairing an optional payload with API errors, and maps that
 * payload to the domain model.
 */
package com.bank.data.network.model.tranferfromanycard

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.transferfromanycard.StartTransferWithCardOtherBankData

data class StartTransferWithCardOtherBankResponse(
    val data: StartTransferWithCardOtherBank?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<StartTransferWithCardOtherBankData> {

    override fun mapToDomainModel(): StartTransferWithCardOtherBankData {
        // A null data field yields StartTransferWithCardOtherBankData built with no arguments
        // rather than a null result.
        return data?.mapToDomainModel() ?: StartTransferWithCardOtherBankData()
    }
}
