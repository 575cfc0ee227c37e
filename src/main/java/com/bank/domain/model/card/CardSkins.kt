/*
 * Holds a result string, the current card background and a list of skins, and moves them through
 * an Android Parcel with each nested skin written inline, so reading and writing must keep the
 * same field order.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

data class CardSkins(
    val result: String = "",
    val currentBackground: CardSkin = CardSkin(),
    val skins: List<CardSkin> = emptyList()
) : Parcelable {
    /**
     * Reads the result, then the background, then the count, and calls the skin creator that many
     * times; a count of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        CardSkin.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { CardSkin.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        currentBackground.writeToParcel(parcel, flags)
        // Skin count first, then each skin written in place
        parcel.writeInt(skins.size)
        for (skin in skins) {
            skin.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardSkins> {
        override fun createFromParcel(parcel: Parcel): CardSkins {
            return CardSkins(parcel)
        }

        override fun newArray(size: Int): Array<CardSkins?> {
            return arrayOfNulls(size)
        }
    }
}
