/*
 * Groups percent, tax, rest and start amounts with their currency in one non-null value holder
 * with no domain mapping.
 */
package com.bank.data.database.enity

data class MonetaryValuesEntity(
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
