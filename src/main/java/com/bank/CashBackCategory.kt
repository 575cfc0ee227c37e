/*
 * Immutable record of one cash-back category's id, name, description and logo.
 */
package com.bank

data class CashBackCategory(val id: Int,
                            val name: String,
                            val description: String,
                            val logo: String
)
