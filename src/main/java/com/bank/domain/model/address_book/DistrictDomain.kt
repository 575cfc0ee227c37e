package com.bank.domain.model.address_book

/**
 * A district of a state in the address book.
 */
data class DistrictDomain(
    val code: String,
    val id: Int,
    val name: String,
    val stateId: Int
)
