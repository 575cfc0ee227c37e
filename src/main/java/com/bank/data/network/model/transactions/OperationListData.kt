/*
 * Carries one account operation as received from the network, with every field nullable, and
 * converts it into the domain operation. Conversion fills absent strings with empty strings,
 * absent amounts with 0.0, absent IDs with 0 and an absent repeat flag with false.
 */
package com.bank.data.network.model.transactions

import com.bank.data.common.DomainMapper
import com.bank.domain.model.transaction.OperationList

data class OperationListData(
    val accountIban: String?,
    val accountNum: String?,
    val currencyCode: String?,
    val currencyISO: String?,
    val feeAmount: Double?,
    val operAmount: Double?,
    val operCode: String?,
    val operCurrencyAmount: Double?,
    val operCurrencyCode: String?,
    val operCurrencyISO: String?,
    val operDateTime: String?,
    val operID: Int?,
    val operMerchantName: String?,
    val operName: String?,
    val operTypeCode: String?,
    val operTypeName: String?,
    val operTypeNameOther: String?,
    val tranAmount: Double?,
    val transactionID: Int?,
    val isRepeat: Boolean?,
    val installmentImage: String?,
    val amountLoyalty: Double?
) : DomainMapper<OperationList> {
    /**
     * Because of these defaults, a zero amount or ID in the result cannot be told apart from one
     * that was missing.
     */
    override fun mapToDomainModel(): OperationList = OperationList(
        accountIban = accountIban.orEmpty(),
        accountNum = accountNum.orEmpty(),
        currencyCode = currencyCode.orEmpty(),
        currencyISO = currencyISO.orEmpty(),
        feeAmount = feeAmount ?: 0.0,
        operAmount = operAmount ?: 0.0,
        operCode = operCode.orEmpty(),
        operCurrencyAmount = operCurrencyAmount ?: 0.0,
        operCurrencyCode = operCurrencyCode.orEmpty(),
        operCurrencyISO = operCurrencyISO.orEmpty(),
        operDateTime = operDateTime.orEmpty(),
        operID = operID ?: 0,
        operMerchantName = operMerchantName.orEmpty(),
        operName = operName.orEmpty(),
        operTypeCode = operTypeCode.orEmpty(),
        operTypeName = operTypeName,
        operTypeNameOther = operTypeNameOther,
        tranAmount = tranAmount ?: 0.0,
        transactionID = transactionID ?: 0,
        isRepeat = isRepeat ?: false,
        installmentImage = installmentImage.orEmpty(),
        amountLoyalty = amountLoyalty ?: 0.0
    )
}
