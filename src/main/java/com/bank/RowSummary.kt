/*
 * Sealed base for row summaries; subtypes supply amount, currency, ordering and text fields, with
 * count nullable.
 */
package com.bank

sealed class RowSummary {
    abstract val amount: Double
    abstract val currency: String
    abstract val rank: Int
    abstract val priority: Int
    abstract val order: Int
    abstract val count: Int?
    abstract val label: String
    abstract val description: String
}
