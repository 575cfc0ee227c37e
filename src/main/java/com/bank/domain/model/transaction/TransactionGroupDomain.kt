package com.bank.domain.model.transaction

/**
 * A kind of operation the statements can be filtered by, with its name and icon.
 */
data class TransactionGroupDomain(
    val operTypeCode: String,
    val operTypeName: String,
    val imageUrl: String
)
