package com.bank

/**
 * The home screen widget a click came from (ResultObserver7 kind 2 opens the matching screen).
 */
enum class WidgetType {
    HISTORY,
    PRODUCTS,
    CASHBACK,
    TEMPLATES
}
