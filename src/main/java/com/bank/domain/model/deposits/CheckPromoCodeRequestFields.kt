/*
 * Mutable inputs for a promo code check: deposit type, opening amount, currency, date range and
 * code.
 */
package com.bank.domain.model.deposits

data class CheckPromoCodeRequestFields(
    var depositTypeID: String = "",
    var beginAmount: Double = 0.0,
    var currencyCode: String = "",
    var beginDate: String = "",
    var endDate: String = "",
    var promoCode: String = ""
)
