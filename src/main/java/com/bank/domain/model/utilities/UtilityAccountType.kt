/*
 * Holds a service type's code, id and name and writes them to a Parcel as string, int, string. The
 * Parcel constructor reads them back in the same order.
 */
package com.bank.domain.model.utilities

import android.os.Parcel
import android.os.Parcelable

data class UtilityAccountType(

    val code: String = "",
    val id: Int = 0,
    val name: String = ""
) : Parcelable {

    /**
     * A null string read here makes !! throw rather than fall back to the empty default.
     */
    constructor(parcelIn: Parcel) : this(
        code = parcelIn.readString()!!,
        id = parcelIn.readInt(),
        name = parcelIn.readString()!!,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(code)
            writeInt(id)
            writeString(name)
        }
    }

    class Creator : Parcelable.Creator<UtilityAccountType> {

        override fun createFromParcel(parcel: Parcel): UtilityAccountType {
            return UtilityAccountType(parcel)
        }

        /**
         * Returns an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<UtilityAccountType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UtilityAccountType> = Creator()
    }
}
