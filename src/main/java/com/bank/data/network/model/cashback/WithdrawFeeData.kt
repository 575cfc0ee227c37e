/*
 * Holds the nullable withdrawal-fee fields from a network response and converts them into a
 * WithdrawDomain for the domain layer.
 */
package com.bank.data.network.model.cashback

import com.bank.data.common.DomainMapper
import com.bank.domain.model.cashback.WithdrawDomain

data class WithdrawFeeData(
    val customerAmount: Double?,
    val incomeTaxAmount: Double?,
    val militaryTaxAmount: Double?,
    val loyaltyExchangeWarning: String?,
    val loyaltyExchangeHeader: String?
) : DomainMapper<WithdrawDomain> {

    /**
     * A missing customerAmount becomes 0.0, while both loyalty texts pass through still nullable.
     */
    override fun mapToDomainModel() = WithdrawDomain(
        customerAmount = customerAmount ?: 0.0,
        loyaltyExchangeWarning = loyaltyExchangeWarning,
        loyaltyExchangeHeader = loyaltyExchangeHeader
    )
}
