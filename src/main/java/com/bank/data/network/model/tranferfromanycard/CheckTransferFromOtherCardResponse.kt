/*
 * Response to a check of a transfer from another card: a nullable payload and the server errors,
 * mapped to the domain CheckTransferFromOtherCardData.
 */
package com.bank.data.network.model.tranferfromanycard

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.transferfromanycard.CheckTransferFromOtherCardData

/**
 * errors overrides the BaseResponse member, so code holding a BaseResponse reads this list.
 */
data class CheckTransferFromOtherCardResponse(
    val data: CheckTransferFromOtherCard?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<CheckTransferFromOtherCardData> {

    /**
     * Returns default CheckTransferFromOtherCardData when data is null; errors carries the failure
     * reason.
     */
    override fun mapToDomainModel(): CheckTransferFromOtherCardData {
        return data?.mapToDomainModel() ?: CheckTransferFromOtherCardData()
    }
}
