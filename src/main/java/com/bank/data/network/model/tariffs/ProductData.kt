/*
 * Holds a tariff product from the network and maps it to the domain Product.
 */
package com.bank.data.network.model.tariffs

import com.bank.data.common.DomainMapper
import com.bank.domain.model.triffs.Product

data class ProductData(
    val id: String?,
    val lang: String?,
    val productCode: String?,
    val chapterCode: String?,
    val productDescr: String?
) : DomainMapper<Product> {
    override fun mapToDomainModel(): Product {
        // Every null field becomes an empty string, so the domain Product never holds null.
        return Product(
            id ?: "",
            lang ?: "",
            productCode ?: "",
            chapterCode ?: "",
            productDescr ?: ""
        )
    }
}
