/*
 * Holds one tariff record as it arrives from the network, with every property nullable, and turns
 * it into the domain Tariffs model. mapToDomainModel fills each missing value with a default: an
 * empty string for text, 0 for numbers and false for flags. The nested interest item is mapped
 * through its own mapToDomainModel, or replaced by TariffInterestItem() when it is absent.
 */
package com.bank.data.network.model.tariffs

import com.bank.data.common.DomainMapper
import com.bank.domain.model.triffs.TariffInterestItem
import com.bank.domain.model.triffs.Tariffs

/**
 * Defaults are applied only in mapToDomainModel and not when the object is built, so an instance
 * of this class can still hold nulls until it is mapped.
 */
data class GetTariffsData (
    val productType: String?,
    val background: String?,
    val tariffModelID: Int?,
    val tariffModelCode: String?,
    val tariffModelName: String?,
    val currencyCode: String?,
    val currencyISO: String?,
    val isVip: Boolean?,
    val isStorage: Boolean?,
    val isOnlyAccount: Boolean?,
    val cardBin: String?,
    val cardTypeName: String?,
    val costName: String?,
    val tariffInterestItem: TariffInterestItemData?,
    val screenIssue: String?,
    val provider: String?,
    val providerLogo: String?,
    val order: Int?,
    val backgroundImageSmall: String?,
    val isDiyaCard: Boolean?,
    val backgroundImage: String?,
    val eSupportSmallProviderLogo: String?,
    val eSupportBig: String?,
    val title: String?,
    val isDisabled: Boolean?,
) : DomainMapper<Tariffs> {
    /**
     * A record with order and isVip both null maps to order 0 and isVip false. After mapping, a
     * real 0 or false cannot be told apart from a missing value.
     */
    override fun mapToDomainModel(): Tariffs = Tariffs (
        productType = this.productType.orEmpty(),
        background = this.background.orEmpty(),
        tariffModelID = this.tariffModelID ?: 0,
        tariffModelCode = this.tariffModelCode.orEmpty(),
        tariffModelName = this.tariffModelName.orEmpty(),
        currencyCode = this.currencyCode.orEmpty(),
        currencyISO = this.currencyISO.orEmpty(),
        isVip = this.isVip ?: false,
        isStorage = this.isStorage ?: false,
        isOnlyAccount = this.isOnlyAccount ?: false,
        cardBin = this.cardBin.orEmpty(),
        cardTypeName = this.cardTypeName.orEmpty(),
        costName = this.costName.orEmpty(),
        tariffInterestItem = this.tariffInterestItem?.mapToDomainModel() ?: TariffInterestItem(),
        screenIssue = this.screenIssue.orEmpty(),
        provider = this.provider.orEmpty(),
        providerLogo = this.providerLogo.orEmpty(),
        order = this.order ?: 0,
        backgroundImageSmall = this.backgroundImageSmall.orEmpty(),
        isDiyaCard = this.isDiyaCard ?: false,
        backgroundImage = this.backgroundImage.orEmpty(),
        eSupportSmallProviderLogo = this.eSupportSmallProviderLogo.orEmpty(),
        eSupportBig = this.eSupportBig.orEmpty(),
        title = this.title.orEmpty(),
        isDisabled = this.isDisabled ?: false,

    )
}
