/*
 * Carries a nullable result string and copies it unchanged, null included, into the domain object
 * through mapToDomainModel.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.BrokenDepositDomain

data class BrokenDepositData(
    val result: String?,
) : DomainMapper<BrokenDepositDomain> {
    override fun mapToDomainModel(): BrokenDepositDomain {
        return BrokenDepositDomain(
            result = result,
        )
    }
}
