package com.bank

import com.bank.domain.model.cashback.PeriodCategory

/**
 * Rows of the cashback period list: a text header, or one category of the period with its
 * formatted title (the period's month) and accrued amount.
 */
sealed class PeriodListModel {

    data class Header(val title: String) : PeriodListModel()

    data class PeriodItem(
        val title: String,
        val amount: String,
        val category: PeriodCategory
    ) : PeriodListModel()
}
