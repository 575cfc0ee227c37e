/*
 * Holds a transaction's extra-info block, whose fields may all be null, and maps it to the domain
 * DopInfo. The mapping fills in defaults for missing values: empty strings for text, 0.0 for
 * cardAmount and false for both flags.
 */
package com.bank.data.network.model.transactions

import com.bank.data.common.DomainMapper
import com.bank.domain.model.transaction.DopInfo

data class DopInfoData(
    val background: String?,
    val cardAmount: Double?,
    val cardCurrencySymbol: String?,
    val currencySymbol: String?,
    val image: String?,
    val isHold: Boolean?,
    val maskedNumber: String?,
    // The "С" here is Cyrillic (U+0421); the serialized name depends on it
    val operСurrencySymbol: String?,
    val providerLogo: String?,
    val tariffModelCode: String?,
    val title: String?,
    val installmentAvailable: Boolean?,
    val installmentImage: String?,
    val cashbackImage: String?
): DomainMapper<DopInfo> {
    /**
     * Only cashbackImage keeps a null. For example, a response without cardAmount and isHold
     * yields cardAmount 0.0 and isHold false, which look the same as values sent explicitly as 0.0
     * and false.
     */
    override fun mapToDomainModel(): DopInfo {
        return DopInfo(
            background = background.orEmpty(),
            cardAmount = cardAmount ?: 0.0,
            cardCurrencySymbol = cardCurrencySymbol.orEmpty(),
            currencySymbol = currencySymbol.orEmpty(),
            image = image.orEmpty(),
            isHold = isHold ?: false,
            maskedNumber = maskedNumber.orEmpty(),
            operСurrencySymbol = operСurrencySymbol.orEmpty(),
            providerLogo = providerLogo.orEmpty(),
            tariffModelCode = tariffModelCode.orEmpty(),
            title = title.orEmpty(),
            installmentAvailable = installmentAvailable ?: false,
            installmentImage = installmentImage.orEmpty(),
            cashbackImage = cashbackImage
        )
    }
}
