/*
 * Holds one deposit product's nullable fields and converts them to a domain model, filling missing
 * text with empty strings and a missing order with zero.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.DepositsProductsDomain

data class DepositsProductsData(
    val productID: String?,
    val typeShortName: String?,
    val marketingName: String?,
    val marketingLink: String?,
    val marketingDescription: String?,
    val marketingDopInfo: String?,
    val order: Int?,
    val typeCode: String?,
    val actionList: List<DepositActionData>? = null
): DomainMapper<DepositsProductsDomain>{
    /**
     * Only typeCode and actionList stay nullable here: a null actionList maps to null rather than
     * an empty list, while a present one maps each action in order.
     */
    override fun mapToDomainModel() = DepositsProductsDomain(
        productID = productID.orEmpty(),
        typeShortName = typeShortName.orEmpty(),
        marketingName = marketingName.orEmpty(),
        marketingLink = marketingLink.orEmpty(),
        marketingDescription = marketingDescription.orEmpty(),
        marketingDopInfo = marketingDopInfo.orEmpty(),
        order = order ?: 0,
        typeCode = typeCode,
        actionList = actionList?.map { it.mapToDomainModel() }
    )
}
