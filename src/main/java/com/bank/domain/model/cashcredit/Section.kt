/*
 * Holds one nullable-field entry (id, order, type, title, description, value) and flattens it into
 * an Android Parcel by hand. writeToParcel and Creator.createFromParcel must stay in the same
 * field order, since the parcel carries no field names. The order field is preceded by a presence
 * int, so a null and a present value can both be read back.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcel
import android.os.Parcelable

data class Section(
    val id: String? = null,
    val order: Int? = null,
    val type: String? = null,
    val title: String? = null,
    val description: String? = null,
    val value: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Section> = Creator()
    }

    class Creator : Parcelable.Creator<Section> {
        override fun createFromParcel(source: Parcel): Section = Section(
            source.readString(),
            // A leading 0 marks a null order, 1 a present one
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<Section?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Writes id, the order presence flag with its value, then four strings. For example, order 3
     * gives 1 then 3, while null gives only 0, so the reader skips its second readInt.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        if (order == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(order)
        }
        writeString(type)
        writeString(title)
        writeString(description)
        writeString(value)
    }
}
