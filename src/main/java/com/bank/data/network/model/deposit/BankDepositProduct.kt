/*
 * Converts a deposit product from the network into its domain form, keeping the id and handing the
 * description to that description's own mapper.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.BankDepositProductDomain

data class BankDepositProduct(
    val id: Int,
    val productDescription: BankProductDescription,
) : DomainMapper<BankDepositProductDomain> {
    override fun mapToDomainModel(): BankDepositProductDomain {
        return BankDepositProductDomain(
            id = id,
            productDescriptionDomain = productDescription.mapToDomainModel()
        )
    }
}
