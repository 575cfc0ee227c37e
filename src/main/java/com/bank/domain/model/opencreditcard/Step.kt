/*
 * Holds a nullable step name, title and list of Notes as a Parcelable, writing the two strings and
 * then the list and reading them back in the same order. The strings are read without a non-null
 * assertion, so a null written string comes back as null.
 */
package com.bank.domain.model.opencreditcard

import android.os.Parcel
import android.os.Parcelable

data class Step(
    val step: String?,
    val stepTitle: String?,
    val notes: List<Note>?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Step> {
        override fun createFromParcel(parcel: Parcel) = Step(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Note>(size).apply { repeat(size) { add(Note.CREATOR.createFromParcel(parcel)) } }
            }
        )

        override fun newArray(size: Int): Array<Step?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    // The list is written as a presence flag, then the size, then each item
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(step)
        writeString(stepTitle)
        if (notes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(notes.size)
            notes.forEach { it.writeToParcel(this, flags) }
        }
    }
}
