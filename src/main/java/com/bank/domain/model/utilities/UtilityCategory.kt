/*
 * Flattens a utility category into an Android Parcel and rebuilds it from one. writeToParcel
 * writes the seven properties in declaration order, and Creator reads them back in that same
 * order, so both lists must change together; CREATOR exposes the Creator under the name Parcelable
 * looks up.
 */
package com.bank.domain.model.utilities

import android.os.Parcel
import android.os.Parcelable

data class UtilityCategory(
    val code: String = "",
    val image: String = "",
    val catName: String = "null",
    val catOtherName: String = "",
    val order: Int = 0,
    val groupName: String = "",
    val groupOrder: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(image)
        writeString(catName)
        writeString(catOtherName)
        writeInt(order)
        writeString(groupName)
        writeInt(groupOrder)
    }

    class Creator : Parcelable.Creator<UtilityCategory> {
        /**
         * Each string read is asserted non-null, so a null string in the parcel throws
         * NullPointerException instead of yielding an object.
         */
        override fun createFromParcel(source: Parcel): UtilityCategory = UtilityCategory(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readInt()
        )

        override fun newArray(size: Int): Array<UtilityCategory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UtilityCategory> = Creator()
    }
}
