/*
 * Describes one card with its product, bank, display, balance, token, settings and limits data,
 * and serialises the whole tree into a single Parcel. writeToParcel writes the scalar fields
 * first, then has each nested object append itself, then writes the limits. The Creator walks the
 * same sequence over the same stream, so both sides share one read position and must keep
 * identical order.
 */
package com.bank.domain.model.account

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class Card(
    val id: String = "",
    val order: Long = 0,
    val iban: String = "",
    val product: Product,
    val bankInfo: BankInfo,
    val displayedInfo: DisplayedInfo,
    val balances: Balances,
    val token: Token,
    val settings: CardSettings,
    val data: Data,
    val limits: List<Limit>
) : Parcelable {
    class Creator : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            val id = parcel.readString()!!
            val order = parcel.readLong()
            val iban = parcel.readString()!!
            // Each nested Creator consumes exactly what its own writeToParcel appended and leaves
            // the Parcel positioned at the next object, so this sequence must mirror the write
            // calls.
            val product = Product.CREATOR.createFromParcel(parcel)
            val bankInfo = BankInfo.CREATOR.createFromParcel(parcel)
            val displayedInfo = DisplayedInfo.CREATOR.createFromParcel(parcel)
            // The creator for Balances comes from a kotlinx.parcelize lookup instead of a CREATOR
            // field, but it still reads from the shared position.
            val balances = parcelableCreator<Balances>().createFromParcel(parcel)
            val token = Token.CREATOR.createFromParcel(parcel)
            val settings = CardSettings.CREATOR.createFromParcel(parcel)
            val data = Data.CREATOR.createFromParcel(parcel)
            // limits are stored as a count followed by each element
            val size = parcel.readInt()
            // The list is presized from the count. A count of 0 gives an empty list because repeat
            // runs zero times, while a count of 3 reads three Limit entries.
            val limits = ArrayList<Limit>(size)
            repeat(size) { limits.add(Limit.CREATOR.createFromParcel(parcel)) }
            return Card(
                id = id,
                order = order,
                iban = iban,
                product = product,
                bankInfo = bankInfo,
                displayedInfo = displayedInfo,
                balances = balances,
                token = token,
                settings = settings,
                data = data,
                limits = limits
            )
        }
        override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = Creator()
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id); dest.writeLong(order); dest.writeString(iban)
        product.writeToParcel(dest, flags); bankInfo.writeToParcel(dest, flags)
        displayedInfo.writeToParcel(dest, flags); balances.writeToParcel(dest, flags)
        token.writeToParcel(dest, flags); settings.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
        // Writing limits.size even when it is 0 keeps the stream aligned with the readInt that the
        // Creator expects.
        dest.writeInt(limits.size)
        for (limit in limits) {
            limit.writeToParcel(dest, flags)
        }
    }
}
