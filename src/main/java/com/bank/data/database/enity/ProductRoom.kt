/*
 * Holds a product record whose fields may all be null and turns it into a domain Product that
 * contains no nulls.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.Product

data class ProductRoom(
    val id: String?,
    val provider: String?,
    val type: String?,
    val name: String?,
    val status: String?,
    val contractCreditId: Int?,
    val tariffModelCode: String?
) : DomainMapper<Product> {
    /**
     * A null contractCreditId becomes 0 and each null string becomes empty, so afterwards a
     * missing value cannot be told apart from a stored 0 or empty string.
     */
    override fun mapToDomainModel() = Product(
        id = id.orEmpty(),
        provider = provider.orEmpty(),
        type = type.orEmpty(),
        name = name.orEmpty(),
        status = status.orEmpty(),
        contractCreditId = contractCreditId?: 0,
        tariffModelCode = tariffModelCode.orEmpty()
    )
}
