/*
 * Holds a tab's label and a count that callers may change in place.
 */
package ua.telviro.ui.cashback.data

data class CashBackTabData(val name: String, var count: Int)
