/*
 * Holds a communal payment check request; only externalID is non-null, and amountMode defaults to
 * 0.
 */
package com.bank.data.network.model.utilities

data class CommunalCheckRequest(
    val externalID: String,
    val accountCode: String?,
    val fieldSet: FieldSet?,
    val amount: Double?,
    val amountMode: Int? = 0,
    val goal: String?,
    val bankAccount: String?,
    val plasticID: String?
)
