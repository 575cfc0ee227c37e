/*
 * Holds a deposit product matched by the calculator as it arrives from the network, with every
 * field nullable, and converts it into the domain model. The conversion replaces missing values
 * with neutral defaults so that domain code receives plain values, and each nested item is mapped
 * through its own mapToDomainModel.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.CalculatorMatchedModelDomain
import com.bank.domain.model.deposits.EarlyTerminationItem
import com.bank.domain.model.deposits.ProlongationItem
import com.bank.domain.model.deposits.ReplenishmentItem
import com.bank.domain.model.deposits.TermItem

/**
 * Four properties are var rather than val, so code holding an instance can change
 * percentTotalRate, typeShortName, showCoins and isBoldPercent after parsing. The mapping reads
 * whatever values they hold at the moment it is called.
 */
data class CalculatorMatchedModel(
    val beginDate: String?,
    val certificateFondUrl: String?,
    val currencyCode: String?,
    val currencyISO: String?,
    val currencySymbol: String?,
    val earlyTerminationItem: EarlyTerminationItemData?,
    val endDate: String?,
    val isExchange: Boolean?,
    val isPromoCode: Boolean?,
    val isVip: Boolean?,
    val marketingName: String?,
    val maxAmount: Long?,
    val minAmount: Int?,
    val percentBonusRate: Double?,
    val percentPayMode: Int?,
    val percentPeriodMode: Int?,
    val percentRate: Double?,
    var percentTotalRate: Double?,
    val productID: Int?,
    val prolongationItem: ProlongationItemData?,
    val replenishmentItem: ReplenishmentItemData?,
    val termItem: TermItemMatchedData?,
    val typeDescription: String?,
    val typeDescriptionForClosed: String?,
    val typeDescriptionLite: String?,
    val typeID: String?,
    val typeName: String?,
    var typeShortName: String?,
    var showCoins: Boolean?,
    var isBoldPercent: Boolean?
) : DomainMapper<CalculatorMatchedModelDomain> {
    /**
     * Strings default to empty, flags to false and numbers to zero of their own type, so a missing
     * maxAmount becomes 0L and a missing percentRate becomes 0.0. A missing nested item becomes
     * that item's no-argument instance. typeDescriptionForClosed is passed through unchanged, so a
     * null value stays null.
     */
    override fun mapToDomainModel() = CalculatorMatchedModelDomain(
        beginDate = beginDate.orEmpty(),
        certificateFondUrl = certificateFondUrl.orEmpty(),
        currencyCode = currencyCode.orEmpty(),
        currencyISO = currencyISO.orEmpty(),
        currencySymbol = currencySymbol.orEmpty(),
        earlyTerminationItem = earlyTerminationItem?.mapToDomainModel() ?: EarlyTerminationItem(),
        endDate = endDate.orEmpty(),
        isExchange = isExchange ?: false,
        isPromoCode = isPromoCode ?: false,
        isVip = isVip ?: false,
        marketingName = marketingName.orEmpty(),
        maxAmount = maxAmount ?: 0L,
        minAmount = minAmount ?: 0,
        percentBonusRate = percentBonusRate ?: 0.0,
        percentPayMode = percentPayMode ?: 0,
        percentPeriodMode = percentPeriodMode ?: 0,
        percentRate = percentRate ?: 0.0,
        percentTotalRate = percentTotalRate ?: 0.0,
        productID = productID ?: 0,
        prolongationItem = prolongationItem?.mapToDomainModel() ?: ProlongationItem(),
        replenishmentItem = replenishmentItem?.mapToDomainModel() ?: ReplenishmentItem(),
        termItem = termItem?.mapToDomainModel() ?: TermItem(),
        typeDescription = typeDescription.orEmpty(),
        typeDescriptionForClosed = typeDescriptionForClosed,
        typeDescriptionLite = typeDescriptionLite.orEmpty(),
        typeID = typeID.orEmpty(),
        typeName = typeName.orEmpty(),
        typeShortName = typeShortName.orEmpty(),
    )
}
