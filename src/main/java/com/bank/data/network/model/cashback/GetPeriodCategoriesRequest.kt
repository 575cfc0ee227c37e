/*
 * Carries the date range plus accrual and program codes for a period-categories query.
 */
package com.bank.data.network.model.cashback

data class GetPeriodCategoriesRequest(
    val dateFrom: String,
    val date: String,
    val accrualCode: String,
    val programCode: String
)
