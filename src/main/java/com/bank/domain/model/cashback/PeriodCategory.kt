/*
 * Immutable cashback category record for one period, with dates and times kept as unparsed strings
 * and mccList as plain string codes.
 */
package com.bank.domain.model.cashback

/**
 * Only accrued is optional and defaults to null; every other property must be passed.
 */
data class PeriodCategory(
    val accrued: Double? = null,
    val categoryCode: String,
    val categoryDesc: String,
    val categoryId: Int,
    val categoryName: String,
    val fromDate: String,
    val logoLinkList: String,
    val periodId: Int,
    val rateCredit: Double,
    val rateOwn: Double,
    val startTime: String,
    val tillDate: String,
    val categoryType: String,
    val rateText: String,
    val backgroundLink: String,
    val fixedCredit: Double,
    val fixedOwn: Double,
    val logoLink: String,
    val mccList: List<String>
)
