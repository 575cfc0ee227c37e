/*
 * Carries the images, amount, currency symbol and optional title for a card and serialises them
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must visit the nine fields
 * in the same order. A Parcel is read positionally, so any mismatch would shift every later value.
 */
package com.bank.domain.model.account

import android.os.Parcel
import android.os.Parcelable

data class DisplayedInfoCard(
    val background: String = "",
    val bankLogo: String = "",
    val providerLogo: String = "",
    val eSupportBig: String = "",
    val eSupportSmallProviderLogo: String = "",
    val backgroundImageSmall: String = "",
    val amount: Double = 0.0,
    val currencySymbol: String = "",
    val title: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DisplayedInfoCard> {
        override fun createFromParcel(parcel: Parcel): DisplayedInfoCard {
            return DisplayedInfoCard(
                background = parcel.readString()!!,
                bankLogo = parcel.readString()!!,
                providerLogo = parcel.readString()!!,
                eSupportBig = parcel.readString()!!,
                eSupportSmallProviderLogo = parcel.readString()!!,
                backgroundImageSmall = parcel.readString()!!,
                amount = parcel.readDouble(),
                currencySymbol = parcel.readString()!!,
                title = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DisplayedInfoCard?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(background)
        writeString(bankLogo)
        writeString(providerLogo)
        writeString(eSupportBig)
        writeString(eSupportSmallProviderLogo)
        writeString(backgroundImageSmall)
        // amount is written as a raw double between string slots, so readDouble in
        // createFromParcel has to stay at this exact position.
        writeDouble(amount)
        writeString(currencySymbol)
        writeString(title)
    }
}
