/*
 * Wraps the contract list reply and converts each entry into a Contract through that entry's own
 * mapper.
 */
package com.bank.data.network.model.contract

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.contract.Contract

data class GetContractResponse(
    override val errors: List<ErrorApi>?,
    val data: List<GetContractData>?,
) : BaseResponse(), DomainMapper<List<Contract>> {

    override fun mapToDomainModel(): List<Contract> {
        // A missing data list yields an empty list, so callers never receive null here.
        return data?.map { it.mapToDomainModel() } ?: emptyList()
    }
}
