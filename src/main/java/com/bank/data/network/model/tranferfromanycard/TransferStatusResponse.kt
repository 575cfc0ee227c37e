/*
 * Wraps the transfer-status reply; mapping delegates to TransferStatus and returns a no-argument
 * TransferStatusData when data is null, so the result is never null.
 */
package com.bank.data.network.model.tranferfromanycard

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.transferfromanycard.TransferStatusData

data class TransferStatusResponse(
    val data: TransferStatus?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<TransferStatusData> {

    override fun mapToDomainModel(): TransferStatusData {
        return data?.mapToDomainModel() ?: TransferStatusData()
    }
}
