/*
 * Holds one deposit's details as display strings, plus two integer progress values.
 */
package com.bank

/**
 * type and typeCode have no defaults and must always be passed, even as null.
 */
data class DepositDetailsInfoItem(
    val type: String?,
    val amount: String? = null,
    val percent: String? = null,
    val percentPeriod: String? = null,
    val closeDate: String? = null,
    val openDate: String? = null,
    val interestAccrued: String? = null,
    val predictiveCalculation: String? = null,
    val canReplenishDate: String? = null,
    val accrualTerm: String? = null,
    val progressInDate: Int = 0,
    val progressInPercent: Int = 0,
    val depositMonths: String?=null,
    val typeCode: String?
)
