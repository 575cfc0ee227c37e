/*
 * Pairs the API error list with an optional prolongation payload, and maps to the domain through
 * that payload.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.deposits.SetProlongationDomain

data class SetProlongationResponse(
    override val errors: List<ErrorApi>?,
    val data: SetProlongationData?
) : BaseResponse(), DomainMapper<SetProlongationDomain> {
    /**
     * A null data gives SetProlongationDomain with an empty string, whatever errors holds.
     */
    override fun mapToDomainModel(): SetProlongationDomain =
        data?.mapToDomainModel() ?: SetProlongationDomain("")
}
