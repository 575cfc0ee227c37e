/*
 * Turns a parsed response about one account and its attached cards into non-null domain models.
 * The outer response hands off to its nested data classes, and each mapper calls the mappers of
 * its children, top-down: response, then result and account, then owner cards and third-party
 * groups, then card design and display info. Nearly every missing value becomes 0, 0.0, false or
 * an empty string, a missing list becomes empty, and a missing nested object becomes the domain
 * type's no-argument instance. The classes hold no shared state, so mapping can run any number of
 * times.
 */
package com.bank.data.network.model.account

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.account.AccountWithCards
import com.bank.domain.model.account.AttachedCards
import com.bank.domain.model.account.DesignCardItem
import com.bank.domain.model.account.DisplayedInfoCard
import com.bank.domain.model.account.OwnerCards
import com.bank.domain.model.account.ThirdPartyCards

/**
 * Carries the server's error list for BaseResponse next to the payload, but the mapping below
 * reads only the payload and ignores errors.
 */
data class GetAttachedCardsResponse(
    override val errors: List<ErrorApi>?,
    val data: AttachedCardsData?
) : BaseResponse(), DomainMapper<AttachedCards>  {
    /**
     * A null payload yields a default AttachedCards, so callers must check errors separately to
     * tell a failed call from an empty one.
     */
    override fun mapToDomainModel(): AttachedCards {
        return data?.mapToDomainModel() ?: AttachedCards()
    }

    /**
     * Wraps a result string together with the single account whose cards were requested.
     */
    data class AttachedCardsData(
        val result: String?,
        val accountWithCards: AccountWithCardsData?
    ) : DomainMapper<AttachedCards>  {
        /**
         * A null result becomes an empty string, and a null account becomes the default
         * AccountWithCards rather than null.
         */
        override fun mapToDomainModel(): AttachedCards {
            return AttachedCards(
                result = result ?: "",
                accountWithCards = accountWithCards?.mapToDomainModel() ?: AccountWithCards()
            )
        }
    }

    /**
     * Mirrors the account fields as received, with every field nullable so that a response missing
     * any of them still parses.
     */
    data class AccountWithCardsData(
        val customerID: Int?,
        val accountID: Int?,
        val contractTariffID: Int?,
        val tariffModelCode: String?,
        val accountNum: String?,
        val accountIban: String?,
        val currencyCode: String?,
        val currencyISO: String?,
        val restSRAmount: Double?,
        val restSVAmount: Double?,
        val restMinAmount: Double?,
        val restNotUsedActAmount: Double?,
        val restUsedActAmount: Double?,
        val restPassAmount: Double?,
        val exceedLimit: Double?,
        val minimumLimit: Double?,
        val isStorage: Boolean?,
        val interest: Double?,
        val status: String?,
        val lastTurnDate: String?,
        val openDate: String?,
        val name: String?,
        val branchId: Int?,
        val branchName: String?,
        val ownerCards: List<OwnerCardsData>?,
        val thirdPartyCards: List<ThirdPartyCardsData>?
    ) : DomainMapper<AccountWithCards> {
        /**
         * Copies each field across with a type-matched default: Int fields become 0, amounts
         * become 0.0, isStorage becomes false, and strings become empty. The two card lists are
         * mapped item by item, so a null list and an empty list both give an empty list.
         */
        override fun mapToDomainModel(): AccountWithCards {
            return AccountWithCards(
                customerID = customerID ?: 0,
                accountID = accountID ?: 0,
                contractTariffID = contractTariffID ?: 0,
                tariffModelCode = tariffModelCode ?: "",
                accountNum = accountNum ?: "",
                accountIban = accountIban ?: "",
                currencyCode = currencyCode ?: "",
                currencyISO = currencyISO ?: "",
                restSRAmount = restSRAmount ?: 0.0,
                restSVAmount = restSVAmount ?: 0.0,
                restMinAmount = restMinAmount ?: 0.0,
                restNotUsedActAmount = restNotUsedActAmount ?: 0.0,
                restUsedActAmount = restUsedActAmount ?: 0.0,
                restPassAmount = restPassAmount ?: 0.0,
                exceedLimit = exceedLimit ?: 0.0,
                minimumLimit = minimumLimit ?: 0.0,
                isStorage = isStorage ?: false,
                interest = interest ?: 0.0,
                status = status ?: "",
                lastTurnDate = lastTurnDate ?: "",
                openDate = openDate ?: "",
                name = name ?: "",
                branchId = branchId ?: 0,
                branchName = branchName ?: "",
                ownerCards = ownerCards?.map { it.mapToDomainModel() } ?: emptyList(),
                thirdPartyCards = thirdPartyCards?.map { it.mapToDomainModel() } ?: emptyList()
            )
        }
    }

    /**
     * Groups cards under one name and reuses OwnerCardsData for each card, so those cards map
     * exactly like the account owner's cards.
     */
    data class ThirdPartyCardsData(
        val name: String?,
        val cards: List<OwnerCardsData>?
    ) : DomainMapper<ThirdPartyCards> {
        /**
         * For example, cards = null with name = null maps to a group with an empty name and no
         * cards.
         */
        override fun mapToDomainModel(): ThirdPartyCards {
            return ThirdPartyCards(
                name = name ?: "",
                cards = cards?.map { it.mapToDomainModel() } ?: emptyList()
            )
        }
    }

    /**
     * Describes one card and nests two optional sub-objects, one for design and one for display.
     */
    data class OwnerCardsData(
        val cardOwnerID: Int?,
        val cardOwnerName: String?,
        val customerID: Int?,
        val designCardItem: DesignCardItemData?,
        val displayedInfo: DisplayedInfoCardData?,
        val embossLine: String?,
        val isMainCard: Boolean?,
        val isMultiCurrency: Boolean?,
        val isOwnerCard: Boolean?,
        val name: String?,
        val panMask: String?,
        val plasticID: Int?,
        val typeID: Int?,
        val typeName: String?,
        val validTrue: String?
    ) : DomainMapper<OwnerCards> {
        /**
         * Missing nested design or display data is replaced by the domain default instance, so the
         * domain card never holds null sub-objects.
         */
        override fun mapToDomainModel(): OwnerCards {
            return OwnerCards(
                cardOwnerID = cardOwnerID ?: 0,
                cardOwnerName = cardOwnerName ?: "",
                customerID = customerID ?: 0,
                designCardItem = designCardItem?.mapToDomainModel() ?: DesignCardItem(),
                displayedInfo = displayedInfo?.mapToDomainModel() ?: DisplayedInfoCard(),
                embossLine = embossLine ?: "",
                isMainCard = isMainCard ?: false,
                isMultiCurrency = isMultiCurrency ?: false,
                isOwnerCard = isOwnerCard ?: false,
                name = name ?: "",
                panMask = panMask ?: "",
                plasticID = plasticID ?: 0,
                typeID = typeID ?: 0,
                typeName = typeName ?: "",
                validTrue = validTrue ?: ""
            )
        }
    }

    /**
     * Holds display strings for the card and an optional amount with its currency symbol.
     */
    data class DisplayedInfoCardData(
        val background: String?,
        val bankLogo: String?,
        val providerLogo: String?,
        val eSupportBig: String?,
        val eSupportSmallProviderLogo: String?,
        val backgroundImageSmall: String?,
        val amount: Double?,
        val currencySymbol: String?,
        val title: String?
    ) : DomainMapper<DisplayedInfoCard> {
        /**
         * Every field except title falls back to an empty string or 0.0; title is passed through
         * unchanged and can stay null.
         */
        override fun mapToDomainModel(): DisplayedInfoCard {
            return DisplayedInfoCard(
                background = background ?: "",
                bankLogo = bankLogo ?: "",
                providerLogo = providerLogo ?: "",
                eSupportBig = eSupportBig ?: "",
                eSupportSmallProviderLogo = eSupportSmallProviderLogo ?: "",
                backgroundImageSmall = backgroundImageSmall ?: "",
                amount = amount ?: 0.0,
                currencySymbol = currencySymbol ?: "",
                title = title
            )
        }
    }

    /**
     * Keeps the field name tittle as it stands, matching the domain DesignCardItem parameter.
     */
    data class DesignCardItemData(
        val tittle: String?,
        val url: String?
    ) : DomainMapper<DesignCardItem> {
        /**
         * Both strings default to empty, so a design entry with neither value maps to a
         * DesignCardItem with two empty strings.
         */
        override fun mapToDomainModel(): DesignCardItem {
            return DesignCardItem(
                tittle = tittle ?: "",
                url = url ?: ""
            )
        }
    }
}
