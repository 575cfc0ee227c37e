/*
 * Carries SWIFT requisites: the holder's IBAN, name and address, nested bank details, a site URL,
 * a payment purpose and their Local counterparts, and maps them to the domain SwiftRequisites.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.BankSwiftInfo
import com.bank.domain.model.card.SwiftRequisites

/**
 * Every property defaults to null, so an instance can be built from any subset of fields.
 */
data class SwiftData(
    val iban: String? = null,
    val name: String? = null,
    val surname: String? = null,
    val address: String? = null,
    val country: String? = null,
    val bank: BankData? = null,
    val requisitesBankSiteUrl: String? = null,
    val paymentPurpose: String? = null,
    val addressLocal: String? = null,
    val clientLocal: String? = null,
    val receiverLocal: String? = null,
    val bankLinkLocal: String? = null,
    val ibanLocal: String? = null,
    val paymentPurposeLocal: String? = null
) : DomainMapper<SwiftRequisites> {
    /**
     * Null strings become empty strings. A present bank is converted by its own mapToDomainModel,
     * so one call also maps the nested object, and a null bank becomes a default BankSwiftInfo().
     */
    override fun mapToDomainModel(): SwiftRequisites = SwiftRequisites(
        iban = iban ?: "",
        name = name ?: "",
        surname = surname ?: "",
        address = address ?: "",
        country = country ?: "",
        bank = bank?.mapToDomainModel() ?: BankSwiftInfo(),
        requisitesBankSiteUrl = requisitesBankSiteUrl ?: "",
        paymentPurpose = paymentPurpose ?: "",
        addressLocal = addressLocal ?: "",
        clientLocal = clientLocal ?: "",
        receiverLocal = receiverLocal ?: "",
        bankLinkLocal = bankLinkLocal ?: "",
        ibanLocal = ibanLocal ?: "",
        paymentPurposeLocal = paymentPurposeLocal ?: ""
    )
}
