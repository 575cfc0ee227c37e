/*
 * Pairs a name with a list of OwnerCards and parcels them as the name, then a count, then each
 * card's own fields in turn; reading rebuilds the list in that same order.
 */
package com.bank.domain.model.account

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class ThirdPartyCards(
    val name: String = "",
    val cards: List<OwnerCards> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            // Size first, then each card without a per-item null marker
            writeInt(cards.size)
            // Cards are written back to back, so each OwnerCards write and read must consume
            // exactly the same fields.
            for (card in cards) {
                card.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ThirdPartyCards> {
        override fun createFromParcel(parcel: Parcel): ThirdPartyCards {
            val name = parcel.readString()!!
            // For two cards the parcel holds the name, 2, card one, then card two; the count
            // drives both the loop and the list capacity.
            val size = parcel.readInt()
            val list = ArrayList<OwnerCards>(size)
            repeat(size) {
                list.add(OwnerCards.CREATOR.createFromParcel(parcel))
            }
            return ThirdPartyCards(name, list)
        }

        override fun newArray(size: Int): Array<ThirdPartyCards?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThirdPartyCards> = Creator()
    }
}
