package com.bank.domain.model.address_book

/**
 * A kind of settlement (city, town, village...) of the address book.
 */
data class CityTypeDomain(
    val code: String,
    val id: Int,
    val name: String
)
