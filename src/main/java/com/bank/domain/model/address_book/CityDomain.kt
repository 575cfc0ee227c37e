package com.bank.domain.model.address_book

/**
 * A settlement of the address book, with the ids of its type, region (district) and state.
 */
data class CityDomain(
    val cityTypeId: Int,
    val code: String,
    val id: Int,
    val name: String,
    val postIndex: String,
    val regionId: Int,
    val stateId: Int
)
