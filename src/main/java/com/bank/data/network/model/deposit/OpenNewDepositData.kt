/*
 * Maps the result of opening a deposit into an OpenNewDepositDataDomain; the result carries both
 * status and error details and the resulting identifiers.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.OpenNewDepositDataDomain

data class OpenNewDepositData(
    val timestamp: String?,
    val status: Int?,
    val error: String?,
    val message: String?,
    val path: String?,
    val externalID: String?,
    val contractDepoID: String?,
    val operationID: String?
) : DomainMapper<OpenNewDepositDataDomain> {

    /**
     * The arguments are positional, so their order must match the OpenNewDepositDataDomain
     * constructor. A null status becomes 0, and every null text field becomes an empty string.
     */
    override fun mapToDomainModel(): OpenNewDepositDataDomain {
        return OpenNewDepositDataDomain(
            timestamp ?: "",
            status ?: 0,
            error ?: "",
            message ?: "",
            path ?: "",
            externalID ?: "",
            contractDepoID ?: "",
            operationID ?: ""
        )
    }
}
