/*
 * Describes how a card is drawn: background and text colours, bank and provider logos, a bin, blur
 * colours and flags, visibility, default status, an order and a profile id. It implements
 * Parcelable so Android can pass it between components. writeToParcel writes six strings, four
 * flags as ints, order, then two more strings, and Creator reads them back in that same sequence.
 * Each flag is encoded as 1 or 0 and decoded with a != 0 test.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class CardSkin(
    val background: String = "",
    val backgroundTextColor: String = "",
    val bankLogo: String = "",
    val bin: String = "",
    val creditBlurColor: String = "",
    val debitBlurColor: String = "",
    val isCreditBlur: Boolean = false,
    val isDebitBlur: Boolean = false,
    val isDefaultSkin: Boolean = false,
    val isVisible: Boolean = false,
    val order: Int = 0,
    val profileId: String = "",
    val providerLogo: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(background)
        parcel.writeString(backgroundTextColor)
        parcel.writeString(bankLogo)
        parcel.writeString(bin)
        parcel.writeString(creditBlurColor)
        parcel.writeString(debitBlurColor)
        // Each flag becomes an int. For example, isCreditBlur = true writes 1, which reads back as
        // true because 1 != 0; any nonzero value would also decode as true.
        parcel.writeInt(if (isCreditBlur) 1 else 0)
        parcel.writeInt(if (isDebitBlur) 1 else 0)
        parcel.writeInt(if (isDefaultSkin) 1 else 0)
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeInt(order)
        parcel.writeString(profileId)
        parcel.writeString(providerLogo)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CardSkin> {
        /**
         * The read order is six strings, four flag ints, order, then profileId and providerLogo.
         * It must mirror writeToParcel exactly, because a Parcel carries no field names.
         */
        override fun createFromParcel(parcel: Parcel): CardSkin {
            return CardSkin(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill when it
         * unparcels arrays of skins.
         */
        override fun newArray(size: Int): Array<CardSkin?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardSkin> = Creator()
    }
}
