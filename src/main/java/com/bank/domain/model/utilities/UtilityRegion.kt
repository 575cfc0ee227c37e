/*
 * Pairs a utility region's id with its name, parcels both by hand in id-then-name order, and shows
 * only the name as its text.
 */
package com.bank.domain.model.utilities

import android.os.Parcel
import android.os.Parcelable

data class UtilityRegion(
    val id: Int = 0,
    val name: String = ""
) : Parcelable {
    class Creator : Parcelable.Creator<UtilityRegion> {
        override fun createFromParcel(parcel: Parcel): UtilityRegion = with(parcel) { UtilityRegion(readInt(), readString() as String) }

        override fun newArray(size: Int): Array<UtilityRegion?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UtilityRegion> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id); parcel.writeString(name)
    }

    /**
     * Only name is returned, so id never appears wherever this object is turned into text.
     */
    override fun toString(): String {
        return name
    }
}
