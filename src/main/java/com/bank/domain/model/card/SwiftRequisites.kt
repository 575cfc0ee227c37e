/*
 * Holds the requisites for a SWIFT transfer: the account holder, IBAN, a nested BankSwiftInfo, the
 * payment purpose, a site URL and a set of *Local strings. Every property has a default, so
 * SwiftRequisites() builds an empty instance.
 */
package com.bank.domain.model.card

data class SwiftRequisites(
    val iban: String = "",
    val name: String = "",
    val surname: String = "",
    val address: String = "",
    val country: String = "",
    val bank: BankSwiftInfo = BankSwiftInfo(),
    val requisitesBankSiteUrl: String = "",
    val paymentPurpose: String = "",
    val addressLocal: String = "",
    val clientLocal: String = "",
    val receiverLocal: String = "",
    val bankLinkLocal: String = "",
    val ibanLocal: String = "",
    val paymentPurposeLocal: String = ""
)
