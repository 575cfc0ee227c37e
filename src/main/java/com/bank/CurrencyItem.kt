/*
 * Holds one currency's data for display: rates as text, flag strings, a limit and what remains of
 * it, whether it can be bought or sold, and a mutable isChecked selection flag.
 */
package com.bank

data class CurrencyItem(
    val title: String,
    val buy: String,
    val sale: String,
    val activeFlag: String,
    val passiveFlag: String,
    val restrictiveLimitDescription: String,
    val restrictiveLimit: Double,
    val restOfLimit: Double,                 // залишок
    val isPossibleBuy: Boolean,              // можливість купівлі валюти
    val isPossibleSell: Boolean,             // можливість продажу валюти
    var isChecked: Boolean,
    val currencySymbol: String               // знак валюти
)
