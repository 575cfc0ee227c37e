/*
 * Holds nullable display data and copies it field for field into a DisplayedDataDomain through the
 * DomainMapper contract, with no defaults or checks, so nulls pass straight through.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.transaction.DisplayedDataDomain

data class DisplayedEntityAccount(
    val currencySymbol: String?,
    val icon: String?,
    val image: String?,
    val isWalletOperation: Boolean?,
    val subtitle: String?,
    val title: String?,
    val unsuccessImage: String?,
    val installmentImage: String?,
    val cashbackImage: String?,
    val taxesAmountText: String?
) : DomainMapper<DisplayedDataDomain> {
    /**
     * Arguments bind by position, so taxesAmountText must sit sixth, not last as in this class;
     * swapping any of these same-typed strings compiles but mismatches fields.
     */
    override fun mapToDomainModel(): DisplayedDataDomain =
        DisplayedDataDomain(
            currencySymbol,
            icon,
            image,
            isWalletOperation,
            subtitle,
            taxesAmountText,
            title,
            unsuccessImage,
            installmentImage,
            cashbackImage,
        )
}
