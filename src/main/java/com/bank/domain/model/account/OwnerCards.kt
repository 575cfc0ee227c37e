/*
 * Describes one card with its owner, flags, design and displayed info, and turns it into an
 * attached-card entry. It can be passed in an Android Parcel. The nested DesignCardItem and
 * DisplayedInfoCard objects are written and read in place by their own writeToParcel and CREATOR.
 * The parcel layout is therefore this class's fields with theirs placed between them, so the
 * constructor and writeToParcel must stay aligned on both sides.
 */
package com.bank.domain.model.account

import android.os.Parcel
import android.os.Parcelable

data class OwnerCards(
    val cardOwnerID: Int = 0,
    val cardOwnerName: String = "",
    val customerID: Int = 0,
    val designCardItem: DesignCardItem = DesignCardItem(),
    val displayedInfo: DisplayedInfoCard = DisplayedInfoCard(),
    val embossLine: String = "",
    val isMainCard: Boolean = false,
    val isMultiCurrency: Boolean = false,
    val isOwnerCard: Boolean = false,
    val name: String = "",
    val panMask: String = "",
    val plasticID: Int = 0,
    val typeID: Int = 0,
    val typeName: String = "",
    val validTrue: String = ""
) : Parcelable {

    /**
     * Reads back the 1/0 ints written for the booleans, where any nonzero value means true. The
     * nested objects are read at the same position where they were written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        DesignCardItem.CREATOR.createFromParcel(parcel),
        DisplayedInfoCard.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Passes its values to AttachedCardsModel.Card by position, so their order must match that
     * constructor's parameters.
     */
    fun mapToAttachedCard(): AttachedCardsModel.Card {
        // Falls back to the design title when no display title is set
        return AttachedCardsModel.Card(
            plasticID,
            displayedInfo.title ?: designCardItem.tittle,
            panMask,
            displayedInfo.backgroundImageSmall,
            displayedInfo.amount,
            displayedInfo.currencySymbol
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cardOwnerID)
        parcel.writeString(cardOwnerName)
        parcel.writeInt(customerID)
        // The nested objects write into the same parcel with the same flags, so their data sits
        // between customerID and embossLine.
        designCardItem.writeToParcel(parcel, flags)
        displayedInfo.writeToParcel(parcel, flags)
        parcel.writeString(embossLine)
        parcel.writeInt(if (isMainCard) 1 else 0)
        parcel.writeInt(if (isMultiCurrency) 1 else 0)
        parcel.writeInt(if (isOwnerCard) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(panMask)
        parcel.writeInt(plasticID)
        parcel.writeInt(typeID)
        parcel.writeString(typeName)
        parcel.writeString(validTrue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OwnerCards> {
        override fun createFromParcel(parcel: Parcel): OwnerCards {
            return OwnerCards(parcel)
        }

        override fun newArray(size: Int): Array<OwnerCards?> {
            return arrayOfNulls(size)
        }
    }
}
