/*
 * Holds a deposit's monetary amounts, rate, currency and mode codes as non-nullable plain values,
 * with no mapping to a domain model.
 */
package com.bank.data.network.model.deposit

data class MonetaryValues(
    val allPayPercentAmount: Double,
    val allTaxAmount: Double,
    val currencyCode: String,
    val currencyISO: String,
    val nextPayPercentAmount: Double,
    val percentPayMode: Int,
    val percentPeriodMode: Int,
    val percentRate: Double,
    val restAmount: Double,
    val startAmount: Double
)
