/*
 * Wraps a response holding an optional transfer payload and an API error list, and always turns it
 * into a domain object, even when the payload is missing.
 */
package com.bank.data.network.model.tranferfromanycard

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.transferfromanycard.PerformerTransferFromOtherCardData

data class PerformerTransferFromOtherCardResponse(
    val data: PerformerTransferFromOtherCard?,
    override val errors: List<ErrorApi>?
) : DomainMapper<PerformerTransferFromOtherCardData>, BaseResponse() {
    override fun mapToDomainModel(): PerformerTransferFromOtherCardData {
        // A null payload yields a default-constructed domain object instead of failing; the error
        // list is not consulted here.
        return data?.mapToDomainModel() ?: PerformerTransferFromOtherCardData()
    }
}
