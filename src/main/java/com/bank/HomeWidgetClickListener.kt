package com.bank

/**
 * Clicks on the titles of the home screen widgets (HomeWidgetAdapter). Each hands its WidgetType
 * to the handler (ResultObserver7 kind 2), which opens the widget's screen.
 */
interface HomeWidgetClickListener : (Any?) -> Any? {
    fun onTransactionsClick() { invoke(WidgetType.HISTORY) }
    fun onTemplatesClick() { invoke(WidgetType.TEMPLATES) }
    fun onMoreProductsClick() { invoke(WidgetType.PRODUCTS) }
    fun onCashbackClick() { invoke(WidgetType.CASHBACK) }
}
