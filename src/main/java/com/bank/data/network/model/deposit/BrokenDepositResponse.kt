/*
 * Holds API errors alongside optional data; mapping ignores the errors and uses the data's own
 * mapper, or an empty result when data is null.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.deposits.BrokenDepositDomain

data class BrokenDepositResponse(
    override val errors: List<ErrorApi>?,
    val data: BrokenDepositData?,
) : BaseResponse(), DomainMapper<BrokenDepositDomain> {
    override fun mapToDomainModel(): BrokenDepositDomain {
        return data?.mapToDomainModel() ?: BrokenDepositDomain(result = "")
    }
}
