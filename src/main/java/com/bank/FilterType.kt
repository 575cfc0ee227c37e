package com.bank

/** The two filter chips of the transaction history: the operation category and the date range. */
enum class FilterType {
    CATEGORY,
    DATE
}
