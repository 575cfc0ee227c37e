/*
 * Wraps one optional multi-check field code, parceled as a single string. Because this is a data
 * class, two instances with equal codes compare equal, which collapses them in sets.
 */
package com.bank.domain.model.utilities

import android.os.Parcel
import android.os.Parcelable

data class MultiCheckField(val code: String?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MultiCheckField> {
        override fun createFromParcel(parcel: Parcel): MultiCheckField = MultiCheckField(parcel.readString())
        override fun newArray(size: Int): Array<MultiCheckField?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
    }
}
