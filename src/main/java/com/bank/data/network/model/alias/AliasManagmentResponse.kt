/*
 * Turns a network reply that has optional errors and optional data into an AliasManagment domain
 * object. The outer response hands the work to its nested data record. When data is absent, it
 * falls back to a default AliasManagment instead. The nested record swaps each null field for an
 * empty string, so every value it passes on is non-null.
 */
package com.bank.data.network.model.alias

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.alias.AliasManagment

data class AliasManagmentResponse(
    override val errors: List<ErrorApi>?,
    val data: AliasManagmentData?
) : BaseResponse(), DomainMapper<AliasManagment> {
    override fun mapToDomainModel(): AliasManagment {
        // A missing data block yields AliasManagment() with its defaults, and errors plays no part
        // in the mapping, even when it is non-empty.
        return data?.mapToDomainModel() ?: AliasManagment()
    }

    data class AliasManagmentData(
        val background: String?,
        val bankLogo: String?,
        val currencySymbol: String?,
        val eSupportBig: String?,
        val eSupportSmallProviderLogo: String?,
        val maskedNumber: String?,
        val providerLogo: String?,
        val cardTitle: String?,
        val amount: String?,
        val phone: String?,
        val highTittle: String?,
        val description: String?,
        val lowTittle: String?,
        val message: String?,
        val step: String?
    ) : DomainMapper<AliasManagment> {
        override fun mapToDomainModel(): AliasManagment {
            // Arguments are positional, so their order must match AliasManagment's constructor
            // parameters.
            return AliasManagment(
                background ?: "",
                bankLogo ?: "",
                currencySymbol ?: "",
                eSupportBig ?: "",
                eSupportSmallProviderLogo ?: "",
                maskedNumber ?: "",
                providerLogo ?: "",
                cardTitle ?: "",
                amount ?: "",
                phone ?: "",
                highTittle ?: "",
                description ?: "",
                lowTittle ?: "",
                message ?: "",
                step ?: ""
            )
        }

    }
}
