/*
 * Maps a product description field by field into the domain type, one to one, with no renaming,
 * defaulting or conversion of values.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.BankProductDescriptionDomain

/**
 * Only typeDescriptionForClosed is nullable and is passed on as null when absent; the amount and
 * percent fields are whole Ints.
 */
data class BankProductDescription(
    val typeID: String,
    val typeShortName: String,
    val typeName: String,
    val typeDescription: String,
    val typeDescriptionForClosed: String?,
    val currency: String,
    val currencySymbol: String,
    val minAmount: Int,
    val maxAmount: Int,
    val percentPayMode: Int,
    val percentPeriodMode: Int,
    val percentRate: Int,
    val percentBonusRate: Int,
    val percentTotalRate: Int,
) : DomainMapper<BankProductDescriptionDomain> {
    /**
     * The constructor call names every argument, so adding a field here needs a matching parameter
     * on BankProductDescriptionDomain.
     */
    override fun mapToDomainModel(): BankProductDescriptionDomain {
        return BankProductDescriptionDomain(
            typeID = typeID,
            typeShortName = typeShortName,
            typeName = typeName,
            typeDescription = typeDescription,
            typeDescriptionForClosed = typeDescriptionForClosed,
            currency = currency,
            currencySymbol = currencySymbol,
            minAmount = minAmount,
            maxAmount = maxAmount,
            percentPayMode = percentPayMode,
            percentPeriodMode = percentPeriodMode,
            percentRate = percentRate,
            percentBonusRate = percentBonusRate,
            percentTotalRate = percentTotalRate
        )
    }
}
