/*
 * Wraps a credit limit decrease payload together with API errors and maps it to the domain model.
 */
package com.bank.data.network.model.credit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.credit.ChangeCreditLimitDown

data class ChangeCreditLimitDownResponse(
    override val errors: List<ErrorApi>?,
    val data: ChangeCreditLimitDownData?,
) : BaseResponse(), DomainMapper<ChangeCreditLimitDown> {

    /**
     * A missing data block yields a default-constructed ChangeCreditLimitDown rather than null.
     */
    override fun mapToDomainModel(): ChangeCreditLimitDown = data?.mapToDomainModel() ?: ChangeCreditLimitDown()

}
