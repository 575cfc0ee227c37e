/*
 * Nullable rate, amount and flag data for one deposit term range, converted into a
 * DepositTermRangeDomain. The nested term item and each action are mapped through their own
 * mapToDomainModel, so one call maps the whole tree.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.DepositTermRangeDomain
import com.bank.domain.model.deposits.TermItemDomain

data class TermRangeItemData(
    val termItem: TermItemData?,
    val percentRate: Double?,
    val isBreak: Int?,
    val procentInEndPeriod: Int?,
    val minAmount: Double?,
    val maxAmount: Double?,
    val isPromoCode: Boolean?,
    val depositTypeID: String?,
    val percentBonusRate: Double?,
    val percentTotalRate: Double?,
    val rateExchange: Double?,
    val isExchange: Boolean?,
    val actionList: List<DepositActionData>?
) : DomainMapper<DepositTermRangeDomain> {
    /**
     * Each absent field is replaced: zeros, false, empty string, a TermItemDomain built with no
     * arguments, or an empty action list; arguments are positional, so their order must match the
     * constructor.
     */
    override fun mapToDomainModel(): DepositTermRangeDomain {
        return DepositTermRangeDomain(
            termItem?.mapToDomainModel() ?: TermItemDomain(),
            percentRate ?: 0.0,
            isBreak ?: 0,
            procentInEndPeriod ?: 0,
            minAmount ?: 0.0,
            maxAmount ?: 0.0,
            isPromoCode ?: false,
            depositTypeID ?: "",
            percentBonusRate ?: 0.0,
            percentTotalRate ?: 0.0,
            rateExchange ?: 0.0,
            isExchange ?: false,
            actionList?.map { it.mapToDomainModel() } ?: emptyList()
        )
    }
}
