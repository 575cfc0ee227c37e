/*
 * Wraps the fee check data together with the error list that BaseResponse requires.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.utilities.CommunalCheckFee

data class CommunalCheckFeeResponse(
    val data: CommunalCheckFeeData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<CommunalCheckFee>  {
    /**
     * When data is null, returns a CommunalCheckFee built by its no-argument constructor instead
     * of null.
     */
    override fun mapToDomainModel(): CommunalCheckFee {
        return data?.mapToDomainModel() ?: CommunalCheckFee()
    }

}
