/*
 * Holds one promo screen's title, text, image string and order, and parcels them as three strings
 * followed by an int, an order that createFromParcel mirrors.
 */
package com.bank.domain.model.promo

import android.os.Parcel
import android.os.Parcelable

data class PromoScreenInfo(
    val promoTitle: String = "",
    val promoText: String = "",
    val promoImage: String = "",
    val order: Int = 0
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promoTitle)
        dest.writeString(promoText)
        dest.writeString(promoImage)
        dest.writeInt(order)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PromoScreenInfo> {
        /**
         * The read order must match writeToParcel, because Promo reads these records back to back
         * and any shift misaligns every later field.
         */
        override fun createFromParcel(parcel: Parcel) = PromoScreenInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<PromoScreenInfo?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoScreenInfo> = Creator()
    }
}
