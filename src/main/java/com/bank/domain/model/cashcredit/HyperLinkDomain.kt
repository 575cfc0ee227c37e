/*
 * Pairs an optional display text with an optional link, both null by default, and turns them into
 * a Parcel and back. Text is written and read before link, so swapping the order on one side would
 * exchange the two values.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcel
import android.os.Parcelable

data class HyperLinkDomain(
    val text: String? = null,
    val link: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HyperLinkDomain> {
        override fun createFromParcel(parcel: Parcel): HyperLinkDomain {
            return HyperLinkDomain(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<HyperLinkDomain?> {
            return arrayOfNulls(size)
        }
    }
}
