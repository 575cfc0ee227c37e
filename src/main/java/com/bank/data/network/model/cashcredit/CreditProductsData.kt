/*
 * Network form of a titled credit product list, mapped to the domain model.
 */
package com.bank.data.network.model.cashcredit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.cashcredit.CreditProductsDomain

data class CreditProductsData(
    val title: String?,
    val products: List<CreditProductData>?
) : DomainMapper<CreditProductsDomain> {
    /**
     * Each product is mapped on its own. A null list stays null, and an empty list stays empty.
     */
    override fun mapToDomainModel() =
        CreditProductsDomain(
            title = title,
            products = products?.map { it.mapToDomainModel() }
        )
}
