/*
 * Maps one contract entry from the reply into a Contract domain object, passing its four nullable
 * fields through unchanged and in the same order.
 */
package com.bank.data.network.model.contract

import com.bank.data.common.DomainMapper
import com.bank.domain.model.contract.Contract

data class GetContractData(
    val link: String?,
    val fileName: String?,
    val typeCode: String?,
    val typeName: String?,
) : DomainMapper<Contract> {

    override fun mapToDomainModel(): Contract {
        return Contract(
            link,
            fileName,
            typeCode,
            typeName
        )
    }
}
