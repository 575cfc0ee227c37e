package com.bank

import com.bank.domain.model.cashback.PeriodCategory
import com.bank.domain.model.moreproducts.MoreProduct
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.transaction.TransactionDomainData

/**
 * One row of the home screen widget list (HomeWidgetAdapter). TransactionViewModel keeps the rows
 * in accountItemsState and replaces a single row when its data arrives.
 */
sealed class AccountItem {

    object WidgetHeaderItem : AccountItem()

    data class WidgetTransaction(val transactions: List<TransactionDomainData>) : AccountItem()

    data class WidgetTemplates(val templates: List<P2pItem>) : AccountItem()

    object Empty : AccountItem()

    /**
     * month fills the "select categories this month" button label; showCoins shows the accrued
     * amount with its fraction. showLoyaltyEditView shows the select categories button.
     */
    data class WidgetCashback(
        val accruedPeriod: Double = 0.0,
        val showLoyaltyEditView: Boolean = false,
        val month: String = "",
        val showCoins: Boolean = false,
        val periodCategories: List<PeriodCategory> = emptyList(),
    ) : AccountItem() {
        /**
         * The home's call (ProfileCallback 0): the month and showCoins, the rest at their defaults;
         * [defaults] (19, bits 0, 1 and 4) names those defaulted fields and is read no further.
         */
        constructor(defaults: Int, month: String, showCoins: Boolean) : this(month = month, showCoins = showCoins)
    }

    data class WidgetMoreProducts(val products: List<MoreProduct>) : AccountItem()
}
