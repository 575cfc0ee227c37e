/*
 * Wraps the list of product records and maps it to the domain MoreProducts.
 */
package com.bank.data.network.model.moreproducts

import com.bank.data.common.DomainMapper
import com.bank.domain.model.moreproducts.MoreProducts

data class MoreProductsData(
    val items: List<MoreProductData>?
): DomainMapper<MoreProducts> {
    override fun mapToDomainModel(): MoreProducts {
        // A null list becomes an empty list; otherwise each record is mapped in order.
        return  MoreProducts(
            items = items?.map { it.mapToDomainModel() } ?: emptyList(),
        )
    }
}
