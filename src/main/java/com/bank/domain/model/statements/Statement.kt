/*
 * Holds a statement's result text and URL, and parcels both as two strings, written and read back
 * in the same order.
 */
package com.bank.domain.model.statements

import android.os.Parcel
import android.os.Parcelable

data class Statement(
    val result: String = "",
    val url: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Statement> {
        /**
         * Any string read back as null here throws.
         */
        override fun createFromParcel(parcel: Parcel): Statement = Statement(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Statement?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(result)
        dest.writeString(url)
    }
}
