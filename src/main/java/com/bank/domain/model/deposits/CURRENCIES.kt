/*
 * Lists three supported currencies, each paired with its code string.
 */
package com.bank.domain.model.deposits

enum class CURRENCIES(val currencyCode: String) {
    UAH("UAH"),
    USD("USD"),
    EUR("EUR")
}
