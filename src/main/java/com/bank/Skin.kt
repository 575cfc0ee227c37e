/*
 * Holds one skin's display settings: colors, debit and credit blur flags with their colors, an
 * optional order, and a mutable checked flag.
 */
package com.bank

data class Skin(
        val order: Int?,
        val backgroundTextColor: String,
        val isDebitBlur: Boolean,
        val debitBlurColor: String,
        val isCreditBlur: Boolean,
        val creditBlurColor: String,
        val background: String,
        var isChecked: Boolean,
        val profileId: String
)
