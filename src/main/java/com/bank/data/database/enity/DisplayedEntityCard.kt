/*
 * Carries the same nullable display data as DisplayedEntityAccount and copies it unchanged into a
 * DisplayedDataDomain.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.transaction.DisplayedDataDomain

/**
 * image and subtitle are var, so callers can overwrite them after construction; the mapping reads
 * whatever they hold when it runs.
 */
data class DisplayedEntityCard(
    val currencySymbol: String?,
    val icon: String?,
    var image: String?,
    val isWalletOperation: Boolean?,
    var subtitle: String?,
    val title: String?,
    val unsuccessImage: String?,
    val installmentImage: String?,
    val cashbackImage: String?,
    val taxesAmountText: String?
) : DomainMapper<DisplayedDataDomain> {
    /**
     * Positional order, with taxesAmountText before title, must stay aligned with
     * DisplayedDataDomain's parameters.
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
