/*
 * Carries an optional key and url through an Android Parcel as two strings, written and read in
 * the same order.
 */
package com.bank.domain.model.design

import android.os.Parcel
import android.os.Parcelable

data class IconResource(
    val key: String?,
    val url: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            writeString(key)
            writeString(url)
        }

    override fun describeContents() = 0
    override fun toString(): String = "IconResource(key=$key, url=$url)"

    class Creator : Parcelable.Creator<IconResource> {
        /**
         * Reads key then url, matching writeToParcel. Both are strings, so swapping the two reads
         * would exchange the values without any error.
         */
        override fun createFromParcel(parcel: Parcel): IconResource =
            IconResource(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<IconResource?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IconResource> = Creator()
    }
}
