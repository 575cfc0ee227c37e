/*
 * Unwraps a filtered deposit product response into domain products, giving an empty list when the
 * payload or its models are missing.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.BankDepositProductDomain

data class GetFiltredBankDepositProducts(
    val data: GetFiltredBankDepositModelsData?
) : DomainMapper<List<BankDepositProductDomain>> {
    override fun mapToDomainModel(): List<BankDepositProductDomain> {
        return data?.models ?: emptyList()
    }
}
