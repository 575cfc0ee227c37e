/*
 * Carries a transaction's display texts and image references, all nullable, and round-trips them
 * through an Android Parcel. Strings are written in declaration order. The nullable Boolean is
 * written as a presence int and then a value int, and createFromParcel reads it back in the same
 * place and order.
 */
package com.bank.domain.model.transaction

import android.os.Parcel
import android.os.Parcelable

/**
 * image and subtitle are var, so they can change after construction, and writeToParcel writes
 * whatever they hold at that moment.
 */
data class DisplayedDataDomain(
    val currencySymbol: String?,
    val icon: String?,
    var image: String?,
    val isWalletOperation: Boolean?,
    var subtitle: String?,
    val taxesAmountText: String?,
    val title: String?,
    val unsuccessImage: String?,
    val installmentImage: String?,
    val cashbackImage: String?
) : Parcelable {
    companion object CREATOR: Parcelable.Creator<DisplayedDataDomain> {
        override fun createFromParcel(parcel: Parcel): DisplayedDataDomain {
            // Kotlin evaluates arguments left to right, so each read lines up with a write in
            // writeToParcel. The fourth argument first reads the presence int, where 0 means null,
            // and only then reads the value int. A written pair 1,1 gives true and 1,0 gives
            // false.
            return DisplayedDataDomain(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DisplayedDataDomain?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencySymbol)
        parcel.writeString(icon)
        parcel.writeString(image)
        // Presence marker first, then the value, so null survives the round trip
        if (isWalletOperation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isWalletOperation) 1 else 0)
        }
        parcel.writeString(subtitle)
        parcel.writeString(taxesAmountText)
        parcel.writeString(title)
        parcel.writeString(unsuccessImage)
        parcel.writeString(installmentImage)
        parcel.writeString(cashbackImage)
    }

    /**
     * Returning 0 says the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
