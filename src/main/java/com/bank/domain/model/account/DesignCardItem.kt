/*
 * Holds a title and URL for a card design and moves them through a Parcel as two strings, with
 * CREATOR rebuilding the pair.
 */
package com.bank.domain.model.account

import android.os.Parcel
import android.os.Parcelable

data class DesignCardItem(
    val tittle: String = "",
    val url: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tittle)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DesignCardItem> {
        override fun createFromParcel(parcel: Parcel): DesignCardItem {
            // Reads tittle and then url, mirroring writeToParcel; the !! relies on both fields
            // always being written as non-null strings.
            return DesignCardItem(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DesignCardItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DesignCardItem> = Creator()
    }
}
