/*
 * Flattens one cashback statement record from the network, together with its nested displayed
 * details, into a single domain object.
 */
package com.bank.data.network.model.cashback

import com.bank.data.common.DomainMapper
import com.bank.domain.model.cashback.CashbackStatement

class CashbackStatementData(
    val accountNum: String?,
    val cashBack: Double?,
    val displayedData: CashbackStatementDisplayedData?,
    val operID: String?,
    val id: Long?,
    val plasticId: Int?,
    val transactionId: Long?
) : DomainMapper<CashbackStatement> {
    /**
     * Missing strings become empty and missing numbers become zero; a null displayedData makes all
     * eight of its fields fall back the same way, while operID and transactionId stay nullable and
     * pass through unchanged.
     */
    override fun mapToDomainModel(): CashbackStatement = CashbackStatement(
        accountNum = accountNum.orEmpty(),
        cashBack = cashBack ?: 0.0,
        categoryLoyalty = displayedData?.categoryLoyalty.orEmpty(),
        categoryLoyaltyName = displayedData?.categoryLoyaltyName.orEmpty(),
        currencySymbol = displayedData?.currencySymbol.orEmpty(),
        loyaltyImage = displayedData?.loyaltyImage.orEmpty(),
        operDateTime = displayedData?.operDateTime.orEmpty(),
        rateCreditFunds = displayedData?.rateCreditFunds ?: 0.0,
        rateOwnFunds = displayedData?.rateOwnFunds ?: 0.0,
        subtitle = displayedData?.subtitle.orEmpty(),
        operID = operID,
        id = id ?: 0L,
        plasticId = plasticId ?: 0,
        transactionId = transactionId
    )
}
