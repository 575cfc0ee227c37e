/*
 * Holds one card's full profile and passes it between Android components through a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order: plain values first,
 * then each nested object through its own writer or creator, then the two lists with their sizes
 * in front, the frozen limit text, and a 0/1 marker for the optional installment header.
 * mapToP2pCard copies a subset into a P2P payment item. The extension functions sort the card by
 * its number prefix or its product's tariff model code.
 */
package com.bank.domain.model.card

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.p2p.P2pItem

data class Card(
    val id: String,
    val order: Long,
    val iban: String,
    val ownerId: String,
    val ownerName: String,
    val product: Product,
    val bankInfo: BankInfo,
    val displayedInfo: DisplayedInfo,
    val balances: Balances,
    val token: Token,
    val settings: Settings,
    val data: Data,
    val status: String,
    val statusId: Int,
    val limits: List<Limit>,
    val accounts: List<AccountForCurrency>,
    val frozenLimitText: String,
    val installmentHeaderItem: InstallmentHeaderItem?
) : Parcelable {


    // Lists are read as a count followed by the items, without per-item null markers.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Product.CREATOR.createFromParcel(parcel),
        BankInfo.CREATOR.createFromParcel(parcel),
        parcelableCreator<DisplayedInfo>().createFromParcel(parcel),
        Balances.CREATOR.createFromParcel(parcel),
        Token.CREATOR.createFromParcel(parcel),
        parcelableCreator<Settings>().createFromParcel(parcel),
        Data.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<Limit>(size).apply { repeat(size) { add(Limit.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readInt().let { size ->
            ArrayList<AccountForCurrency>(size).apply {
                repeat(size) { add(AccountForCurrency.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else InstallmentHeaderItem.CREATOR.createFromParcel(parcel)
    )

    /**
     * Takes every value straight from id, statusId, displayedInfo, balances, data and settings;
     * nothing is computed or looked up.
     */
    fun mapToP2pCard(): P2pItem.Payment.Card {
        return P2pItem.Payment.Card(
            id = id,
            providerLogoUrl = displayedInfo.providerLogo,
            providerBackgroundUrl = displayedInfo.background,
            bankLogo = displayedInfo.bankLogo,
            name = displayedInfo.title,
            maskedPan = displayedInfo.maskedNumber,
            balance = balances.amount,
            currencySymbol = displayedInfo.currencySymbol,
            currency = balances.currency,
            statusId = statusId,
            isShowCoins = displayedInfo.isShowCoins,
            maskedNumber = data.unmaskedNumber,
            isOwner = settings.isOwner,
            isOwnerAccount = settings.isOwnerAccount,
            screenBackground = displayedInfo.backgroundImage,
            backgroundImageSmall = displayedInfo.backgroundImageSmall,
        )
    }

    /**
     * Write order must match the read order of the Parcel constructor; adding, removing or
     * reordering a field on only one side shifts every later read and corrupts the rest of the
     * card.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(order)
        parcel.writeString(iban)
        parcel.writeString(ownerId)
        parcel.writeString(ownerName)
        product.writeToParcel(parcel, flags)
        bankInfo.writeToParcel(parcel, flags)
        displayedInfo.writeToParcel(parcel, flags)
        balances.writeToParcel(parcel, flags)
        token.writeToParcel(parcel, flags)
        settings.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
        parcel.writeString(status)
        parcel.writeInt(statusId)
        // The count lets the reader size the list and call the creator exactly that many times;
        // for example, two limits write 2 followed by two Limit records, and an empty list writes
        // only 0.
        parcel.writeInt(limits.size)
        for (limit in limits) {
            limit.writeToParcel(parcel, flags)
        }
        parcel.writeInt(accounts.size)
        for (account in accounts) {
            account.writeToParcel(parcel, flags)
        }
        parcel.writeString(frozenLimitText)
        // A 0 makes the reader return null without calling the creator; a 1 is followed by the
        // item's own fields.
        if (installmentHeaderItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            installmentHeaderItem.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card {
                return Card(parcel)
            }

            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Compares only the start of the displayed masked number with "4"; an empty number gives false.
 */
fun Card.isCardVisa(): Boolean {
    val startsWithVisa = "4"
    return displayedInfo.maskedNumber.startsWith(startsWithVisa)
}

/**
 * These three checks compare the tariff model code with constants read from the same product
 * instance, so the result depends on how Product defines them.
 */
fun Card.isNortazo(): Boolean = product.tariffModelCode == product.NORTAZO_TARIFF_MODEL_CODE

fun Card.isMadeInUkraine(): Boolean = product.tariffModelCode == product.TAR_MIU_CARD_UAH

fun Card.isOranta(): Boolean = product.tariffModelCode == product.ORANTA_TARIFF_MODEL_CODE
