/*
 * Holds one account operation as a flat, immutable record of account, currency, amount, merchant,
 * type, status and image fields, each with a default so a partly filled instance can be built.
 */
package com.bank.domain.model.transaction

/**
 * Type names, status and unsuccessImage default to null, while amountLoyalty is nullable yet
 * defaults to 0.0.
 */
data class OperationList(
    val accountIban: String = "",
    val accountNum: String = "",
    val currencyCode: String = "",
    val currencyISO: String = "",
    val feeAmount: Double = 0.0,
    val operAmount: Double = 0.0,
    val operCode: String = "",
    val operCurrencyAmount: Double = 0.0,
    val operCurrencyCode: String = "",
    val operCurrencyISO: String = "",
    val operDateTime: String = "",
    val operID: Int = 0,
    val operMerchantName: String = "",
    val operName: String = "",
    val operTypeCode: String = "",
    val operTypeName: String? = null,
    val operTypeNameOther: String? = null,
    val tranAmount: Double = 0.0,
    val transactionID: Int = 0,
    val operStatus: String? = null,
    val unsuccessImage: String? = null,
    val isRepeat: Boolean = false,
    val installmentImage: String = "",
    val amountLoyalty: Double? = 0.0
)
