/*
 * Wraps the data payload together with the error list from BaseResponse, and maps only the payload
 * to the domain type.
 */
package com.bank.data.network.model.tranferfromanycard

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.transferfromanycard.AddTransferFromAnyCardData

data class AddTransferFromAnyCardResponse(
    val data: AddTransferFromAnyCard?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<AddTransferFromAnyCardData> {
    override fun mapToDomainModel(): AddTransferFromAnyCardData {
        // A null payload gives the domain type's no-argument default. The errors list is not
        // checked here.
        return data?.mapToDomainModel() ?: AddTransferFromAnyCardData()
    }
}
