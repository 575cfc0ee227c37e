/*
 * Turns one credit product entry from the network into its domain form, copying every field
 * across.
 */
package com.bank.data.network.model.cashcredit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.cashcredit.CreditProductDomain

data class CreditProductData(
    val order: Int?,
    val image: String?,
    val title: String?,
    val description: String?,

    val clickNextType: String?,
    val clickNextUrl: String?
) : DomainMapper<CreditProductDomain> {
    /**
     * order, image, title and description stay nullable. clickNextType and clickNextUrl become
     * empty strings when null, so a missing clickNextUrl maps to an empty one.
     */
    override fun mapToDomainModel() = CreditProductDomain(
        order = order,
        image = image,
        title = title,
        description = description,
        clickNextType = clickNextType.orEmpty(),
        clickNextUrl = clickNextUrl.orEmpty()
    )
}
