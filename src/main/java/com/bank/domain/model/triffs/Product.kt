package com.bank.domain.model.triffs

/**
 * A product whose tariff description can be sent to the user, in the given language.
 */
data class Product(
    val id: String,
    val lang: String,
    val productCode: String,
    val chapterCode: String,
    val productDescr: String
)
