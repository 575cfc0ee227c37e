/*
 * Holds one tariff's product and display attributes and carries them between Android components as
 * a Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in that same order, so the two lists
 * must always change together. Booleans travel as ints, 1 for true and 0 for false, and the nested
 * interest item sits inline between costName and screenIssue.
 */
package com.bank.domain.model.triffs

import android.os.Parcel
import android.os.Parcelable

data class Tariffs(
    val productType: String = "",
    val background: String = "",
    val tariffModelID: Int = 0,
    val tariffModelCode: String = "",
    val tariffModelName: String = "",
    val currencyCode: String = "",
    val currencyISO: String = "",
    val isVip: Boolean = false,
    val isStorage: Boolean = false,
    val isOnlyAccount: Boolean = false,
    val cardBin: String = "",
    val cardTypeName: String = "",
    val costName: String = "",
    val tariffInterestItem: TariffInterestItem = TariffInterestItem(),
    val screenIssue: String = "",
    val provider: String = "",
    val providerLogo: String = "",
    val order: Int = 0,
    val backgroundImageSmall: String = "",
    val isDiyaCard: Boolean = false,
    val backgroundImage: String = "",
    val eSupportSmallProviderLogo: String = "",
    val eSupportBig: String = "",
    val title: String = "",
    val isDisabled: Boolean = false
) : Parcelable {

    /**
     * Reads values by position only, so a type or order mismatch with writeToParcel shifts every
     * later field. Each !! throws NullPointerException if the parcel holds a null string at that
     * position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        TariffInterestItem.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    /**
     * True only when tariffModelCode matches this one code exactly and case-sensitively; the empty
     * default and every other code give false.
     */
    fun isNortazoCreditCard(): Boolean {
        return tariffModelCode == "I-CRED-VEGA-K373"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productType)
        parcel.writeString(background)
        parcel.writeInt(tariffModelID)
        parcel.writeString(tariffModelCode)
        parcel.writeString(tariffModelName)
        parcel.writeString(currencyCode)
        parcel.writeString(currencyISO)
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeInt(if (isStorage) 1 else 0)
        parcel.writeInt(if (isOnlyAccount) 1 else 0)
        parcel.writeString(cardBin)
        parcel.writeString(cardTypeName)
        parcel.writeString(costName)
        // The nested item writes its own fields at this point, and the constructor reads them back
        // through TariffInterestItem.CREATOR at the same position.
        tariffInterestItem.writeToParcel(parcel, flags)
        parcel.writeString(screenIssue)
        parcel.writeString(provider)
        parcel.writeString(providerLogo)
        parcel.writeInt(order)
        parcel.writeString(backgroundImageSmall)
        parcel.writeInt(if (isDiyaCard) 1 else 0)
        parcel.writeString(backgroundImage)
        parcel.writeString(eSupportSmallProviderLogo)
        parcel.writeString(eSupportBig)
        parcel.writeString(title)
        parcel.writeInt(if (isDisabled) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Tariffs> {
        override fun createFromParcel(parcel: Parcel): Tariffs {
            return Tariffs(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Tariffs?> {
            return arrayOfNulls(size)
        }
    }
}
