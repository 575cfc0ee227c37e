/*
 * Groups utility fields under a set code and writes each field's strings directly into the same
 * Parcel, with no per-field wrapper. Reading depends on that exact layout.
 */
package com.bank.domain.model.templates

import android.os.Parcel
import android.os.Parcelable

data class UtilityFieldSet(
    val code: String = "",
    val fields: List<UtilityField> = emptyList()
) : Parcelable {
    /**
     * Reads the count first and then calls UtilityField's creator that many times on the same
     * parcel. For example, a count of 2 reads the next six strings, three per field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { UtilityField.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // Fields are stored as a count followed by each field's own parcel data.
        parcel.writeInt(fields.size)
        for (field in fields) {
            // No type marker is written before each field, so the reader must already know that
            // UtilityField data follows.
            field.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UtilityFieldSet> {
        override fun createFromParcel(parcel: Parcel): UtilityFieldSet {
            return UtilityFieldSet(parcel)
        }

        override fun newArray(size: Int): Array<UtilityFieldSet?> {
            return arrayOfNulls(size)
        }
    }
}
