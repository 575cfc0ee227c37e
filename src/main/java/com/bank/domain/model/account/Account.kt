/*
 * Holds one account's identifiers, product, bank and display details, balances, settings and cards
 * as a Parcelable value, and converts it into the account item used for P2P payments.
 */
package com.bank.domain.model.account

import android.os.Parcelable
import com.bank.domain.model.p2p.P2pItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class Account(
    val id: String,
    val order: Long,
    val iban: String,
    val product: Product,
    val bankInfo: BankInfo,
    val displayedInfo: DisplayedInfo,
    val balances: Balances,
    val settings: DatumSettings,
    val cards: List<Card>,
    val status: String,
    val contractTariffID: Int,
    val globalLimitChangeItemCreditCardUsedLimit: Double?,
) : Parcelable {

    /**
     * Draws the P2P fields from nested parts: the name from product, the amount and currency from
     * balances, and the linked-card and owner flags from settings. The masked number, currency
     * symbol, coin flag and both background images come from displayedInfo, and the full iban is
     * passed alongside the masked one.
     */
    fun mapToP2pAccount() = P2pItem.Payment.Account(
        id = id,
        name = product.name,
        maskedIban = displayedInfo.maskedNumber,
        balance = balances.amount,
        currencySymbol = displayedInfo.currencySymbol,
        iban = iban,
        currency = balances.currency,
        isLinkedCard = settings.isLinkedCard,
        isShowCoins = displayedInfo.isNeedShowCoins,
        isOwner = settings.isOwner,
        backgroundImageSmall = displayedInfo.backgroundImageSmall,
        screenBackground = displayedInfo.backgroundImage
    )
}
