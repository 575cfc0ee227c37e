/*
 * Holds one cash-credit option's codes, period, display titles and values, and description; each
 * field defaults to null.
 */
package com.bank

data class CashCreditInfo(
    val programCode: String? = null,
    val productCode: String? = null,
    val period: Int? = null,
    val periodTitle: String? = null,
    val periodValue: String? = null,
    val monthlyPaymentTitle: String? = null,
    val monthlyPaymentValue: String? = null,
    val description: String? = null,
)
