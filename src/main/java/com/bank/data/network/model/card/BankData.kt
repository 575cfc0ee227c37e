/*
 * Holds optional bank beneficiary, address and SWIFT fields, each with a local variant, as read
 * from the network, and converts them into the domain BankSwiftInfo.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.BankSwiftInfo

data class BankData(
    val beneficiary: String? = null,
    val beneficiaryLocal: String? = null,
    val address: String? = null,
    val addressLocal: String? = null,
    val swiftCode: String? = null,
    val swiftCodeLocal: String? = null,
): DomainMapper<BankSwiftInfo> {

    override fun mapToDomainModel(): BankSwiftInfo {
        // Each null field becomes an empty string, so an empty response yields six empty strings.
        return BankSwiftInfo(
            beneficiary = beneficiary ?: "",
            beneficiaryLocal = beneficiaryLocal ?: "",
            address = address ?: "",
            addressLocal = addressLocal ?: "",
            swiftCode = swiftCode ?: "",
            swiftCodeLocal = swiftCodeLocal ?: "",
        )
    }
}
