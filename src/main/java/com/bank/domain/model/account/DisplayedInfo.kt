/*
 * Holds the strings and flag used to present an account and lets the object travel inside an
 * Android Parcel. writeToParcel writes the ten fields in declaration order, and
 * CREATOR.createFromParcel reads them back positionally in that same order. Adding, removing or
 * reordering a field therefore means changing both sides together.
 */
package com.bank.domain.model.account

import android.os.Parcel
import android.os.Parcelable

data class DisplayedInfo(
    val currencySymbol: String = "",
    val maskedNumber: String = "",
    val title: String = "",
    val subtitle: String = "",
    val background: String = "",
    val backgroundColor: String = "#FFFFFFFF",
    val ownerShortName: String = "",
    val isNeedShowCoins: Boolean = false,
    val backgroundImage: String = "",
    val backgroundImageSmall: String = "",
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DisplayedInfo> {
        override fun createFromParcel(parcel: Parcel): DisplayedInfo {
            // Each readString() is forced with !!. This holds because writeToParcel only writes
            // non-null String properties, but a parcel carrying a null string in any of these
            // slots throws NullPointerException.
            return DisplayedInfo(
                currencySymbol = parcel.readString()!!,
                maskedNumber = parcel.readString()!!,
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                background = parcel.readString()!!,
                backgroundColor = parcel.readString()!!,
                ownerShortName = parcel.readString()!!,
                isNeedShowCoins = parcel.readInt() != 0,
                backgroundImage = parcel.readString()!!,
                backgroundImageSmall = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DisplayedInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(currencySymbol)
        writeString(maskedNumber)
        writeString(title)
        writeString(subtitle)
        writeString(background)
        writeString(backgroundColor)
        writeString(ownerShortName)
        // The Boolean is packed as an Int, 1 for true and 0 for false. createFromParcel treats any
        // non-zero value as true.
        writeInt(if (isNeedShowCoins) 1 else 0)
        writeString(backgroundImage)
        writeString(backgroundImageSmall)
    }
}
