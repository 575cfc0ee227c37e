package com.bank

/**
 * Clicks on the titles of the home screen widgets (HomeWidgetAdapter).
 */
interface HomeWidgetClickListener {
    fun onTransactionsClick()
    fun onTemplatesClick()
    fun onMoreProductsClick()
    fun onCashbackClick()
}
