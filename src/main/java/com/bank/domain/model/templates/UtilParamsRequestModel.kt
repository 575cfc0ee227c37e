/*
 * Gathers the inputs for a utility parameters request; amount defaults to 0.0 and the optional
 * identifiers default to null.
 */
package com.bank.domain.model.templates

data class UtilParamsRequestModel(
    val categoryCode: String? = null,
    val amount: Double = 0.0,
    val accountCode: String = "",
    val amountMode: Int = 0,
    val fieldSet: UtilityFieldSet = UtilityFieldSet(),
    val productId: String? = null,
    val plasticID: String? = null,
    val bankAccount: String? = null,
)
