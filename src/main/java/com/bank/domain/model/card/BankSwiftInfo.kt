/*
 * Holds a bank's beneficiary, address and SWIFT code, each paired with a local variant.
 */
package com.bank.domain.model.card

data class BankSwiftInfo(
    val beneficiary: String = "",
    val beneficiaryLocal: String = "",
    val address: String = "",
    val addressLocal: String = "",
    val swiftCode: String = "",
    val swiftCodeLocal: String = "",
)
