/*
 * Holds one note with optional id, icon, order, header flag, title and description, and flattens
 * it to and from an Android Parcel by hand; createFromParcel must read fields in the same order
 * writeToParcel writes them.
 */
package com.bank.domain.model.opencreditcard

import android.os.Parcel
import android.os.Parcelable

data class Note(
    val id: String? = null,
    val icon: String? = null,
    val order: Int? = null,
    val is_header: Boolean? = null,
    val title: String? = null,
    val description: String? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Note> {
        /**
         * Reads the flag, then the value only if the flag is non-zero, so order 5 arrives as 1, 5
         * and null arrives as just 0.
         */
        override fun createFromParcel(parcel: Parcel) = Note(
            id = parcel.readString(),
            icon = parcel.readString(),
            order = if (parcel.readInt() == 0) null else parcel.readInt(),
            is_header = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
            title = parcel.readString(),
            description = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Note?>(size)
    }

    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag: 0 for null, 1 otherwise.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(icon)
        if (order == null) writeInt(0) else { writeInt(1); writeInt(order) }
        // The header flag is itself stored as an int, so false is written as 1, 0 and reads back
        // as false, not null.
        if (is_header == null) writeInt(0) else { writeInt(1); writeInt(if (is_header) 1 else 0) }
        writeString(title)
        writeString(description)
    }
}
